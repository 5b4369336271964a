package com.kwad.components.ad;

import android.util.SparseArray;

/** Plain stand-in for the ad mediation SDK (ads are not rebuilt): fills an event array. */
public class c_2 {

    /** Puts value under key and cls under classKey. */
    public static void l(int value, SparseArray array, int key, int classKey, Class cls) {
        array.put(key, value);
        array.put(classKey, cls);
    }
}
