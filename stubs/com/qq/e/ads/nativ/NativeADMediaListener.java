package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Plain stand-in for the GDT ad SDK (ads are not rebuilt). */
public interface NativeADMediaListener {

    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);

    void onVideoStop();

    void onVideoClicked();
}
