package com.stark.idiom.lib.ui.adapter;

import app.adapter.provider.AdapterItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/** Stand-in for the maker's idiom library (not served): the pinjie board; -1 selects no cell. */
public class IdiomPjCellAdapter extends StkProviderMultiAdapter {

    public int selectedPosition = -1;

    public IdiomPjCellAdapter() {
        addItemProvider(new AdapterItemProvider(this, 2));
    }
}
