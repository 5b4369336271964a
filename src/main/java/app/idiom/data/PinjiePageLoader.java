package app.idiom.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.stark.idiom.lib.model.bean.IdiomPj;
import com.stark.idiom.lib.model.db.IdiomDatabase_Impl;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

/**
 * Reads one page of idiom_pinjie rows in ascending id order and maps each to an IdiomPj. Pages are
 * zero-based and a page past the end gives an empty list.
 */
public final class PinjiePageLoader implements RxUtil.IActionCallback {

    public final int pageSize;
    public final int pageIndex;

    public PinjiePageLoader(int pageSize, int pageIndex) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object doAction() {
        AdCallbackAdapter dao = IdiomDbHolder.getInstance().database.pjDao();
        int page = pageIndex;
        int size = pageSize;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from idiom_pinjie order by id asc limit ? offset ?", 2);
        statement.bindLong(1, size);
        // Offset is pageIndex * pageSize in int arithmetic, e.g. size 10, index 3 skips 30 rows.
        statement.bindLong(2, page * size);
        // The dao's delegate must be the IdiomDatabase_Impl, otherwise this cast throws.
        IdiomDatabase_Impl idiomDatabase_Impl = (IdiomDatabase_Impl) dao.delegate;
        idiomDatabase_Impl.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(idiomDatabase_Impl, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int count = query.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (query.moveToNext()) {
                IdiomPj idiomPj = new IdiomPj();
                idiomPj.setId(query.getInt(columnIndexOrThrow));
                String str = null;
                // A NULL content stays null.
                if (!query.isNull(columnIndexOrThrow2)) {
                    str = query.getString(columnIndexOrThrow2);
                }
                idiomPj.setContent(str);
                arrayList.add(idiomPj);
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }
}
