/*
 * Reads one zero-based page of idiom_pinjie rows, ordered by id, into IdiomPj objects, running as
 * an RxUtil action.
 */
package app.idiom.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.model.db.IdiomDatabase_Impl;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

public final class PinjiePageLoader implements RxUtil.IActionCallback {

    public final int pageSize;
    public final int pageIndex;

    public PinjiePageLoader(int pageSize, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object doAction() {
        // The pinjie DAO is an AdCallbackAdapter whose delegate holds the IdiomDatabase_Impl, and
        // the query runs on that database directly, so the delegate must be of that type.
        AdCallbackAdapter dao = IdiomDbHolder.getInstance().database.pjDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from idiom_pinjie order by id asc limit ? offset ?", 2);
        statement.bindLong(1, pageSize);
        // For example, pageSize 10 and pageIndex 3 skip 30 rows and return the 31st through 40th
        // by id.
        statement.bindLong(2, pageIndex * pageSize);
        IdiomDatabase_Impl database = (IdiomDatabase_Impl) dao.delegate;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            // A page past the end returns an empty list; a SQL NULL content stays null on the
            // bean.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                IdiomPj idiomPj = new IdiomPj();
                idiomPj.setId(cursor.getInt(idIndex));
                idiomPj.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                arrayList.add(idiomPj);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the statement released even when reading a row throws.
            cursor.close();
            statement.release();
        }
    }
}
