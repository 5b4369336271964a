package stark.common.basic.inf;

/** Stand-in for the maker's SDK (not served). */
public interface IRetCallback<T> {

    void onResult(T result);
}
