/*
 * Checks under Robolectric how level, pinjie-cell and about-item adapters bind their rows. Each
 * test first stores a pass or sets a selection. It then shows items through Cells.show in a
 * laid-out RecyclerView and reads text, colour, visibility or background resource from row views
 * by adapter position. Preferences are cleared before every test, so any pass a test does not set
 * takes its default.
 */
package app.adapter.provider;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;
import com.stark.guesstv.lib.module.util.GtPrefUtil;
import com.stark.idiom.lib.model.bean.IdiomPjCell;
import com.stark.idiom.lib.ui.adapter.IdiomPjCellAdapter;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.R;
import flc.ast.adapter.SelPassAdapter;

import static app.adapter.provider.Cells.background;
import static app.adapter.provider.Cells.show;
import static app.adapter.provider.Cells.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdapterItemProviderTest {

    @Before
    public void setUp() {
        // Resets utilcode and clears stored preferences, so a pass set by one test cannot leak
        // into the next.
        Cells.freshApp();
    }

    @Test
    public void tvLevelsArePassedUpToTheStoredPassOfTheirGuessType() {
        // With the TV pass at 2, a level counts as passed while its number is at most 2. Row 1
        // (level 2) gets the #9F001A number colour and the solid mark, and row 2 (level 3) gets
        // #618EC0 and the lock. INVISIBLE keeps both marks' space in the cell.
        SPStaticUtils.put(GtPrefUtil.KEY_TV_PASS, 2);
        RecyclerView tv = show(new SelPassAdapter(GuessType.TV), new TvActorBean(1), new TvActorBean(2), new TvActorBean(3));
        TextView tvNum = view(tv, 1, R.id.tvNum);
        assertEquals("2", tvNum.getText().toString());
        assertEquals(Color.parseColor("#9F001A"), tvNum.getCurrentTextColor());
        assertEquals(View.VISIBLE, view(tv, 1, R.id.ivPassSolid).getVisibility());
        assertEquals(View.INVISIBLE, view(tv, 1, R.id.ivPassLock).getVisibility());
        assertEquals(Color.parseColor("#618EC0"), ((TextView) view(tv, 2, R.id.tvNum)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, view(tv, 2, R.id.ivPassSolid).getVisibility());
        assertEquals(View.VISIBLE, view(tv, 2, R.id.ivPassLock).getVisibility());
        // The actor pass is still 1, so the same level 2 is locked there.
        RecyclerView actor = show(new SelPassAdapter(GuessType.ACTOR), new TvActorBean(1), new TvActorBean(2));
        // Level 1 equals the actor pass of 1, which shows that a level exactly at the pass counts
        // as passed.
        assertEquals(View.VISIBLE, view(actor, 0, R.id.ivPassSolid).getVisibility());
        assertEquals(View.VISIBLE, view(actor, 1, R.id.ivPassLock).getVisibility());
    }

    @Test
    public void libraryLevelsShowTheNumberOnlyWhenPassed() {
        // The library's own adapter hides with GONE instead. With the actor pass at 2, level 2
        // shows its number and drops the lock, while level 3 drops the number and shows the lock.
        SPStaticUtils.put(GtPrefUtil.KEY_ACTOR_PASS, 2);
        RecyclerView actor = show(new com.stark.guesstv.lib.ui.adapter.SelPassAdapter(GuessType.ACTOR),
                new TvActorBean(2), new TvActorBean(3));
        assertEquals(View.VISIBLE, view(actor, 0, R.id.tvNum).getVisibility());
        assertEquals(View.GONE, view(actor, 0, R.id.ivPassLock).getVisibility());
        assertEquals(View.GONE, view(actor, 1, R.id.tvNum).getVisibility());
        assertEquals(View.VISIBLE, view(actor, 1, R.id.ivPassLock).getVisibility());
        // No TV pass was set in this test, so level 2 is locked for TV even though the actor pass
        // is 2, because each guess type reads its own key.
        RecyclerView tv = show(new com.stark.guesstv.lib.ui.adapter.SelPassAdapter(GuessType.TV), new TvActorBean(2));
        assertEquals(View.GONE, view(tv, 0, R.id.tvNum).getVisibility());
    }

    @Test
    public void pinjieCellsShowTheirWordAndTheSelectedCellOverridesIt() {
        IdiomPjCellAdapter adapter = new IdiomPjCellAdapter();
        // selectedPosition 2 marks the third cell, whose word 心 is then blanked and drawn with the
        // stroke shape instead of the yellow fill.
        adapter.selectedPosition = 2;
        // The first cell has empty text and a null word and becomes the gray blank. The fourth
        // cell differs from the filled ones only in its third argument, which keeps 意 shown but
        // removes its click listener.
        RecyclerView cells = show(adapter, new IdiomPjCell("", null, false, false),
                new IdiomPjCell("一", "一", false, false), new IdiomPjCell("心", "心", false, false),
                new IdiomPjCell("意", "意", true, false));
        TextView empty = view(cells, 0, R.id.tvWord);
        assertEquals("", empty.getText().toString());
        assertEquals(R.drawable.shape_gray, background(empty));
        // The gray shape must keep a 4 dp corner radius. The test compares it in pixels after
        // dp2px, with a 0.01 tolerance for float rounding.
        assertEquals(SizeUtils.dp2px(4.0F), ((GradientDrawable) empty.getBackground()).getCornerRadius(), 0.01F);
        // An empty cell gets no click listener while a filled one does, so only cells holding a
        // word react to taps.
        assertFalse(cells.getChildAt(0).hasOnClickListeners());
        TextView word = view(cells, 1, R.id.tvWord);
        assertEquals("一", word.getText().toString());
        assertEquals(R.drawable.shape_yellow, background(word));
        assertTrue(cells.getChildAt(1).hasOnClickListeners());
        TextView selected = view(cells, 2, R.id.tvWord);
        assertEquals("", selected.getText().toString());
        assertEquals(R.drawable.shape_yellow_stroke, background(selected));
        assertEquals("意", ((TextView) view(cells, 3, R.id.tvWord)).getText().toString());
        assertFalse(cells.getChildAt(3).hasOnClickListeners());
    }

    @Test
    public void aboutItemsShowTheirTitleAndTheLastHasNoDivider() {
        RecyclerView about = show(new DefAboutItemAdapter(), new AboutItem("Privacy"), new AboutItem("Terms"),
                new AboutItem("Version"));
        assertEquals("Terms", ((TextView) view(about, 1, R.id.tvInfo)).getText().toString());
        assertEquals(View.VISIBLE, view(about, 1, R.id.view_line).getVisibility());
        // Only the last of the three items hides its divider. INVISIBLE keeps that row's height
        // the same as the rows above it.
        assertEquals(View.INVISIBLE, view(about, 2, R.id.view_line).getVisibility());
    }
}
