package com.stark.idiom.lib.model.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Stand-in for the maker's idiom library (not served): the idiom games' stored preferences. */
public class IdiomPrefUtil {

    public static final IdiomPrefUtil instance = new IdiomPrefUtil();

    public final SharedPreferences prefs = Utils.getApp().getSharedPreferences("idiom", Context.MODE_PRIVATE);
}
