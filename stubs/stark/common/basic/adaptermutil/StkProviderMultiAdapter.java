package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/** Stand-in for the maker's SDK (not served): a BRVAH multi-type adapter; every provider here is type 1. */
public class StkProviderMultiAdapter extends BaseProviderMultiAdapter<Object> {

    @Override
    protected int getItemType(List<?> data, int position) {
        return 1;
    }
}
