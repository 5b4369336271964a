/*
 * Checks each view type of IdiomItemProvider by binding sample items through Cells.show(viewType,
 * ...) and reading the bound rows. The view type picks both the row layout and the item class the
 * row expects: dictionary entries, error characters, level cells, plain strings, jokes, pictures,
 * tongue twisters, guess options and pinjie cells. Several types read a stored pass or collection,
 * which each test writes itself after setUp has cleared preferences.
 */
package app.adapter.provider;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.stark.guesstv.lib.module.bean.GuessOption;
import com.stark.guesstv.lib.module.bean.GuessSelOption;
import com.stark.idiom.lib.model.bean.Idiom;
import com.stark.idiom.lib.model.bean.IdiomErr;
import com.stark.idiom.lib.model.bean.IdiomImg;
import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.model.bean.IdiomPjCell;
import com.stark.idiom.lib.model.util.IdiomPrefUtil;
import com.stark.idiom.lib.ui.bean.IdiomErrChar;
import com.stark.riddle.lib.model.bean.Twister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import flc.ast.R;
import flc.ast.utils.CollectUtil;
import flc.ast.utils.GtPrefUtil;

import stark.common.apis.base.JokeBean;

import static app.adapter.provider.Cells.background;
import static app.adapter.provider.Cells.show;
import static app.adapter.provider.Cells.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IdiomItemProviderTest {

    @Before
    public void setUp() {
        Cells.freshApp();
    }

    /**
     * Returns a row's TextView text as a String, so assertions compare plain strings rather than
     * CharSequence.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) view(list, position, id)).getText().toString();
    }

    @Test
    public void dictionaryShowsTheInitialHeaderOnlyWhereTheInitialChanges() {
        // The header shows the upper-cased initial only where it changes from the row above. Row 0
        // shows A, row 1 shares that initial and hides its header with GONE, and row 2 starts B
        // and shows it again.
        RecyclerView list = show(0, new Idiom("爱不释手", "ai bu shi shou", "absh"),
                new Idiom("爱财如命", "ai cai ru ming", "acrm"), new Idiom("百发百中", "bai fa bai zhong", "bfbz"));
        assertEquals("爱财如命", text(list, 1, R.id.tvWord));
        // The pinyin is shown wrapped in parentheses.
        assertEquals("(ai cai ru ming)", text(list, 1, R.id.tvPinyin));
        assertEquals(View.VISIBLE, view(list, 0, R.id.tvAbbr).getVisibility());
        assertEquals("A", text(list, 0, R.id.tvAbbr));
        assertEquals(View.GONE, view(list, 1, R.id.tvAbbr).getVisibility());
        assertEquals(View.VISIBLE, view(list, 2, R.id.tvAbbr).getVisibility());
        assertEquals("B", text(list, 2, R.id.tvAbbr));
    }

    @Test
    public void errorCharactersTakeTheLookOfTheirStatus() {
        Object[] chars = {new IdiomErrChar("一", IdiomErrChar.Status.DEF), new IdiomErrChar("心", IdiomErrChar.Status.RIGHT),
                new IdiomErrChar("义", IdiomErrChar.Status.WRONG)};
        // Types 1 and 9 map the status to the same backgrounds: DEF gives shape_text_def, RIGHT
        // gives shape_text_right and WRONG gives shape_text_wrong. Type 9 also sets the text
        // colour, #222222 for DEF and white for WRONG.
        RecyclerView plain = show(1, chars);
        assertEquals("心", text(plain, 1, R.id.tvChar));
        assertEquals(R.drawable.shape_text_def, background(view(plain, 0, R.id.tvChar)));
        assertEquals(R.drawable.shape_text_right, background(view(plain, 1, R.id.tvChar)));
        assertEquals(R.drawable.shape_text_wrong, background(view(plain, 2, R.id.tvChar)));
        RecyclerView coloured = show(9, chars);
        TextView def = view(coloured, 0, R.id.tvChar);
        TextView wrong = view(coloured, 2, R.id.tvChar);
        assertEquals(R.drawable.shape_text_def, background(def));
        assertEquals(Color.parseColor("#222222"), def.getCurrentTextColor());
        assertEquals(R.drawable.shape_text_wrong, background(wrong));
        assertEquals(Color.WHITE, wrong.getCurrentTextColor());
    }

    @Test
    public void pinjieAndErrorLevelsUnlockUpToTheirOwnPass() {
        // These two passes live in the library's own preferences rather than utilcode's, so they
        // are written through IdiomPrefUtil. commit stores them synchronously, before the rows
        // bind.
        IdiomPrefUtil.instance.prefs.edit().putInt("key_idiom_pj_pass", 2).putInt("key_idiom_err_pass", 1).commit();
        IdiomPj pj2 = new IdiomPj();
        pj2.setId(2);
        IdiomErr err2 = new IdiomErr();
        err2.setId(2);
        // Both items have id 2, yet the pinjie level is passed (its pass is 2) and the error level
        // is locked (its pass is 1), so each item class is checked against its own pass.
        RecyclerView grid = show(2, pj2, err2);
        assertEquals("2", text(grid, 0, R.id.tvNum));
        assertEquals(View.VISIBLE, view(grid, 0, R.id.ivPassSolid).getVisibility());
        assertEquals(View.INVISIBLE, view(grid, 1, R.id.ivPassSolid).getVisibility());
        assertEquals(View.VISIBLE, view(grid, 1, R.id.ivPassLock).getVisibility());
        // Type 11 applies the same pass rule with a different look. A passed level keeps tvLevel
        // enabled and hides the lock with GONE, while a locked one disables tvLevel and shows the
        // lock.
        RecyclerView notice = show(11, pj2, err2);
        assertEquals("2", text(notice, 0, R.id.tvLevel));
        assertTrue(view(notice, 0, R.id.tvLevel).isEnabled());
        assertEquals(View.GONE, view(notice, 0, R.id.ivPassLock).getVisibility());
        assertFalse(view(notice, 1, R.id.tvLevel).isEnabled());
        assertEquals(View.VISIBLE, view(notice, 1, R.id.ivPassLock).getVisibility());
    }

    @Test
    public void soundPuzzleAnswerFillsFourCellsAndAnEmptyOneClearsThem() {
        // Type 3 binds plain strings by spreading a four-character answer over tv1 to tv4 and
        // marking the cells selected, as tv4 shows. An empty string blanks all four cells and
        // clears their selection, so a reused row keeps nothing from before.
        RecyclerView list = show(3, "画蛇添足", "");
        assertEquals("蛇", text(list, 0, R.id.tv2));
        assertEquals("足", text(list, 0, R.id.tv4));
        assertTrue(view(list, 0, R.id.tv4).isSelected());
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4}) {
            assertEquals("", text(list, 1, id));
            assertFalse(view(list, 1, id).isSelected());
        }
    }

    @Test
    public void jokesMarkTheCollectedOnesByText() {
        // Collection is matched on the joke's text. The stored set holds only Knock knock, so only
        // that row's collect icon is selected.
        SPStaticUtils.put(CollectUtil.KEY_COLLECT, Collections.singleton("Knock knock"));
        RecyclerView list = show(4, new JokeBean("Knock knock"), new JokeBean("Why the chicken"));
        assertEquals("Why the chicken", text(list, 1, R.id.tvJokeContent));
        assertTrue(view(list, 0, R.id.ivCollect).isSelected());
        assertFalse(view(list, 1, R.id.ivCollect).isSelected());
    }

    @Test
    public void pictureLevelsAreNumberedByRowAndPassedUpToTheIdiomPass() {
        // Type 5 numbers IdiomImg rows by position, so row 2 shows 3. With the idiom pass at 2,
        // row 1 (level 2) is passed, and row 2 (level 3) is locked with the #618EC0 number colour.
        SPStaticUtils.put(GtPrefUtil.KEY_IDIOM_PASS, 2);
        RecyclerView list = show(5, new IdiomImg(), new IdiomImg(), new IdiomImg());
        assertEquals("3", text(list, 2, R.id.tvNum));
        assertEquals(View.VISIBLE, view(list, 1, R.id.ivPassSolid).getVisibility());
        assertEquals(View.VISIBLE, view(list, 2, R.id.ivPassLock).getVisibility());
        assertEquals(Color.parseColor("#618EC0"), ((TextView) view(list, 2, R.id.tvNum)).getCurrentTextColor());
    }

    @Test
    public void tongueTwistersShowTheirText() {
        // Type 6 shows each Twister's text in tvTwister.
        RecyclerView list = show(6, new Twister("She sells sea shells"), new Twister("Red lorry, yellow lorry"));
        assertEquals("Red lorry, yellow lorry", text(list, 1, R.id.tvTwister));
    }

    @Test
    public void guessOptionsHideOnceSelectedAndEmptySlotsShowNothing() {
        // Type 7 is the option pool, where an option whose second argument is true is hidden with
        // GONE. Type 8 is the answer slots: a slot holding an option shows its text, and a slot
        // holding null shows an empty string.
        RecyclerView pool = show(7, new GuessOption("甲", false), new GuessOption("乙", true));
        assertEquals("甲", text(pool, 0, R.id.tvOption));
        assertEquals(View.VISIBLE, view(pool, 0, R.id.tvOption).getVisibility());
        assertEquals(View.GONE, view(pool, 1, R.id.tvOption).getVisibility());
        RecyclerView slots = show(8, new GuessSelOption(new GuessOption("乙", true)), new GuessSelOption(null));
        assertEquals("乙", text(slots, 0, R.id.tvOption));
        assertEquals("", text(slots, 1, R.id.tvOption));
    }

    @Test
    public void pinjieAnswerCellsKeepTheirPlaceWhenSelected() {
        // Type 10 hides the whole row with INVISIBLE when the cell's last flag is set, so the grid
        // keeps the gap rather than closing it up.
        RecyclerView list = show(10, new IdiomPjCell("一", null, false, false), new IdiomPjCell("心", null, false, true));
        assertEquals("一", text(list, 0, R.id.tvChar));
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).getVisibility());
    }
}
