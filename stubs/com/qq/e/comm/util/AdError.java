package com.qq.e.comm.util;

/** Plain stand-in for the GDT ad SDK (ads are not rebuilt). */
public class AdError {
}
