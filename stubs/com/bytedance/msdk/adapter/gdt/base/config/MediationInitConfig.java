package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import java.util.function.Function;

/** Plain stand-in for the ad mediation SDK (ads are not rebuilt). */
public class MediationInitConfig {

    private final Function<SparseArray, Object> initCallback;

    public MediationInitConfig(Function<SparseArray, Object> initCallback) {
        this.initCallback = initCallback;
    }

    public Function<SparseArray, Object> getInitCallback() {
        return initCallback;
    }
}
