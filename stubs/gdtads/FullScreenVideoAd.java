package gdtads;

import android.util.SparseArray;

import java.util.function.Function;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt); clicks counts the clicks notified. */
public class FullScreenVideoAd {

    public Function<SparseArray, Object> listener;
    public int clicks;

    public void notifyClicked() {
        clicks++;
    }
}
