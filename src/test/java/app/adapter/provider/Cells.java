/*
 * Test helpers built on Robolectric. They give each test a fresh utilcode app and bind items
 * through a given adapter into a RecyclerView set as an activity's content. They force a layout so
 * every row's view holder exists, then fetch row views by adapter position and id, or report which
 * drawable resource a background came from.
 */
package app.adapter.provider;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** Binds items through an adapter in a RecyclerView laid out in an activity. */
final class Cells {

    /** A fresh app for utilcode, with its preferences cleared. */
    static void freshApp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing the default preferences removes passes and collections stored by earlier tests.
        SPStaticUtils.clear();
    }

    static RecyclerView show(StkProviderMultiAdapter adapter, Object... items) {
        // A new activity on every call, so two lists shown in one test never share a parent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // The items are set after the adapter is attached and before measuring, so the layout
        // below binds exactly these items.
        adapter.setList(Arrays.asList(items));
        // Measuring exactly 1080 by 5000 pixels and laying out at that size makes the RecyclerView
        // create and bind its holders. The tall height lets every row of these short lists get a
        // holder, since a row past the bottom would have none and view would fail on it.
        recyclerView.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(5000, EXACTLY));
        recyclerView.layout(0, 0, 1080, 5000);
        return recyclerView;
    }

    /**
     * Wraps an IdiomItemProvider of the given view type in a plain multi-adapter, so provider
     * tests only name the type.
     */
    static RecyclerView show(int viewType, Object... items) {
        StkProviderMultiAdapter adapter = new StkProviderMultiAdapter();
        adapter.addItemProvider(new IdiomItemProvider(viewType));
        return show(adapter, items);
    }

    static <T extends View> T view(RecyclerView recyclerView, int position, int id) {
        // Throws NullPointerException when that position has no bound holder, for example an index
        // past the end of the list.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The drawable resource a view's background was made from. */
    static int background(View view) {
        // Relies on Robolectric's shadow of the drawable, which records the resource id the
        // drawable was loaded from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
