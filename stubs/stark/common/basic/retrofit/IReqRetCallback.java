package stark.common.basic.retrofit;

/** Stand-in for the maker's SDK (not served): the answer to a request. */
public interface IReqRetCallback<T> {

    void onResult(boolean success, String message, T result);
}
