package app.idiom.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.stark.idiom.lib.model.bean.IdiomErr;

import stark.common.basic.utils.RxUtil;

/**
 * Looks up one IdiomErr by id and returns null when no row matches.
 */
public final class ErrorByIdLoader implements RxUtil.IActionCallback {

    public final int idiomId;

    public ErrorByIdLoader(int idiomId) {
        this.idiomId = idiomId;
    }

    @Override
    public final Object doAction() {
        IdiomErrDao dao = IdiomDbHolder.getInstance().database.errDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from idiom_error where id==?", 1);
        statement.bindLong(1, this.idiomId);
        RoomDatabase roomDatabase = dao.db;
        roomDatabase.assertNotSuspendingTransaction();
        Object obj = null;
        Cursor query = DBUtil.query(roomDatabase, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "level");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "question");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "answer");
            // Only the first row is mapped; any further rows with the same id are ignored.
            if (query.moveToFirst()) {
                IdiomErr idiomErr = new IdiomErr();
                idiomErr.setId(query.getInt(columnIndexOrThrow));
                idiomErr.setLevel(query.getInt(columnIndexOrThrow2));
                String str = null;
                idiomErr.setQuestion(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                // A NULL answer stays null.
                if (!query.isNull(columnIndexOrThrow4)) {
                    str = query.getString(columnIndexOrThrow4);
                }
                idiomErr.setAnswer(str);
                obj = idiomErr;
            }
            return obj;
        } finally {
            query.close();
            statement.release();
        }
    }
}
