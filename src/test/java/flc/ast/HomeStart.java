/*
 * Starts HomeActivity on four pinjie levels with the stored pass at 2 and prints one line per
 * level cell, reading each cell's state from its views. It asserts nothing, so it fails only if
 * start throws.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.idiom.lib.model.util.IdiomPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.idiom.data.IdiomDataTest;

/**
 * The README's start: HomeActivity on a database of four pinjie levels with level 2 passed. Not
 * part of the test suite; run it with -Dtest=HomeStart.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStart {

    @Test
    public void start() throws InterruptedException {
        IdiomDataTest.freshDatabase("一心一意", "三心二意", "七上八下", "十全十美");
        IdiomPrefUtil.instance.prefs.edit().putInt("key_idiom_pj_pass", 2).commit();
        RecyclerView rvLevel = HomeActivityTest.start();
        // Only cells the RecyclerView has laid out are children, so levels off screen are not
        // printed.
        for (int i = 0; i < rvLevel.getChildCount(); i++) {
            View cell = rvLevel.getChildAt(i);
            // A cell whose ivPassSolid is not visible prints as locked, whatever else it shows.
            boolean passed = cell.findViewById(R.id.ivPassSolid).getVisibility() == View.VISIBLE;
            System.out.println("Level " + ((TextView) cell.findViewById(R.id.tvNum)).getText() + ": "
                    + (passed ? "passed" : "locked"));
        }
    }
}
