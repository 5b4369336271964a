package weatherapi;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Stand-in for the maker's renamed weather API (not served): answers with a Weather. Raw, since
 * AdCallbackAdapter implements IReqRetCallback raw beside it.
 */
public interface WeatherCallback extends IReqRetCallback {
}
