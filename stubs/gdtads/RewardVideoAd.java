package gdtads;

import android.util.SparseArray;

import java.util.function.Function;

/** Plain stand-in for the renamed GDT mediation adapter (ads are not rebuilt). */
public class RewardVideoAd {

    public Function<SparseArray, Object> listener;
}
