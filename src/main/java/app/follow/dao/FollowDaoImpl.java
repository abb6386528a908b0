/*
 * Implements the follow_model data access on a RoomDatabase. Writes go through a shared INSERT OR
 * REPLACE adapter, and deletes match either the four key columns or uid alone. Reads come back as
 * a plain object or list, as LiveData, or as an RxJava Observable or Single. Every read binds its
 * arguments into a pooled RoomSQLiteQuery and maps each cursor row to a new FollowModel by looking
 * up its seven column indices by name. Blocking reads release the query once the cursor is closed,
 * while the deferred forms keep it bound for later runs and release it in the callable's finalize.
 * Every write runs in its own transaction, committed only when the statement returns without
 * throwing.
 */
package app.follow.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import follow.model.FollowModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides the FollowDao query and write methods against a concrete database; replaceAll alone
 * delegates its body back to the superclass and only adds the transaction around it.
 */
public final class FollowDaoImpl extends FollowDao {
  /**
   * Database that every statement, query and transaction here runs against; the three helpers
   * below are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes one model or a batch with INSERT OR REPLACE, so a row that conflicts with an existing
   * one on a unique constraint replaces it instead of failing the insert.
   */
  private final EntityInsertionAdapter<FollowModel> __insertionAdapterOfFollowModel;

  /**
   * Deletes by the four columns uid, author_id, country_code and language; authorImage, isFollowed
   * and status play no part in matching a row.
   */
  private final EntityDeletionOrUpdateAdapter<FollowModel> __deletionAdapterOfFollowModel;

  /**
   * A single statement reused across deleteByUid calls; each call must acquire it, bind its one
   * argument and release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  /**
   * Only builds the three statement helpers around the given database; no SQL runs here.
   */
  public FollowDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowModel = new EntityInsertionAdapter<FollowModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `follow_model` (`uid`,`author_id`,`author_image`,`country_code`,`language`,`is_followed`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowModel value) {
        // Placeholders are bound by 1-based position, so the order uid, author_id, author_image,
        // country_code, language, is_followed, status must stay in step with the column list in
        // the SQL string; a null string binds SQL NULL.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.authorId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.authorId);
        }
        if (value.authorImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.authorImage);
        }
        if (value.countryCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.countryCode);
        }
        if (value.language == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.language);
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which is the value the
        // is_followed = 1 filter in the list queries matches.
        _tmp = value.isFollowed ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // status is an int, widened to long for bindLong.
        stmt.bindLong(7, value.status);
      }
    };
    this.__deletionAdapterOfFollowModel = new EntityDeletionOrUpdateAdapter<FollowModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `follow_model` WHERE `uid` = ? AND `author_id` = ? AND `country_code` = ? AND `language` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowModel value) {
        // Positions 1 to 4 follow the WHERE clause order. A null field binds NULL, and because
        // column = NULL is never true in SQL, a model with any null key field deletes nothing.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.authorId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.authorId);
        }
        if (value.countryCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.countryCode);
        }
        if (value.language == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.language);
        }
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the four-column delete, this removes every row carrying the given uid, whatever
        // its author, country or language.
        final String _query = "delete from follow_model WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public int delete(final FollowModel followModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, 0 when no row matches all four key values.
      int _result = __deletionAdapterOfFollowModel.handle(followModel);
      // Reached only if the delete did not throw; without this mark, endTransaction rolls the
      // delete back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<FollowModel> followModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per model and returns the summed count, so an empty
      // list deletes nothing and returns 0; all deletes commit or roll back together.
      int _result = __deletionAdapterOfFollowModel.handleMultiple(followModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByUid(final String uid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and released in finally, so it
    // is handed back for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
    if (uid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed for this uid; a null uid binds NULL, uid = NULL matches
      // nothing, and 0 is returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement stays owned by this call until the
      // transaction is fully closed.
      __preparedStmtOfDeleteByUid.release(_stmt);
    }
  }

  @Override
  public FollowModel findByKey(final String uid, final String authorId, final String countryCode,
      final String language) {
    final String _sql = "SELECT * FROM follow_model WHERE uid = ? AND author_id = ? AND country_code = ? AND language = ?";
    // Takes a pooled query sized for exactly four arguments, one per placeholder in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (authorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, authorId);
    }
    _argIndex = 3;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 4;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once per cursor, so the mapping does not depend on the
      // column order SELECT * yields; a missing column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final FollowModel _result;
      // Only the first row is read, even if several match; with no matching row the method returns
      // null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new FollowModel();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.authorId = _cursor.getString(_cursorIndexOfAuthorId);
        _result.authorImage = _cursor.getString(_cursorIndexOfAuthorImage);
        _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.language = _cursor.getString(_cursorIndexOfLanguage);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
        _result.isFollowed = _tmp != 0;
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps sit in finally, so the cursor is closed and the pooled query returned even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FollowModel> findFollowed(final String uid, final List<String> countryCode,
      final String language) {
    // The SQL is built per call because the number of IN placeholders depends on the size of
    // countryCode.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM follow_model WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND country_code IN(");
    // countryCode must not be null, since size() is called on it directly. For ["US","DE"],
    // _inputSize is 2 and the SQL ends in IN(?,?) AND language = ? AND is_followed = 1.
    final int _inputSize = countryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND language = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_followed = 1");
    final String _sql = _stringBuilder.toString();
    // One slot for uid, one per country code, one for language; with two codes that is 4
    // arguments.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Country codes fill positions 2 through 1 + _inputSize in list order, so with two codes they
    // take positions 2 and 3.
    _argIndex = 2;
    for (String _item : countryCode) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Equals where the loop left off and always names the last slot; with two codes language binds
    // at position 4.
    _argIndex = 1 + _inputSize + 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Each row becomes a fresh FollowModel, so no matching rows gives an empty list, not null;
      // only rows with is_followed = 1 reach this loop.
      final List<FollowModel> _result = new ArrayList<FollowModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowModel _item_1;
        _item_1 = new FollowModel();
        _item_1.uid = _cursor.getString(_cursorIndexOfUid);
        _item_1.authorId = _cursor.getString(_cursorIndexOfAuthorId);
        _item_1.authorImage = _cursor.getString(_cursorIndexOfAuthorImage);
        _item_1.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item_1.language = _cursor.getString(_cursorIndexOfLanguage);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
        _item_1.isFollowed = _tmp != 0;
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FollowModel>> findFollowedLive(final String uid,
      final List<String> countryCode, final String language) {
    // Builds the same SQL and bindings as findFollowed; only the way the query is run differs.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM follow_model WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND country_code IN(");
    final int _inputSize = countryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND language = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_followed = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    // This query is not released on return, because the LiveData below keeps running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    for (String _item : countryCode) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The query runs only when the callable is invoked, and the LiveData runs it again each time
    // follow_model is invalidated by a write, reusing this bound statement; false means the read
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"follow_model"}, false, new Callable<List<FollowModel>>() {
      @Override
      public List<FollowModel> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, while the bound statement stays
        // alive for the next refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<FollowModel> _result = new ArrayList<FollowModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowModel _item_1;
            _item_1 = new FollowModel();
            _item_1.uid = _cursor.getString(_cursorIndexOfUid);
            _item_1.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            _item_1.authorImage = _cursor.getString(_cursorIndexOfAuthorImage);
            _item_1.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item_1.language = _cursor.getString(_cursorIndexOfLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
            _item_1.isFollowed = _tmp != 0;
            _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is only released with the callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter as findFollowed, but uid arrives as a primitive long, so there is no null branch
   * for it.
   */
  @Override
  public io.reactivex.Observable<List<FollowModel>> observeFollowed(final long uid,
      final List<String> countryCode, final String language) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM follow_model WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND country_code IN(");
    final int _inputSize = countryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND language = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_followed = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // uid is bound with bindLong rather than bindString, as the long parameter requires.
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    for (String _item : countryCode) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The Observable emits a fresh list each time follow_model is invalidated, running this
    // callable for every emission with the same bound statement.
    return RxRoom.createObservable(__db, false, new String[]{"follow_model"}, new Callable<List<FollowModel>>() {
      @Override
      public List<FollowModel> call() throws Exception {
        // A new cursor per emission, closed in finally, so a failing run does not leave a cursor
        // open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<FollowModel> _result = new ArrayList<FollowModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowModel _item_1;
            _item_1 = new FollowModel();
            _item_1.uid = _cursor.getString(_cursorIndexOfUid);
            _item_1.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            _item_1.authorImage = _cursor.getString(_cursorIndexOfAuthorImage);
            _item_1.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item_1.language = _cursor.getString(_cursorIndexOfLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
            _item_1.isFollowed = _tmp != 0;
            _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound statement is shared by every emission, so it goes back to the pool only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FollowModel>> loadFollowedSingle(final String uid,
      final List<String> countryCode, final String language) {
    // Same SQL and bindings as findFollowed; the read is deferred until the Single is subscribed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM follow_model WHERE uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND country_code IN(");
    final int _inputSize = countryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND language = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_followed = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    for (String _item : countryCode) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The Single runs the callable when subscribed and emits the list, which may be empty; unlike
    // the Observable form it does not watch the table.
    return RxRoom.createSingle(new Callable<List<FollowModel>>() {
      @Override
      public List<FollowModel> call() throws Exception {
        // Opens a cursor each time the callable runs and closes it in finally, even when mapping
        // fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<FollowModel> _result = new ArrayList<FollowModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowModel _item_1;
            _item_1 = new FollowModel();
            _item_1.uid = _cursor.getString(_cursorIndexOfUid);
            _item_1.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            _item_1.authorImage = _cursor.getString(_cursorIndexOfAuthorImage);
            _item_1.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item_1.language = _cursor.getString(_cursorIndexOfLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
            _item_1.isFollowed = _tmp != 0;
            _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query only when the callable is finalized, not after the Single
        // completes.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<FollowModel> findLiveByKey(final String uid, final String authorId,
      final String countryCode, final String language) {
    // Same four-column lookup as findByKey, deferred into a LiveData.
    final String _sql = "SELECT * FROM follow_model WHERE uid = ? AND author_id = ? AND country_code = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (authorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, authorId);
    }
    _argIndex = 3;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 4;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The LiveData emits null while no row matches, and a newly mapped FollowModel after each
    // change to follow_model.
    return __db.getInvalidationTracker().createLiveData(new String[]{"follow_model"}, false, new Callable<FollowModel>() {
      @Override
      public FollowModel call() throws Exception {
        // Runs on every refresh with the same bound statement; the cursor is closed each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final FollowModel _result;
          // As in findByKey, only the first matching row is mapped.
          if(_cursor.moveToFirst()) {
            _result = new FollowModel();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            _result.authorImage = _cursor.getString(_cursorIndexOfAuthorImage);
            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _result.language = _cursor.getString(_cursorIndexOfLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
            _result.isFollowed = _tmp != 0;
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<FollowModel> findSingleByKey(final String uid, final String authorId,
      final String countryCode, final String language) {
    final String _sql = "SELECT * FROM follow_model WHERE uid = ? AND author_id = ? AND country_code = ? AND language = ?";
    // Same four-column lookup as findByKey, deferred into a Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (authorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, authorId);
    }
    _argIndex = 3;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 4;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Runs the lookup when the Single is subscribed; there is no table observation.
    return RxRoom.createSingle(new Callable<FollowModel>() {
      @Override
      public FollowModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final FollowModel _result;
          if(_cursor.moveToFirst()) {
            _result = new FollowModel();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.authorId = _cursor.getString(_cursorIndexOfAuthorId);
            _result.authorImage = _cursor.getString(_cursorIndexOfAuthorImage);
            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _result.language = _cursor.getString(_cursorIndexOfLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
            _result.isFollowed = _tmp != 0;
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so no match becomes an EmptyResultSetException whose
          // message carries the SQL, delivered to subscribers as an error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void upsert(final FollowModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, a model that conflicts with an existing row replaces that row
      // instead of throwing.
      __insertionAdapterOfFollowModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<FollowModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the models in list order within one transaction, so a failure midway also rolls
      // back the rows already written; an empty list writes nothing.
      __insertionAdapterOfFollowModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void replaceAll(final String uid, final List<FollowModel> follows) {
    __db.beginTransaction();
    try {
      // If the base body throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // everything it wrote.
      super.replaceAll(uid, follows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
