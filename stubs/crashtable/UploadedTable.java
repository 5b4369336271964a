package crashtable;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import crashrecord.UploadRecord;

/** Small working replacement for the renamed crash SDK (not served): the paths of logs uploaded but not deleted. */
public class UploadedTable {

    public UploadedTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS uploaded (path TEXT PRIMARY KEY, time INTEGER)");
    }

    public boolean contains(SQLiteDatabase db, String path) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM uploaded WHERE path = ?", new String[]{path})) {
            return cursor.moveToFirst();
        }
    }

    public void insert(SQLiteDatabase db, UploadRecord record) {
        db.execSQL("INSERT OR REPLACE INTO uploaded (path, time) VALUES (?, ?)", new Object[]{record.path, record.time});
    }
}
