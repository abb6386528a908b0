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
  // volatile with the double-checked lock in adDao gives one DAO per database object.
  private volatile SelfAdDao _adDao;

  @Override
  public c.h0.a.d_2 createOpenHelper(c.e0.d_2 configuration) {
    // The 1 here matches version = 1 in the annotation on AdCenterDatabase.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.a_2(1) {
      @Override
      public void createAllTables(c.h0.a.c_2 _db) {
        // The columns must match the map in onValidateSchema, or validation fails on open. `group`
        // is quoted because GROUP is an SQL keyword.
        _db.B("CREATE TABLE IF NOT EXISTS `self_ad` (`adId` INTEGER NOT NULL, `newsId` INTEGER NOT NULL, `name` TEXT, `copy` TEXT, `image` TEXT, `imageMd5` TEXT, `video` TEXT, `videoMd5` TEXT, `duration` INTEGER NOT NULL, `jumpUrl` TEXT, `jumpName` TEXT, `startTime` INTEGER NOT NULL, `expiredTime` INTEGER NOT NULL, `group` TEXT, `style` INTEGER NOT NULL, `position` INTEGER NOT NULL, `module` TEXT, `nickName` TEXT, `headProfile` TEXT, `ecpm` REAL NOT NULL, `type` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `track` TEXT, `online` INTEGER NOT NULL, `feedStyle` INTEGER NOT NULL, `adModule` TEXT, PRIMARY KEY(`adId`))");
        _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash argument at the end of this
        // callback; change both together.
        _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6808d3ddf5cb1092107fa073fe6e1150')");
      }

      @Override
      public void dropAllTables(c.h0.a.c_2 _db) {
        _db.B("DROP TABLE IF EXISTS `self_ad`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(c.h0.a.c_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(c.h0.a.c_2 _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so they see the
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(c.h0.a.c_2 _db) {
        c.e0.x0.c_2.b(_db);
      }

      @Override
      public RoomOpenHelper.b_2 onValidateSchema(c.h0.a.c_2 _db) {
        // Capacity 27 equals the number of columns put below.
        final HashMap<String, TableInfo.a_2> _columnsSelfAd = new HashMap<String, TableInfo.a_2>(27);
        // The fourth argument is 1 only for adId, the single primary key column, and 0 for every
        // other column.
        _columnsSelfAd.put("adId", new TableInfo.a_2("adId", "INTEGER", true, 1, null, 1));
        _columnsSelfAd.put("newsId", new TableInfo.a_2("newsId", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("name", new TableInfo.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("copy", new TableInfo.a_2("copy", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("image", new TableInfo.a_2("image", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("imageMd5", new TableInfo.a_2("imageMd5", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("video", new TableInfo.a_2("video", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("videoMd5", new TableInfo.a_2("videoMd5", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("duration", new TableInfo.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("jumpUrl", new TableInfo.a_2("jumpUrl", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("jumpName", new TableInfo.a_2("jumpName", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("startTime", new TableInfo.a_2("startTime", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("expiredTime", new TableInfo.a_2("expiredTime", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("group", new TableInfo.a_2("group", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("style", new TableInfo.a_2("style", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("position", new TableInfo.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("module", new TableInfo.a_2("module", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("nickName", new TableInfo.a_2("nickName", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("headProfile", new TableInfo.a_2("headProfile", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("ecpm", new TableInfo.a_2("ecpm", "REAL", true, 0, null, 1));
        _columnsSelfAd.put("type", new TableInfo.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("height", new TableInfo.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("width", new TableInfo.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("track", new TableInfo.a_2("track", "TEXT", false, 0, null, 1));
        _columnsSelfAd.put("online", new TableInfo.a_2("online", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("feedStyle", new TableInfo.a_2("feedStyle", "INTEGER", true, 0, null, 1));
        _columnsSelfAd.put("adModule", new TableInfo.a_2("adModule", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.b_2> _foreignKeysSelfAd = new HashSet<TableInfo.b_2>(0);
        final HashSet<TableInfo.d_2> _indicesSelfAd = new HashSet<TableInfo.d_2>(0);
        final TableInfo _infoSelfAd = new TableInfo("self_ad", _columnsSelfAd, _foreignKeysSelfAd, _indicesSelfAd);
        final TableInfo _existingSelfAd = TableInfo.a(_db, "self_ad");
        // Any difference in columns, foreign keys or indices fails validation. The message names
        // the table and bean and shows both the expected and the found schema.
        if (!_infoSelfAd.equals(_existingSelfAd)) {
          return new RoomOpenHelper.b_2(false, "self_ad(ad.data.bean.SelfAdBean).\n"
                  + " Expected:\n" + _infoSelfAd + "\n"
                  + " Found:\n" + _existingSelfAd);
        }
        return new RoomOpenHelper.b_2(true, null);
      }

      @Override
      public void onPostMigrate(c.h0.a.c_2 _db) {
      }
    }, "6808d3ddf5cb1092107fa073fe6e1150", "8b40c2a40fd3ee4a656fe8b06ce77382");
    final c.h0.a.d_2.b_2 _sqliteConfig = c.h0.a.d_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // self_ad is the only table tracked; the shadow and view maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "self_ad");
  }

  @Override
  public void clearAllTables() {
    // Fails if called on the main thread, since the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final c.h0.a.c_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; the finally block ends it even if the delete throws.
      super.beginTransaction();
      _db.B("DELETE FROM `self_ad`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The result is closed at once; only the checkpoint's effect is wanted.
      _db.Q0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it runs only after endTransaction and
      // only when _db.x1() is false.
      if (!_db.x1()) {
        _db.B("VACUUM");
      }
    }
  }

  @Override
  public SelfAdDao adDao() {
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
