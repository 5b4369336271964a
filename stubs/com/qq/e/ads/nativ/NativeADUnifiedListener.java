package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Plain stand-in for the GDT ad SDK (ads are not rebuilt). */
public interface NativeADUnifiedListener {

    void onADLoaded(List list);

    void onNoAD(AdError adError);
}
