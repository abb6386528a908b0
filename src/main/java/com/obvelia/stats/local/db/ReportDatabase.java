/*
 * Room database for the report table at schema version 2, reached through one lazily built
 * process-wide instance stored in a file named report.db. With fallbackToDestructiveMigration,
 * opening a file from a version that has no migration path drops and recreates the tables, and any
 * cached reports are lost.
 */
package com.obvelia.stats.local.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obvelia.stats.local.bean.ReportBean;

/**
 * 上报事件的本地数据库
 *
 */
@Database(entities = {ReportBean.class}, version = 2)
public abstract class ReportDatabase extends RoomDatabase {

    // The field is volatile so that the unlocked first check in getInstance sees a fully built
    // instance.
    private static volatile ReportDatabase INSTANCE;

    public abstract ReportDao reportDao();

    public static ReportDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (ReportDatabase.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database.
                if (INSTANCE == null) {
                    // The application context is used so that the instance does not hold on to the
                    // caller's context.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        ReportDatabase.class, "report.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }


    // Closes the database and drops the reference; the next getInstance builds a new
    // instance.
    public static void onDestroy() {
        // This uses the same lock as getInstance, so closing cannot interleave with building a new
        // instance.
        synchronized (ReportDatabase.class) {
            if (INSTANCE != null) {
                INSTANCE.close();
            }
            INSTANCE = null;
        }
    }
}
