package app.idiom.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.stark.idiom.lib.model.bean.IdiomErr;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

/**
 * Reads one page of idiom_error rows in ascending id order and maps each to an IdiomErr. Pages are
 * zero-based and a page past the end gives an empty list.
 */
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
        int page = pageIndex;
        int size = pageSize;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from idiom_error order by id asc limit ? offset ?", 2);
        statement.bindLong(1, size);
        // Offset is pageIndex * pageSize in int arithmetic, e.g. size 20, index 2 skips 40 rows
        // and returns rows 41–60. The product overflows before widening if it exceeds
        // Integer.MAX_VALUE.
        statement.bindLong(2, page * size);
        RoomDatabase roomDatabase = dao.db;
        // Room throws here if called inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "level");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "question");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "answer");
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (query.moveToNext()) {
                IdiomErr idiomErr = new IdiomErr();
                idiomErr.setId(query.getInt(columnIndexOrThrow));
                idiomErr.setLevel(query.getInt(columnIndexOrThrow2));
                String str = null;
                // NULL columns stay null rather than being read as strings.
                idiomErr.setQuestion(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                if (!query.isNull(columnIndexOrThrow4)) {
                    str = query.getString(columnIndexOrThrow4);
                }
                idiomErr.setAnswer(str);
                arrayList.add(idiomErr);
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }
}
