/*
 * A concrete Room database for the pull_msg table. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates the table, checks an existing table against the expected columns, and
 * forwards create, open and destructive-migration events to the registered callbacks. The
 * invalidation tracker watches pull_msg alone. clearAllTables empties it and then compacts the
 * file. pullMessageDao hands out one lazily created DAO per database instance.
 */
package com.torsalio.video.modules.push.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import push.storage.PullMessageDao;
import push.storage.PullMessageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PushDatabase_Impl extends PushDatabase {
  private volatile PullMessageDao _pullMessageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags must match onValidateSchema exactly, or
        // validation fails on the next open. message_id is the sole primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pull_msg` (`message_id` TEXT NOT NULL, `message_type` INTEGER NOT NULL, `style` INTEGER NOT NULL, `content` TEXT, `small_img` TEXT, `link` TEXT, `push_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `extra` TEXT, `status` INTEGER NOT NULL, `extra_id` TEXT, PRIMARY KEY(`message_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the schema identity hash. On open, RoomOpenHelper compares it
        // with the first hash passed to its constructor below to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eee1ab6b06aa602f1ccee0ab976a34bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration, with each registered callback told afterwards. This is
        // the path that fallbackToDestructiveMigration relies on.
        _db.execSQL("DROP TABLE IF EXISTS `pull_msg`");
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
        // The database reference and the invalidation tracker are set before user callbacks run,
        // so callbacks that query see a fully wired database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag and a primary key position, which is 1
        // only for message_id. The built TableInfo is compared with the table read from disk. On
        // any difference the result is invalid and carries both descriptions, and RoomOpenHelper
        // rejects the open.
        final HashMap<String, TableInfo.Column> _columnsPullMsg = new HashMap<String, TableInfo.Column>(11);
        _columnsPullMsg.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("small_img", new TableInfo.Column("small_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("push_time", new TableInfo.Column("push_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPullMsg.put("extra_id", new TableInfo.Column("extra_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPullMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPullMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPullMsg = new TableInfo("pull_msg", _columnsPullMsg, _foreignKeysPullMsg, _indicesPullMsg);
        final TableInfo _existingPullMsg = TableInfo.read(_db, "pull_msg");
        if (! _infoPullMsg.equals(_existingPullMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "pull_msg(com.torsalio.video.modules.push.data.model.pull.PullMessage).\n"
                  + " Expected:\n" + _infoPullMsg + "\n"
                  + " Found:\n" + _existingPullMsg);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eee1ab6b06aa602f1ccee0ab976a34bb", "ca44a736c87df2608be51ae411447d86");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper gets the database name and the open callback from the configuration, and its
    // factory decides the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only pull_msg is observed; there are no shadow tables and no views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pull_msg");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so either all rows go or none do.
      _db.execSQL("DELETE FROM `pull_msg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction. The checkpoint writes the WAL back into the main file.
      // VACUUM, which reclaims file space, runs only if no outer transaction is still open,
      // because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PullMessageDao pullMessageDao() {
    // A fast unsynchronized read of the volatile field, then a second check under the lock.
    // Concurrent first calls therefore create exactly one PullMessageDaoImpl.
    if (_pullMessageDao != null) {
      return _pullMessageDao;
    } else {
      synchronized(this) {
        if(_pullMessageDao == null) {
          _pullMessageDao = new PullMessageDaoImpl(this);
        }
        return _pullMessageDao;
      }
    }
  }
}
