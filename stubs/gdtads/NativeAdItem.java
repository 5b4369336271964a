package gdtads;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt): a loaded native ad; clicks counts the clicks notified. */
public class NativeAdItem {

    public boolean expired;
    public NativeADMediaListener mediaListener;
    public NativeUnifiedADData adData;
    public Function<SparseArray, Object> listener;
    public int clicks;

    public void notifyClicked() {
        clicks++;
    }
}
