/*
 * The Room implementation of the downloaded-video database. createOpenHelper builds a delegate
 * that creates or drops the video_downloaded table, forwards open, create and
 * destructive-migration events to registered callbacks, and validates the on-disk schema against
 * the expected columns. The identity hash written into room_master_table is also passed as the
 * first hash to RoomOpenHelper, which compares the two on open to notice a schema change.
 * createInvalidationTracker watches the single table, clearAllTables empties it and compacts the
 * file, and videoDao creates the DAO once on first use.
 */
package com.torsalio.video.db.download;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import video.download.db.VideoDownloadDao;
import video.download.db.VideoDownloadDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 视频下载数据库数据表
 */
@SuppressWarnings("unchecked")
public final class DownloadedVideoDatabase_Impl extends DownloadedVideoDatabase {
  /**
   * volatile so the double-checked creation in videoDao is seen fully built by other threads.
   */
  private volatile VideoDownloadDao _videoDownloadDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The version given to the delegate must equal the version in the @Database annotation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The columns here must match onValidateSchema exactly; videoName is the primary key and
        // every primitive field is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_downloaded` (`videoName` TEXT NOT NULL, "
            + "`newsId` TEXT, `videoUrl` TEXT, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, "
            + "`keyFrameUrl` TEXT, `firstFrameUrl` TEXT, `width` INTEGER NOT NULL, `height` INTEGER "
            + "NOT NULL, `insertTime` INTEGER NOT NULL, PRIMARY KEY(`videoName`))");
        // This table keeps the identity hash row that RoomOpenHelper reads back on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
        _db.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4c3ea8621ccceea565a51618508b089')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Called on destructive migration; after the drop, every registered callback hears about
        // it.
        _db.execSQL("DROP TABLE IF EXISTS `video_downloaded`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker prepared before user callbacks run,
        // so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected shape of video_downloaded, sized for its ten columns; the fourth Column
        // argument is the primary-key position, 1 only for videoName and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsVideoDownloaded =
            new HashMap<String, TableInfo.Column>(10);
        _columnsVideoDownloaded.put("videoName",
            new TableInfo.Column(
                "videoName",
                "TEXT",
                true,
                1,
                null,
                1));
        _columnsVideoDownloaded.put("newsId",
            new TableInfo.Column(
                "newsId",
                "TEXT",
                false,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("videoUrl",
            new TableInfo.Column(
                "videoUrl",
                "TEXT",
                false,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("duration",
            new TableInfo.Column(
                "duration",
                "INTEGER",
                true,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("size",
            new TableInfo.Column(
                "size",
                "INTEGER",
                true,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("keyFrameUrl",
            new TableInfo.Column(
                "keyFrameUrl",
                "TEXT",
                false,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("firstFrameUrl",
            new TableInfo.Column(
                "firstFrameUrl",
                "TEXT",
                false,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("width",
            new TableInfo.Column(
                "width",
                "INTEGER",
                true,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("height",
            new TableInfo.Column(
                "height",
                "INTEGER",
                true,
                0,
                null,
                1));
        _columnsVideoDownloaded.put("insertTime",
            new TableInfo.Column(
                "insertTime",
                "INTEGER",
                true,
                0,
                null,
                1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDownloaded =
            new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDownloaded =
            new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDownloaded =
            new TableInfo("video_downloaded",
                _columnsVideoDownloaded,
                _foreignKeysVideoDownloaded,
                _indicesVideoDownloaded);
        // Reads the real schema from disk; any difference in columns, types, nullability or keys
        // fails validation with an expected-versus-found message.
        final TableInfo _existingVideoDownloaded =
            TableInfo.read(_db, "video_downloaded");
        if (!_infoVideoDownloaded.equals(_existingVideoDownloaded)) {
          return new RoomOpenHelper.ValidationResult(false, "video_downloaded(com.torsalio.video.db.download.DownloadedVideoInfo)."
              + "\n"
              + " Expected:\n"
              + _infoVideoDownloaded
              + "\n"
              + " Found:\n"
              + _existingVideoDownloaded);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "d4c3ea8621ccceea565a51618508b089", "81b333eb33c999ead7b426771b042faa");
    // The helper opens the file named in the configuration and sends its lifecycle events to
    // _openCallback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only video_downloaded is tracked; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_downloaded");
  }

  @Override
  public void clearAllTables() {
    // Applies Room's main-thread check before any delete runs.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_downloaded`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves changes into the main file; VACUUM
      // runs only when no outer transaction is still open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoDownloadDao videoDao() {
    // Lock-free fast path once the DAO exists; the synchronized re-check makes sure only one
    // VideoDownloadDaoImpl is ever created.
    if (_videoDownloadDao != null) {
      return _videoDownloadDao;
    } else {
      synchronized(this) {
        if(_videoDownloadDao == null) {
          _videoDownloadDao = new VideoDownloadDaoImpl(this);
        }
        return _videoDownloadDao;
      }
    }
  }
}
