package com.stark.idiom.lib.model.db;

import androidx.room.RoomDatabase;

import app.idiom.data.AdCallbackAdapter;
import app.idiom.data.IdiomErrDao;

/** Stand-in for the maker's idiom library (not served): the idiom database; Room builds IdiomDatabase_Impl. */
public abstract class IdiomDatabase extends RoomDatabase {

    public abstract IdiomErrDao errDao();

    public abstract AdCallbackAdapter pjDao();
}
