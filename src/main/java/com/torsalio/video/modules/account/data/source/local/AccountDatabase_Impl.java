/*
 * Implements AccountDatabase on SQLite through Room's open helper: createOpenHelper supplies the
 * table DDL, the schema check and the lifecycle hooks, createInvalidationTracker names the three
 * tables whose changes notify observers, and clearAllTables empties them. Room calls
 * createOpenHelper while building the database; on a new file the delegate creates the tables, on
 * a version change migrations run after onPreMigrate, and onValidateSchema then compares the live
 * tables with the expected column lists before onPostMigrate. The DDL, the validation maps and the
 * entity classes must agree, or opening fails with a schema mismatch. accountDao lazily creates
 * one DAO per database.
 */
package com.torsalio.video.modules.account.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.account.dao.AccountDao;
import app.account.dao.AccountDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AccountDatabase_Impl extends AccountDatabase {
  /**
   * volatile backs the double-checked locking in accountDao so a published DAO is seen fully
   * constructed.
   */
  private volatile AccountDao daoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) carries the schema version, which must equal the version in AccountDatabase's
    // @Database annotation; the two strings after the delegate are the identity hash and the
    // legacy hash that RoomOpenHelper checks against the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and NOT NULL flags must line up with the account entries in
        // onValidateSchema; the three profile columns added by MIGRATION_1_2 appear here too, so a
        // fresh install and a migrated file end with the same table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`sid` TEXT NOT NULL, `access_token` TEXT, `refresh_token` TEXT, `token_expires` TEXT, `profile_velvirio_id` TEXT, `profile_user_name` TEXT, `profile_bind_phone` INTEGER, `profile_phone_number` TEXT, `profile_national_code` TEXT, `profile_user_desc` TEXT, `profile_head_portrait` TEXT, `profile_background` TEXT, `profile_user_type` TEXT, `profile_last_login` INTEGER, `profile_status` TEXT, `profile_gender` TEXT, `profile_birthday` TEXT, `profile_interest` TEXT, PRIMARY KEY(`sid`))");
        // AUTOINCREMENT matches the autoGenerate primary key on ThirdAccountInfo; every other
        // column allows NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `third_account_info` (`thirdAccountId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `name` TEXT, `account_type` TEXT, `identifier` TEXT, `portrait` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `page_reply_number` (`page_sequence_id` INTEGER NOT NULL, `reply_number` INTEGER NOT NULL, PRIMARY KEY(`page_sequence_id`))");
        // room_master_table keeps a single row, id 42, whose identity_hash is compared on each
        // open; INSERT OR REPLACE keeps it a single row when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '582c86cfcb15369198bb3c4b102d010d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by the destructive fallback: drops the three entity tables but leaves
        // room_master_table, then notifies each callback registered with addCallback through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        _db.execSQL("DROP TABLE IF EXISTS `third_account_info`");
        _db.execSQL("DROP TABLE IF EXISTS `page_reply_number`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables are created on a new file, forwarding to each callback added with
        // addCallback, including the one from AccountDatabase.getInstance.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the RoomDatabase base class and starts the invalidation
        // tracker on it before any callback's onOpen runs, so callbacks see a database ready for
        // tracked queries.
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
        // Removes Room's full-text-search sync triggers before migrations alter tables; this
        // schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there is no post-migration work; RoomOpenHelper has already validated
      // the schema before calling this.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, declared type, NOT NULL flag and position in the primary key, 0
        // when not part of it; only sid is non-null, at key position 1, and the map is sized for
        // the 18 columns.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(18);
        _columnsAccount.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("token_expires", new TableInfo.Column("token_expires", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_velvirio_id", new TableInfo.Column("profile_velvirio_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_user_name", new TableInfo.Column("profile_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_bind_phone", new TableInfo.Column("profile_bind_phone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_phone_number", new TableInfo.Column("profile_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_national_code", new TableInfo.Column("profile_national_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_user_desc", new TableInfo.Column("profile_user_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_head_portrait", new TableInfo.Column("profile_head_portrait", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_background", new TableInfo.Column("profile_background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_user_type", new TableInfo.Column("profile_user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_last_login", new TableInfo.Column("profile_last_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_status", new TableInfo.Column("profile_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_gender", new TableInfo.Column("profile_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_birthday", new TableInfo.Column("profile_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profile_interest", new TableInfo.Column("profile_interest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the live table must have neither for equals to
        // succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // TableInfo.read inspects the table as it exists in the file; any difference in columns,
        // types, nullability or key positions makes equals false.
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        // Returning false makes RoomOpenHelper throw, so the database does not open; the check
        // stops at the first mismatching table and the message prints the expected and found
        // layouts.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.torsalio.video.modules.account.data.bean.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsThirdAccountInfo = new HashMap<String, TableInfo.Column>(6);
        // thirdAccountId is the only non-null column and the sole primary key part, matching the
        // AUTOINCREMENT column in createAllTables.
        _columnsThirdAccountInfo.put("thirdAccountId", new TableInfo.Column("thirdAccountId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdAccountInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdAccountInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdAccountInfo.put("account_type", new TableInfo.Column("account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdAccountInfo.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdAccountInfo.put("portrait", new TableInfo.Column("portrait", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirdAccountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThirdAccountInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThirdAccountInfo = new TableInfo("third_account_info", _columnsThirdAccountInfo, _foreignKeysThirdAccountInfo, _indicesThirdAccountInfo);
        final TableInfo _existingThirdAccountInfo = TableInfo.read(_db, "third_account_info");
        if (! _infoThirdAccountInfo.equals(_existingThirdAccountInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "third_account_info(com.torsalio.video.modules.account.data.bean.ThirdAccountInfo).\n"
                  + " Expected:\n" + _infoThirdAccountInfo + "\n"
                  + " Found:\n" + _existingThirdAccountInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPageReplyNumber = new HashMap<String, TableInfo.Column>(2);
        // Both columns are NOT NULL here, matching the DDL, with page_sequence_id as the whole
        // primary key.
        _columnsPageReplyNumber.put("page_sequence_id", new TableInfo.Column("page_sequence_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageReplyNumber.put("reply_number", new TableInfo.Column("reply_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageReplyNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageReplyNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageReplyNumber = new TableInfo("page_reply_number", _columnsPageReplyNumber, _foreignKeysPageReplyNumber, _indicesPageReplyNumber);
        final TableInfo _existingPageReplyNumber = TableInfo.read(_db, "page_reply_number");
        if (! _infoPageReplyNumber.equals(_existingPageReplyNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "page_reply_number(com.torsalio.video.modules.account.data.bean.PageReplyNumber).\n"
                  + " Expected:\n" + _infoPageReplyNumber + "\n"
                  + " Found:\n" + _existingPageReplyNumber);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "582c86cfcb15369198bb3c4b102d010d", "eb783acb4b3da37eeac1474c76a8b924");
    // The file name comes from the configuration, which getInstance set to account.db, and the
    // RoomOpenHelper above is installed as the callback that receives create, upgrade and open
    // events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the SQLite implementation behind the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker watches only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","third_account_info","page_reply_number");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were allowed, since the deletes
    // and VACUUM do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs run in one transaction, so either all tables are emptied or, on an
      // exception, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `third_account_info`");
      _db.execSQL("DELETE FROM `page_reply_number`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on failure; a full WAL checkpoint then copies logged pages into
      // the main file, and VACUUM, which SQLite rejects inside a transaction, runs only when no
      // outer transaction is still open, shrinking the file after the deletes.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // Lock-free fast path once the DAO exists; the second null check inside synchronized keeps two
    // racing threads from each creating a DAO.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new AccountDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
