/*
 * Holds the RoomDatabase it was constructed with, unchanged, for callers to query.
 */
package app.idiom.data;

import androidx.room.RoomDatabase;

/**
 * The idiom_error dao; the loaders run their queries on db.
 */
public final class IdiomErrDao {

    public final RoomDatabase db;

    public IdiomErrDao(RoomDatabase db) {
        this.db = db;
    }
}
