/*
 * Reads one page of idiom_error rows in ascending id order and returns them as a list of IdiomErr
 * objects. It runs synchronously as an RxUtil action, using the same column mapping as the
 * single-row lookup by id.
 */
package app.idiom.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.stark.idiom.lib.model.bean.IdiomErr;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

public final class ErrorPageLoader implements RxUtil.IActionCallback {

    public final int pageSize;
    public final int pageIndex;

    public ErrorPageLoader(int pageSize, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object doAction() {
        IdiomErrDao dao = IdiomDbHolder.getInstance().database.errDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from idiom_error order by id asc limit ? offset ?", 2);
        statement.bindLong(1, pageSize);
        // Pages are zero-based: with pageSize 20, pageIndex 0 returns the first 20 rows and
        // pageIndex 2 skips 40 rows. The product is computed in int before binding.
        statement.bindLong(2, pageIndex * pageSize);
        RoomDatabase roomDatabase = dao.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            // Sized from the cursor's row count; a page past the end gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                IdiomErr idiomErr = new IdiomErr();
                idiomErr.setId(cursor.getInt(idIndex));
                idiomErr.setLevel(cursor.getInt(levelIndex));
                // Text columns holding SQL NULL stay null on the bean instead of becoming empty
                // strings.
                idiomErr.setQuestion(cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex));
                idiomErr.setAnswer(cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex));
                arrayList.add(idiomErr);
            }
            return arrayList;
        } finally {
            // Closes the cursor and releases the statement even when a column lookup or read
            // throws.
            cursor.close();
            statement.release();
        }
    }
}
