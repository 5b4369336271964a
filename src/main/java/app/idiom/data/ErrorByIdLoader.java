/*
 * Looks up one row of idiom_error by id and maps it to an IdiomErr, or returns null when no row
 * matches. It runs synchronously as an RxUtil action.
 */
package app.idiom.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.stark.idiom.lib.model.bean.IdiomErr;

import stark.common.basic.utils.RxUtil;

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
        // Room's check throws if this runs inside a suspending transaction; the query itself runs
        // on the calling thread.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, statement, false, null);
        try {
            // Columns are resolved by name, so a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            // Only the first row is mapped; question and answer stay null where the column holds
            // SQL NULL.
            if (cursor.moveToFirst()) {
                IdiomErr idiomErr = new IdiomErr();
                idiomErr.setId(cursor.getInt(idIndex));
                idiomErr.setLevel(cursor.getInt(levelIndex));
                idiomErr.setQuestion(cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex));
                idiomErr.setAnswer(cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex));
                return idiomErr;
            }
            return null;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
