package com.qq.e.ads.nativ;

/** Plain stand-in for the GDT ad SDK (ads are not rebuilt): one loaded native ad. */
public interface NativeUnifiedADData {
}
