/*
 * Shows a four-column grid of level cells, bound through the idiom item provider in its level-cell
 * mode. The grid is filled asynchronously: RxUtil runs a pinjie page loader, AdCallbackAdapter
 * receives the loaded page and forwards it to the callback, and the callback replaces the
 * adapter's list.
 */
package flc.ast;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.provider.IdiomItemProvider;
import app.idiom.data.AdCallbackAdapter;
import app.idiom.data.PinjiePageLoader;

import stark.common.basic.adaptermutil.StkLoadDataCallback;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.RxUtil;

/**
 * The launcher: the first page of idiom pinjie levels, passed or locked.
 */
public class HomeActivity extends Activity {

    public static final int PAGE_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        RecyclerView rvLevel = findViewById(R.id.rvLevel);
        rvLevel.setLayoutManager(new GridLayoutManager(this, 4));
        StkProviderMultiAdapter adapter = new StkProviderMultiAdapter();
        // View type 2 is the level cell that shows a number with a passed or locked mark, as the
        // provider tests check.
        adapter.addItemProvider(new IdiomItemProvider(2));
        rvLevel.setAdapter(adapter);
        // The success flag is ignored, so setList gets whatever data the loader hands back.
        StkLoadDataCallback callback = (success, data) -> adapter.setList(data);
        RxUtil.create(new PinjiePageLoader(PAGE_SIZE, 0), new AdCallbackAdapter(callback, 0));
    }
}
