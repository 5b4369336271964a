package gdtads;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt). */
public class NativeAdLoader {

    public Function<SparseArray, Object> listener;

    /** Hands the error to the loader's listener, if it has one. */
    public static void onLoadError(NativeAdLoader loader, AdError adError) {
        if (loader.listener != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(50006, new AdErrorInfo(adError));
            loader.listener.apply(array);
        }
    }
}
