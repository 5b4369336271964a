package com.bytedance.sdk.component.utils;

import android.util.Log;

/** Plain stand-in for the ad mediation SDK (ads are not rebuilt): logs a caught exception. */
public class pl {

    public static void xj(Throwable throwable) {
        Log.w("pl", throwable);
    }
}
