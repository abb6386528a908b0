/*
 * Room implementation of AdCenterDatabase. It builds the SQLite open helper, whose delegate
 * creates, drops, opens and validates the self_ad table, sets up change tracking for that table,
 * and creates the DAO once. The delegate's hooks pass events on to the callbacks registered on the
 * builder, such as the one added in getInstance. clearAllTables empties the table in a
 * transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package ad.persistence.db;

import ad.persistence.selfad.SelfAdDao;
import ad.persistence.selfad.SelfAdDaoImpl;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdCenterDatabase_Impl extends AdCenterDatabase {
  // volatile, so the unlocked first read in adDao sees a fully built instance.
  private volatile SelfAdDao _adDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The two strings after the delegate are the
    // schema identity hashes that Room checks against the value stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Columns, types and NOT NULL flags here must match the map in onValidateSchema, or
        // opening an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `self_ad` (`adId` INTEGER NOT NULL, `newsId` INTEGER NOT NULL, `name` TEXT, `copy` TEXT, `image` TEXT, `imageMd5` TEXT, `video` TEXT, `videoMd5` TEXT, `duration` INTEGER NOT NULL, `jumpUrl` TEXT, `jumpName` TEXT, `startTime` INTEGER NOT NULL, `expiredTime` INTEGER NOT NULL, `group` TEXT, `style` INTEGER NOT NULL, `position` INTEGER NOT NULL, `module` TEXT, `nickName` TEXT, `headProfile` TEXT, `ecpm` REAL NOT NULL, `type` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `track` TEXT, `online` INTEGER NOT NULL, `feedStyle` INTEGER NOT NULL, `adModule` TEXT, PRIMARY KEY(`adId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42 so that a later open can tell whether the schema has
        // changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6808d3ddf5cb1092107fa073fe6e1150')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops only self_ad, then tells each registered callback about the destructive migration
        // that fallbackToDestructiveMigration allows.
        _db.execSQL("DROP TABLE IF EXISTS `self_ad`");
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
        // The database is stored and change tracking set up before the onOpen callbacks run, so
        // those callbacks see a ready database.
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
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected schema of 27 columns: adId is primary-key position 1 and every other column is
        // 0, and the columns marked true are the NOT NULL INTEGER and REAL columns of
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSelfAd = new HashMap<String, TableInfo.Column>(27);
        _columnsSelfAd.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1, null, 1));
        _columnsSelfAd.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("copy", new TableInfo.Column("copy", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("imageMd5", new TableInfo.Column("imageMd5", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("videoMd5", new TableInfo.Column("videoMd5", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("jumpUrl", new TableInfo.Column("jumpUrl", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("jumpName", new TableInfo.Column("jumpName", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("expiredTime", new TableInfo.Column("expiredTime", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("module", new TableInfo.Column("module", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("headProfile", new TableInfo.Column("headProfile", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("ecpm", new TableInfo.Column("ecpm", "REAL", true, 0, null, 1));
        _columnsSelfAd.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("track", new TableInfo.Column("track", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("feedStyle", new TableInfo.Column("feedStyle", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("adModule", new TableInfo.Column("adModule", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelfAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelfAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelfAd = new TableInfo("self_ad", _columnsSelfAd, _foreignKeysSelfAd, _indicesSelfAd);
        // Reads the live table from the file; any difference in columns, foreign keys or indices
        // returns a failure whose message lists both versions.
        final TableInfo _existingSelfAd = TableInfo.read(_db, "self_ad");
        if (!_infoSelfAd.equals(_existingSelfAd)) {
          return new RoomOpenHelper.ValidationResult(false, "self_ad(ad.data.bean.SelfAdBean).\n"
                  + " Expected:\n" + _infoSelfAd + "\n"
                  + " Found:\n" + _existingSelfAd);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "6808d3ddf5cb1092107fa073fe6e1150", "8b40c2a40fd3ee4a656fe8b06ce77382");
    // Wraps the delegate in a helper configuration with the database name, built by whichever
    // factory the configuration supplies.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only self_ad is tracked for changes; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "self_ad");
  }

  @Override
  public void clearAllTables() {
    // Throws if it is called on the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful marks the delete for commit; endTransaction in finally commits
      // it, or rolls it back if the delete threw.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `self_ad`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies pending log pages into the main file before VACUUM compacts
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it runs only after endTransaction and
      // only when _db.inTransaction() is false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SelfAdDao adDao() {
    // Fast path without a lock, then a second check under this instance's monitor, so only one
    // SelfAdDaoImpl is ever created.
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new SelfAdDaoImpl(this);
        }
        return _adDao;
      }
    }
  }
}
