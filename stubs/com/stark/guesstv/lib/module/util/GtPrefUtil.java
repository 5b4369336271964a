package com.stark.guesstv.lib.module.util;

import com.blankj.utilcode.util.SPStaticUtils;

/** Stand-in for the maker's guess library (not served): the stored passes; a missing one reads as 1. */
public class GtPrefUtil {

    public static final String KEY_TV_PASS = "key_tv_pass";
    public static final String KEY_ACTOR_PASS = "key_actor_pass";

    public static int getTvPass() {
        return SPStaticUtils.getInt(KEY_TV_PASS, 1);
    }

    public static int getActorPass() {
        return SPStaticUtils.getInt(KEY_ACTOR_PASS, 1);
    }
}
