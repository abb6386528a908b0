/*
 * Concrete database behind FollowDatabase. It builds the SQLite open helper, creates and validates
 * the follow_model table, wires the invalidation tracker and creates the DAO on first use. On
 * open, RoomOpenHelper compares the stored identity hash with the expected one. It runs
 * createAllTables on a fresh file or the migration path on a version change, and onValidateSchema
 * checks the live table against the expected layout. Callbacks registered on the builder are
 * forwarded on create, on open and on destructive migration.
 */
package com.torsalio.video.modules.follow.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.follow.dao.FollowDao;
import app.follow.dao.FollowDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FollowDatabase_Impl extends FollowDatabase {

  /**
   * Created on first call to followDao(). It is volatile so the unlocked first read there is
   * sound.
   */
  private volatile FollowDao _followDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) carries schema version 2, which matches @Database(version = 2). The two strings
    // at the end are the identity hash and the legacy hash that Room compares against the one
    // stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key spans uid, author_id, country_code and language together, so there is
        // one row per combination of those four. author_image is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `follow_model` (`uid` TEXT NOT NULL, `author_id` TEXT NOT NULL, `author_image` TEXT, `country_code` TEXT NOT NULL, `language` TEXT NOT NULL, `is_followed` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`uid`, `author_id`, `country_code`, `language`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper, so later opens can
        // detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cd1fc7bd51a1b62dae010cb9d1a074a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `follow_model`");
        // Each builder callback is told that the tables were dropped. The null check covers a
        // builder with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class keeps the open database, and change tracking is set up before any user
        // callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes FTS sync triggers before migrating, so a migration can alter tables freely.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFollowModel = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, type, NOT NULL flag and position in the primary key, where 0
        // means the column is not part of the key. These match the CREATE TABLE above: uid is 1,
        // author_id 2, country_code 3 and language 4.
        _columnsFollowModel.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowModel.put("author_id", new TableInfo.Column("author_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowModel.put("author_image", new TableInfo.Column("author_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowModel.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowModel.put("language", new TableInfo.Column("language", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowModel.put("is_followed", new TableInfo.Column("is_followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowModel = new TableInfo("follow_model", _columnsFollowModel, _foreignKeysFollowModel, _indicesFollowModel);
        final TableInfo _existingFollowModel = TableInfo.read(_db, "follow_model");
        // Any difference in columns, key order, foreign keys or indices fails validation. The
        // message prints both layouts so the mismatch can be read from the error Room reports.
        if (! _infoFollowModel.equals(_existingFollowModel)) {
          return new RoomOpenHelper.ValidationResult(false, "follow_model(com.torsalio.video.modules.follow.data.model.db.FollowModel).\n"
                  + " Expected:\n" + _infoFollowModel + "\n"
                  + " Found:\n" + _existingFollowModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8cd1fc7bd51a1b62dae010cb9d1a074a", "57748fade4ec32e34b4a340d97b707a7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory from the builder configuration opens the file under configuration.name, which is
    // the DB_NAME given in FollowDatabase.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only follow_model is observed for changes; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "follow_model");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `follow_model`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file. VACUUM then runs only if no
      // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FollowDao followDao() {
    // The unlocked read serves the common case. The re-check inside the lock stops two threads
    // from each creating a FollowDaoImpl.
    if (_followDao != null) {
      return _followDao;
    } else {
      synchronized(this) {
        if(_followDao == null) {
          _followDao = new FollowDaoImpl(this);
        }
        return _followDao;
      }
    }
  }
}
