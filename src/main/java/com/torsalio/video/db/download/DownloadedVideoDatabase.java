/*
 * A Room database holding downloaded video records, exposed as one lazily built, process-wide
 * instance that hands out the DAO.
 */
package com.torsalio.video.db.download;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import video.download.db.DownloadedVideoInfo;
import video.download.db.VideoDownloadDao;

@androidx.room.Database(entities = { DownloadedVideoInfo.class }, version = 1) public abstract class DownloadedVideoDatabase
    extends RoomDatabase {

  // volatile so the double-checked locking below publishes a fully built instance.
  private static volatile DownloadedVideoDatabase instance;

  public abstract VideoDownloadDao videoDao();

  public static DownloadedVideoDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (DownloadedVideoDatabase.class) {
        if (instance == null) {
          // The application context keeps the singleton from holding an activity; main-thread
          // queries are allowed, and a version change without a migration drops and recreates the
          // table, losing stored rows.
          instance = Room.databaseBuilder(context.getApplicationContext(), DownloadedVideoDatabase.class,
              "videos.db")
              .allowMainThreadQueries()
              .fallbackToDestructiveMigration()
              .build();
        }
      }
    }
    return instance;
  }
}
