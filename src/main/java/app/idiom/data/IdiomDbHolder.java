/*
 * Builds one Room database file, idiom.db, on the application context that utilcode holds, and
 * hands that same instance to every caller.
 */
package app.idiom.data;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.stark.idiom.lib.model.db.IdiomDatabase;

/**
 * Holds the one idiom database of the app, built on first use.
 */
public final class IdiomDbHolder {

    private static IdiomDbHolder instance;

    public final IdiomDatabase database;

    private IdiomDbHolder() {
        database = Room.databaseBuilder(Utils.getApp(), IdiomDatabase.class, "idiom.db").build();
    }

    /**
     * Being synchronized stops two threads that both see null from each building a database on the
     * same file.
     */
    public static synchronized IdiomDbHolder getInstance() {
        if (instance == null) {
            instance = new IdiomDbHolder();
        }
        return instance;
    }
}
