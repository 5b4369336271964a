/*
 * Starts HomeActivity under Robolectric on a freshly seeded pinjie table and a stored pass count,
 * then checks the level grid it shows. start waits for the first page by alternating two steps: it
 * sleeps so the loading thread can finish, then idles the main looper so the result posted back
 * can reach the adapter. HomeStart reuses start.
 */
package flc.ast;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.idiom.lib.model.util.IdiomPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.idiom.data.IdiomDataTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts HomeActivity and waits until its first page is shown. */
    public static RecyclerView start() throws InterruptedException {
        // setup() drives the activity through create, start and resume, so the view and its
        // adapter exist before the polling begins.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rvLevel = activity.findViewById(R.id.rvLevel);
        // Polls at most 100 rounds of 50 ms, about five seconds. If the grid is still empty after
        // that, the method returns anyway and the callers' checks fail.
        for (int i = 0; i < 100 && rvLevel.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rvLevel;
    }

    @Test
    public void showsThePinjieLevelsOfTheDatabase() throws InterruptedException {
        // Seeding comes before start because it also points Utils at this test's application and
        // builds the database the activity reads.
        IdiomDataTest.freshDatabase("一心一意", "三心二意", "七上八下");
        IdiomPrefUtil.instance.prefs.edit().putInt("key_idiom_pj_pass", 2).commit();
        RecyclerView rvLevel = start();
        // All three rows are laid out as children, so child 2 is level 3.
        assertEquals(3, rvLevel.getChildCount());
        assertEquals("3", ((TextView) rvLevel.getChildAt(2).findViewById(R.id.tvNum)).getText().toString());
        // With the stored pass at 2, level 2 should show ivPassSolid and level 3 should show
        // ivPassLock.
        assertEquals(View.VISIBLE, rvLevel.getChildAt(1).findViewById(R.id.ivPassSolid).getVisibility());
        assertEquals(View.VISIBLE, rvLevel.getChildAt(2).findViewById(R.id.ivPassLock).getVisibility());
    }
}
