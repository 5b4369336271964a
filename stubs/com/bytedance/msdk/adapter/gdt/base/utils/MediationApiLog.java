package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

/** Plain stand-in for the ad mediation SDK (ads are not rebuilt): logs to android.util.Log. */
public class MediationApiLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
