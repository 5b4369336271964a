package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/** Plain stand-in for the ad mediation SDK (ads are not rebuilt): the app's SharedPreferences of that name. */
public class hf_2 {

    public static SharedPreferences hf(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
