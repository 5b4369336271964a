package com.stark.more.about;

import app.adapter.provider.AdapterItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/** Stand-in for the maker's "more" library (not served): the about list. */
public class DefAboutItemAdapter extends StkProviderMultiAdapter {

    public DefAboutItemAdapter() {
        addItemProvider(new AdapterItemProvider(this, 3));
    }

    public int getRealDataCount() {
        return getData().size();
    }
}
