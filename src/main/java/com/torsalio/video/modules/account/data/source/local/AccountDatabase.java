/*
 * Declares the Room database for accounts, linked third-party accounts and page reply counts at
 * schema version 2, and hands out one shared instance per process. getInstance builds it lazily
 * with double-checked locking on the class, and accountDao is the entry point for queries.
 */
package com.torsalio.video.modules.account.data.source.local;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.account.dao.AccountDao;
import app.account.data.model.Account2;
import app.account.data.model.PageReplyCount;

import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;

@Database(entities = {Account2.class, ThirdAccountInfo.class, PageReplyCount.class}, version = 2)
public abstract class AccountDatabase extends RoomDatabase {

    // Brings a version 1 file to version 2 by adding three nullable TEXT columns, the same profile
    // columns the version 2 schema check expects; existing rows get NULL in them.
    private static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE account ADD COLUMN profile_gender TEXT");
            database.execSQL("ALTER TABLE account ADD COLUMN profile_birthday TEXT");
            database.execSQL("ALTER TABLE account ADD COLUMN profile_interest TEXT");
        }
    };

    // volatile so a thread that sees a non-null instance also sees it fully built.
    private static volatile AccountDatabase instance;

    private static final String DATABASE_NAME = "account.db";


    public static AccountDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding a short-lived
                    // caller context; MIGRATION_1_2 covers the 1 to 2 step, and
                    // fallbackToDestructiveMigration drops and recreates the tables for any
                    // version change without a migration.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AccountDatabase.class, DATABASE_NAME)
                            .addMigrations(MIGRATION_1_2)
                            .fallbackToDestructiveMigration()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    super.onCreate(db);
                                }
                            }).build();
                }
            }
        }
        return instance;
    }

    public abstract AccountDao accountDao();

}
