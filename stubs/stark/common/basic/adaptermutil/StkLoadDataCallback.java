package stark.common.basic.adaptermutil;

import java.util.List;

/** Stand-in for the maker's SDK (not served): receives a loaded page. */
public interface StkLoadDataCallback<T> {

    void onLoadedData(boolean success, List<T> data);
}
