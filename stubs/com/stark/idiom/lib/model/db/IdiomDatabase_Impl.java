package com.stark.idiom.lib.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.idiom.data.AdCallbackAdapter;
import app.idiom.data.IdiomErrDao;

/**
 * Stand-in for the maker's idiom library (not served), written by hand the way Room generates it:
 * the open helper creates idiom_error and idiom_pinjie.
 */
public final class IdiomDatabase_Impl extends IdiomDatabase {

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // In this stub, "idiom" stands where Room's generated code passes the schema identity
        // hash.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `idiom_error` (`id` INTEGER NOT NULL, `level` INTEGER NOT NULL, `question` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `idiom_pinjie` (`id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `idiom_error`");
                db.execSQL("DROP TABLE IF EXISTS `idiom_pinjie`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "idiom");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "idiom_error", "idiom_pinjie");
    }

    /**
     * Unlike Room's generated version, this deletes with no transaction, main-thread check or
     * VACUUM.
     */
    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `idiom_error`");
        db.execSQL("DELETE FROM `idiom_pinjie`");
    }

    /**
     * Each call returns a new DAO, while Room's generated getter caches one.
     */
    @Override
    public IdiomErrDao errDao() {
        return new IdiomErrDao(this);
    }

    @Override
    public AdCallbackAdapter pjDao() {
        return new AdCallbackAdapter(this, 0);
    }
}
