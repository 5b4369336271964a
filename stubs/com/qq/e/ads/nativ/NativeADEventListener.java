package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Plain stand-in for the GDT ad SDK (ads are not rebuilt). */
public interface NativeADEventListener {

    void onADClicked();

    void onADError(AdError adError);

    void onADExposed();

    void onADStatusChanged();
}
