/*
 * Declares the Room database that stores the FollowModel entity at schema version 2. It hands out
 * one shared instance per process, built lazily under double-checked locking.
 */
package com.torsalio.video.modules.follow.data.source.local;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.follow.dao.FollowDao;
import follow.model.FollowModel;

@Database(entities = {FollowModel.class}, version = 2)
public abstract class FollowDatabase extends RoomDatabase {

    private static final String DB_NAME = "follow.db";
    // The field is volatile so that a thread reading it outside the lock sees either null or a
    // fully built instance.
    private static volatile FollowDatabase INSTANCE;

    public abstract FollowDao followDao();

    public static FollowDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (FollowDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the long-lived singleton from holding an
                    // Activity. On a version change with no migration,
                    // fallbackToDestructiveMigration drops and recreates the tables, which
                    // discards every stored follow row.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            FollowDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .addCallback(new RoomDatabase.Callback(){
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
