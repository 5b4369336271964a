package com.qq.e.ads.dfa;

/** Plain stand-in for the GDT ad SDK (ads are not rebuilt). */
public interface GDTAppDialogClickListener {

    void onButtonClick(int button);
}
