package crashdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import crash.CrashEnv;
import crashtable.UploadedTable;

/** Small working replacement for the renamed crash SDK (not served): its database of uploaded logs, opened once CrashEnv.context is set. */
public class CrashDbManager {

    private static CrashDbManager instance;
    public SQLiteDatabase database;
    /** Null while there is no context. */
    public UploadedTable table;

    public static synchronized CrashDbManager getInstance() {
        if (instance == null) {
            instance = new CrashDbManager();
        }
        if (instance.table == null && CrashEnv.context != null) {
            instance.database = CrashEnv.context.openOrCreateDatabase("npth.db", Context.MODE_PRIVATE, null);
            instance.table = new UploadedTable(instance.database);
        }
        return instance;
    }
}
