package com.stark.guesstv.lib.ui.adapter;

import com.stark.guesstv.lib.module.constant.GuessType;

import app.adapter.provider.AdapterItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/** Stand-in for the maker's guess library (not served): its level grid. */
public class SelPassAdapter extends StkProviderMultiAdapter {

    public GuessType guessType;

    public SelPassAdapter(GuessType guessType) {
        this.guessType = guessType;
        addItemProvider(new AdapterItemProvider(this, 1));
    }
}
