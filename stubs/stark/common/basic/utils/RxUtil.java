package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import stark.common.basic.inf.IRetCallback;

/** Stand-in for the maker's SDK (not served): runs work off the main thread. */
public class RxUtil {

    public interface IActionCallback<T> {
        T doAction();
    }

    /** Runs action on a worker thread and hands its result to callback on the main thread. */
    public static <T> void create(IActionCallback<T> action, IRetCallback<T> callback) {
        new Thread(() -> {
            T result = action.doAction();
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }).start();
    }
}
