/*
 * A Room database at version 1 with a single table of PullMessage rows, using ExtraConverter for
 * custom column types. getInstance builds one shared instance lazily and hands the same object to
 * every later caller. A version change with no migration wipes the data instead of failing.
 */
package com.torsalio.video.modules.push.data.source.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.annotation.NonNull;

import push.pull.PullMessage;
import push.storage.ExtraConverter;
import push.storage.PullMessageDao;

@Database(entities = {PullMessage.class}, version = 1)
@TypeConverters(ExtraConverter.class)
public abstract class PushDatabase extends RoomDatabase {

    private static final String DB_NAME = "push.db";
    private static volatile PushDatabase instance;

    // Double-checked locking on a volatile field, so only the first caller builds the database.
    // Later callers' contexts are ignored. The application context is used so the instance never
    // holds on to an Activity.
    public static PushDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDatabase.class) {
                if (instance == null) {
                    // If the stored schema version differs and no migration is given, Room drops
                    // and recreates the tables, and all stored messages are lost.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            PushDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    //Dao
    public abstract PullMessageDao pullMessageDao();
}
