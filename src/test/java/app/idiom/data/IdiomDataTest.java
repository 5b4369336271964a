/*
 * Seeds the idiom database through freshDatabase and setUp, runs the page and by-id loaders on a
 * worker thread through load, and checks the rows they return, including null columns, short last
 * pages and a missing id. setUp always runs first, so every test sees the same three pinjie rows
 * and five idiom_error rows. freshDatabase is public so the activity tests can seed their own
 * pinjie levels the same way.
 */
package app.idiom.data;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.stark.idiom.lib.model.bean.IdiomErr;
import com.stark.idiom.lib.model.bean.IdiomPj;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import stark.common.basic.adaptermutil.StkLoadDataCallback;
import stark.common.basic.utils.RxUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IdiomDataTest {

    /** A fresh app whose idiom database holds the given pinjie contents, ids from 1; returns that database. */
    public static SupportSQLiteDatabase freshDatabase(String... pinjie) {
        // Points Utils at this test's application before the holder opens the database under it.
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing the static singleton makes getInstance build a new holder in this test's
        // application rather than keep one built under an earlier test's application in the same
        // run.
        ReflectionHelpers.setStaticField(IdiomDbHolder.class, "instance", null);
        SupportSQLiteDatabase db = IdiomDbHolder.getInstance().database.getOpenHelper().getWritableDatabase();
        // Row ids are positions plus one, so pinjie[0] becomes id 1, and a null element is stored
        // as NULL content.
        for (int i = 0; i < pinjie.length; i++) {
            db.execSQL("INSERT INTO idiom_pinjie (id, content) VALUES (?, ?)", new Object[]{i + 1, pinjie[i]});
        }
        return db;
    }

    @Before
    public void setUp() {
        // Gives pinjie ids 1 to 3, with id 2 holding null content.
        SupportSQLiteDatabase db = freshDatabase("一心一意", null, "三心二意");
        // Each error row gets level 10 + id, so id 3 gives 13. Only id 4 has a null question and
        // answer, which lets the tests check that NULL columns come back as null.
        for (int id = 1; id <= 5; id++) {
            db.execSQL(
                    "INSERT INTO idiom_error (id, level, question, answer) VALUES (?, ?, ?, ?)",
                    new Object[]{id, 10 + id, id == 4 ? null : "q" + id, id == 4 ? null : "a" + id});
        }
    }

    /** Room refuses queries on the main thread, so the loaders run on a worker, as RxUtil runs them. */
    private static Object load(RxUtil.IActionCallback loader) throws Exception {
        // get() blocks until the loader ends and wraps anything it throws in an
        // ExecutionException, which the test's throws clause passes on.
        return Executors.newSingleThreadExecutor().submit(loader::doAction).get();
    }

    @Test
    public void errorLevelsComeByPage() throws Exception {
        // Five rows in pages of two: page 1 should hold ids 3 and 4, so the second argument counts
        // pages from 0.
        List<IdiomErr> page = (List<IdiomErr>) load(new ErrorPageLoader(2, 1));
        assertEquals(2, page.size());
        assertEquals(3, page.get(0).getId());
        assertEquals(13, page.get(0).getLevel());
        assertEquals("q3", page.get(0).getQuestion());
        assertEquals("a3", page.get(0).getAnswer());
        assertEquals(4, page.get(1).getId());
        // Row 4 exists, so its NULL columns give a bean with null fields, not a missing entry.
        assertNull(page.get(1).getQuestion());
        assertNull(page.get(1).getAnswer());
        // Page 2 holds only id 5. Page 3 lies past the last row, and that must give an empty list
        // rather than null.
        assertEquals(1, ((List) load(new ErrorPageLoader(2, 2))).size());
        assertTrue(((List) load(new ErrorPageLoader(2, 3))).isEmpty());
    }

    @Test
    public void errorLevelComesByIdAndAMissingIdGivesNull() throws Exception {
        IdiomErr err = (IdiomErr) load(new ErrorByIdLoader(5));
        assertEquals(15, err.getLevel());
        assertEquals("q5", err.getQuestion());
        assertEquals("a5", err.getAnswer());
        // Id 4 has a row whose text columns are NULL, so the loader still gives a bean and only
        // its fields are null.
        IdiomErr nulls = (IdiomErr) load(new ErrorByIdLoader(4));
        assertNull(nulls.getQuestion());
        assertNull(nulls.getAnswer());
        // Id 6 has no row at all, and that case yields null instead of a bean.
        assertNull(load(new ErrorByIdLoader(6)));
    }

    @Test
    public void pinjieLevelsComeByPage() throws Exception {
        // Page 0 in pages of two covers pinjie ids 1 and 2, and the second of these has null
        // content.
        List<IdiomPj> page = (List<IdiomPj>) load(new PinjiePageLoader(2, 0));
        assertEquals(2, page.size());
        assertEquals("一心一意", page.get(0).getContent());
        assertEquals(2, page.get(1).getId());
        assertNull(page.get(1).getContent());
        // Page 1 in pages of two starts at id 3.
        assertEquals("三心二意", ((List<IdiomPj>) load(new PinjiePageLoader(2, 1))).get(0).getContent());
    }

    @Test
    public void loadedPageReachesTheLoadDataCallback() throws Exception {
        List<Object> got = new ArrayList<>();
        StkLoadDataCallback callback = (success, data) -> {
            got.add(success);
            got.add(data);
        };
        // A page size of ten over three rows returns them all in one page.
        List page = (List) load(new PinjiePageLoader(10, 0));
        // The callback records values in call order, so got holds the success flag at index 0 and
        // the data at index 1.
        new AdCallbackAdapter(callback, 0).onResult(page);
        assertEquals(true, got.get(0));
        // assertSame expects the very list passed to onResult, not a copy.
        assertSame(page, got.get(1));
    }
}
