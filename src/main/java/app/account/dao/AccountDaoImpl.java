/*
 * Maps account, linked third-party account and per-page reply count records between Room's SQLite
 * tables and Java objects, implementing the abstract AccountDao. The constructor builds one insert
 * adapter per entity, an update adapter for reply counts and three reusable whole-table DELETE
 * statements, all bound to the database passed in. Each write method runs its adapter or statement
 * inside a begin, mark-successful, end transaction, so a thrown error rolls the write back. Reads
 * either run once on the calling thread, building objects from a cursor and then closing it and
 * releasing the pooled query, or return LiveData that re-runs the same query whenever the
 * invalidation tracker reports a write to the named table. Account rows flatten an embedded
 * UserProfile into profile_-prefixed columns, with the interest list stored as JSON text through
 * StringListConverter.
 */
package app.account.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.account.data.model.Account2;
import app.account.data.model.PageReplyCount;
import app.account.data.model.UserProfile;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set in the constructor; the adapters and shared statements are built
 * once and reused on every call rather than recompiled per call.
 */
public final class AccountDaoImpl extends AccountDao {
    /**
     * Turns UserProfile.interest into the single TEXT value stored in profile_interest and back
     * again; it is used both when binding an insert and when reading an account row.
     */
    private final StringListConverter __converters = new StringListConverter();

    /**
     * Database that every adapter, statement and query here runs against; it also supplies the
     * transaction calls and the invalidation tracker behind the LiveData methods.
     */
    private final RoomDatabase __db;

    /**
     * Writes one Account2 as one account row, flattening its profile into the profile_ columns.
     */
    private final EntityInsertionAdapter<Account2> __insertionAdapterOfAccount;

    /**
     * Writes ThirdAccountInfo rows, turning an id of 0 into NULL in the SQL.
     */
    private final EntityInsertionAdapter<ThirdAccountInfo> __insertionAdapterOfThirdAccountInfo;

    /**
     * Writes one page_reply_number row per PageReplyCount.
     */
    private final EntityInsertionAdapter<PageReplyCount> __insertionAdapterOfPageReplyCount;

    /**
     * Updates an existing page_reply_number row located by its page_sequence_id.
     */
    private final EntityDeletionOrUpdateAdapter<PageReplyCount> __updateAdapterOfPageReplyCount;

    /**
     * Reusable whole-table DELETE; acquired per call and given back in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAccounts;

    private final SharedSQLiteStatement __preparedStmtOfDeleteThirdAccountInfos;

    private final SharedSQLiteStatement __preparedStmtOfDeletePageReplyNumbers;

    public AccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account2>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below: sid and the three token
                // fields are ?1 to ?4, the profile fields ?5 to ?18. OR REPLACE means a row that
                // clashes with an existing one on a unique constraint is deleted and this one
                // written in its place, instead of the insert failing.
                return "INSERT OR REPLACE INTO `account` (`sid`,`access_token`,`refresh_token`,`token_expires`,`profile_velvirio_id`,`profile_user_name`,`profile_bind_phone`,`profile_phone_number`,`profile_national_code`,`profile_user_desc`,`profile_head_portrait`,`profile_background`,`profile_user_type`,`profile_last_login`,`profile_status`,`profile_gender`,`profile_birthday`,`profile_interest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account2 value) {
                // Every nullable String goes through bindNull or bindString, because Android's
                // bindString does not take null.
                if (value.sid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.sid);
                }
                if (value.accessToken == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.accessToken);
                }
                if (value.refreshToken == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.refreshToken);
                }
                if (value.tokenExpires == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.tokenExpires);
                }
                final UserProfile _tmpProfile = value.profile;
                // A present profile always writes non-null values for bind_phone and last_login,
                // so when read back at least those columns are non-null and the profile is rebuilt
                // as an object even if every String in it was null.
                if (_tmpProfile != null) {
                    if (_tmpProfile.velvirioId == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpProfile.velvirioId);
                    }
                    if (_tmpProfile.userName == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpProfile.userName);
                    }
                    final int _tmp;
                    // Booleans are stored as integers, true as 1 and false as 0; the readers turn
                    // any non-zero value back into true.
                    _tmp = _tmpProfile.bindPhone ? 1 : 0;
                    stmt.bindLong(7, _tmp);
                    if (_tmpProfile.phoneNumber == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpProfile.phoneNumber);
                    }
                    if (_tmpProfile.nationalCode == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpProfile.nationalCode);
                    }
                    if (_tmpProfile.userDesc == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpProfile.userDesc);
                    }
                    if (_tmpProfile.headPortrait == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpProfile.headPortrait);
                    }
                    if (_tmpProfile.backgroundUrl == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpProfile.backgroundUrl);
                    }
                    if (_tmpProfile.userType == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpProfile.userType);
                    }
                    // lastLogin is bound directly as a long with no null branch.
                    stmt.bindLong(14, _tmpProfile.lastLogin);
                    if (_tmpProfile.status == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpProfile.status);
                    }
                    if (_tmpProfile.gender == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpProfile.gender);
                    }
                    if (_tmpProfile.birthday == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpProfile.birthday);
                    }
                    final String _tmp_1;
                    // The interest list is stored as the converter's JSON text; a null result from
                    // the converter is written as NULL.
                    _tmp_1 = __converters.fromStringList(_tmpProfile.interest);
                    if (_tmp_1 == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmp_1);
                    }
                } else {
                    // With no profile all fourteen profile columns are written as NULL, which is
                    // exactly the pattern the readers test for to restore profile as null.
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                }
            }
        };
        this.__insertionAdapterOfThirdAccountInfo = new EntityInsertionAdapter<ThirdAccountInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an object whose thirdAccountId is
                // still 0 lets SQLite assign the key if that column is an INTEGER PRIMARY KEY,
                // while a non-zero id can hit and replace the row already holding it.
                return "INSERT OR REPLACE INTO `third_account_info` (`thirdAccountId`,`user_id`,`name`,`account_type`,`identifier`,`portrait`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ThirdAccountInfo value) {
                stmt.bindLong(1, value.thirdAccountId);
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.thirdAccountType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.thirdAccountType);
                }
                if (value.identifier == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.identifier);
                }
                if (value.portrait == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.portrait);
                }
            }
        };
        this.__insertionAdapterOfPageReplyCount = new EntityInsertionAdapter<PageReplyCount>(__db) {
            @Override
            public String createQuery() {
                // Both columns are plain integers; OR REPLACE overwrites a stored count that
                // clashes on a unique constraint instead of failing.
                return "INSERT OR REPLACE INTO `page_reply_number` (`page_sequence_id`,`reply_number`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageReplyCount value) {
                stmt.bindLong(1, value.pageSequenceId);
                stmt.bindLong(2, value.replyNumber);
            }
        };
        this.__updateAdapterOfPageReplyCount = new EntityDeletionOrUpdateAdapter<PageReplyCount>(__db) {
            @Override
            public String createQuery() {
                // Only the row whose page_sequence_id equals the object's id is changed; an id
                // with no stored row matches nothing and nothing is inserted, so a new count has
                // to go through insertPageReplyNumber. OR ABORT makes a constraint clash fail the
                // statement.
                return "UPDATE OR ABORT `page_reply_number` SET `page_sequence_id` = ?,`reply_number` = ? WHERE `page_sequence_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PageReplyCount value) {
                stmt.bindLong(1, value.pageSequenceId);
                stmt.bindLong(2, value.replyNumber);
                // ?3 repeats the id already bound to ?1, so the key is rewritten to its own value
                // and in effect only reply_number changes.
                stmt.bindLong(3, value.pageSequenceId);
            }
        };
        this.__preparedStmtOfDeleteAccounts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every account row is removed.
                final String _query = "DELETE from account";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteThirdAccountInfos = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every third_account_info row is removed, for all users.
                final String _query = "DELETE from third_account_info";
                return _query;
            }
        };
        this.__preparedStmtOfDeletePageReplyNumbers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every stored reply count is removed.
                final String _query = "DELETE from page_reply_number";
                return _query;
            }
        };
    }

    @Override
    public void insertAccount(final Account2 info) {
        // Checks, before any work, that this blocking call is not made from a suspending
        // transaction's context.
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccount.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertThirdAccountInfos(final List<ThirdAccountInfo> userInfos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items are written in one transaction, so a failure on any element also undoes
            // the items of this call already inserted; an empty list writes nothing.
            __insertionAdapterOfThirdAccountInfo.insert(userInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertPageReplyNumber(final PageReplyCount info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPageReplyCount.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updatePageReplyNumber(final PageReplyCount info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of matched rows that handle returns is not passed back, so a caller cannot
            // tell from this method whether the id existed.
            __updateAdapterOfPageReplyCount.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updatePageReplyNumbers(final List<PageReplyCount> countList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element inside this one transaction;
            // elements whose id has no stored row change nothing, and a throw undoes the earlier
            // elements' updates.
            __updateAdapterOfPageReplyCount.handleMultiple(countList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAccounts() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and released in the finally
        // block after endTransaction, so it is given back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccounts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAccounts.release(_stmt);
        }
    }

    @Override
    public void deleteThirdAccountInfos() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteThirdAccountInfos.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteThirdAccountInfos.release(_stmt);
        }
    }

    @Override
    public int deletePageReplyNumbers() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageReplyNumbers.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; with three stored counts
            // this returns 3, with an empty table 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePageReplyNumbers.release(_stmt);
        }
    }

    // Runs the inherited implementation inside a single transaction.
    @Override
    public void clearAllData() {
        // Any transactional DAO calls the inherited body makes nest inside this transaction, so if
        // the body throws, endTransaction rolls all of them back together instead of leaving some
        // tables cleared.
        __db.beginTransaction();
        try {
            super.clearAllData();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the inherited implementation inside a single transaction.
    @Override
    public void saveAccount(final Account2 account) {
        // The inherited body's writes commit only if it returns normally; an exception skips
        // setTransactionSuccessful and nothing from this save is kept.
        __db.beginTransaction();
        try {
            super.saveAccount(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Account2 queryAccount() {
        // The pooled query has no arguments; limit 1 means at most one row is read however many
        // account rows are stored.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from account limit 1", 0);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before any row is read; a column missing
            // from the table throws instead of reading a wrong index.
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
            final int _cursorIndexOfTokenExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expires");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_velvirio_id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_name");
            final int _cursorIndexOfBindPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bind_phone");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_phone_number");
            final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_national_code");
            final int _cursorIndexOfUserDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_desc");
            final int _cursorIndexOfHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_head_portrait");
            final int _cursorIndexOfProfileBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_background");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_type");
            final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_login");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_status");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_birthday");
            final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_interest");
            final Account2 _result;
            // An empty account table leaves moveToFirst false and the method returns null.
            if(_cursor.moveToFirst()) {
                final UserProfile _tmpProfile;
                // UserProfile is rebuilt only if at least one of the fourteen profile columns is
                // non-null. A row written with profile null has all of them NULL and gives profile
                // null; a row where only bind_phone holds 0 still gives a profile with bindPhone
                // false and every String null.
                if (!(_cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfBindPhone) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfNationalCode) && _cursor.isNull(_cursorIndexOfUserDesc) && _cursor.isNull(_cursorIndexOfHeadPortrait) && _cursor.isNull(_cursorIndexOfProfileBackground) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfLastLogin) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfInterest))) {
                    _tmpProfile = new UserProfile();
                    _tmpProfile.velvirioId = _cursor.getString(_cursorIndexOfAccountId);
                    _tmpProfile.userName = _cursor.getString(_cursorIndexOfUserName);
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfBindPhone);
                    // Any non-zero stored value reads as true, for example 1 becomes true and 0
                    // false.
                    _tmpProfile.bindPhone = _tmp != 0;
                    _tmpProfile.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                    _tmpProfile.nationalCode = _cursor.getString(_cursorIndexOfNationalCode);
                    _tmpProfile.userDesc = _cursor.getString(_cursorIndexOfUserDesc);
                    _tmpProfile.headPortrait = _cursor.getString(_cursorIndexOfHeadPortrait);
                    _tmpProfile.backgroundUrl = _cursor.getString(_cursorIndexOfProfileBackground);
                    _tmpProfile.userType = _cursor.getString(_cursorIndexOfUserType);
                    _tmpProfile.lastLogin = _cursor.getLong(_cursorIndexOfLastLogin);
                    _tmpProfile.status = _cursor.getString(_cursorIndexOfStatus);
                    _tmpProfile.gender = _cursor.getString(_cursorIndexOfGender);
                    _tmpProfile.birthday = _cursor.getString(_cursorIndexOfBirthday);
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfInterest);
                    // The stored JSON text is parsed back into the interest list by the shared
                    // converter.
                    _tmpProfile.interest = __converters.toStringList(_tmp_1);
                } else {
                    _tmpProfile = null;
                }
                // The session fields are read whether or not a profile was rebuilt.
                _result = new Account2();
                _result.sid = _cursor.getString(_cursorIndexOfSid);
                _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
                _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                _result.tokenExpires = _cursor.getString(_cursorIndexOfTokenExpires);
                _result.profile = _tmpProfile;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if reading throws; the
            // released query must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<Account2> observeAccount() {
        // The query is acquired once here and reused by every re-run of the callable below; it is
        // released only when the callable is finalized, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from account limit 1", 0);
        // The LiveData re-runs call whenever a write to the account table is reported; false means
        // the query is not wrapped in a transaction. It emits null while the table is empty.
        return __db.getInvalidationTracker().createLiveData(new String[]{"account"}, false, new Callable<Account2>() {
            @Override
            public Account2 call() throws Exception {
                // Each run opens and closes its own cursor but leaves the shared query alone so
                // the next run can reuse it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
                    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
                    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
                    final int _cursorIndexOfTokenExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "token_expires");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_velvirio_id");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_name");
                    final int _cursorIndexOfBindPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_bind_phone");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_phone_number");
                    final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_national_code");
                    final int _cursorIndexOfUserDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_desc");
                    final int _cursorIndexOfHeadPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_head_portrait");
                    final int _cursorIndexOfProfileBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_background");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_type");
                    final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_login");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_status");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
                    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_birthday");
                    final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_interest");
                    final Account2 _result;
                    // Same mapping as queryAccount: no row gives null, and an all-NULL profile
                    // gives a null profile.
                    if(_cursor.moveToFirst()) {
                        final UserProfile _tmpProfile;
                        if (!(_cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfBindPhone) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfNationalCode) && _cursor.isNull(_cursorIndexOfUserDesc) && _cursor.isNull(_cursorIndexOfHeadPortrait) && _cursor.isNull(_cursorIndexOfProfileBackground) && _cursor.isNull(_cursorIndexOfUserType) && _cursor.isNull(_cursorIndexOfLastLogin) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfBirthday) && _cursor.isNull(_cursorIndexOfInterest))) {
                            _tmpProfile = new UserProfile();
                            _tmpProfile.velvirioId = _cursor.getString(_cursorIndexOfAccountId);
                            _tmpProfile.userName = _cursor.getString(_cursorIndexOfUserName);
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfBindPhone);
                            _tmpProfile.bindPhone = _tmp != 0;
                            _tmpProfile.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            _tmpProfile.nationalCode = _cursor.getString(_cursorIndexOfNationalCode);
                            _tmpProfile.userDesc = _cursor.getString(_cursorIndexOfUserDesc);
                            _tmpProfile.headPortrait = _cursor.getString(_cursorIndexOfHeadPortrait);
                            _tmpProfile.backgroundUrl = _cursor.getString(_cursorIndexOfProfileBackground);
                            _tmpProfile.userType = _cursor.getString(_cursorIndexOfUserType);
                            _tmpProfile.lastLogin = _cursor.getLong(_cursorIndexOfLastLogin);
                            _tmpProfile.status = _cursor.getString(_cursorIndexOfStatus);
                            _tmpProfile.gender = _cursor.getString(_cursorIndexOfGender);
                            _tmpProfile.birthday = _cursor.getString(_cursorIndexOfBirthday);
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfInterest);
                            _tmpProfile.interest = __converters.toStringList(_tmp_1);
                        } else {
                            _tmpProfile = null;
                        }
                        _result = new Account2();
                        _result.sid = _cursor.getString(_cursorIndexOfSid);
                        _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        _result.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        _result.tokenExpires = _cursor.getString(_cursorIndexOfTokenExpires);
                        _result.profile = _tmpProfile;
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
    public List<ThirdAccountInfo> queryThirdAccountInfos(final String userId) {
        // A null userId binds NULL, and in SQL user_id = NULL is never true, so a null argument
        // returns an empty list rather than rows whose user_id is NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from third_account_info where user_id = ?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfThirdAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdAccountId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfThirdAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            // The list is sized to the row count up front; with no matching rows the result is an
            // empty list, never null.
            final List<ThirdAccountInfo> _result = new ArrayList<ThirdAccountInfo>(_cursor.getCount());
            // moveToNext starts before the first row, so each row is visited once, in whatever
            // order SQLite returns since the query has no ORDER BY.
            while(_cursor.moveToNext()) {
                final ThirdAccountInfo _item;
                _item = new ThirdAccountInfo();
                _item.thirdAccountId = _cursor.getInt(_cursorIndexOfThirdAccountId);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.thirdAccountType = _cursor.getString(_cursorIndexOfThirdAccountType);
                _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
                _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ThirdAccountInfo>> observeThirdAccountInfos() {
        // Returns rows for every user, and re-queries after any write to third_account_info.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from third_account_info", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"third_account_info"}, false, new Callable<List<ThirdAccountInfo>>() {
            @Override
            public List<ThirdAccountInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfThirdAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdAccountId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfThirdAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_type");
                    final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
                    final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
                    final List<ThirdAccountInfo> _result = new ArrayList<ThirdAccountInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ThirdAccountInfo _item;
                        _item = new ThirdAccountInfo();
                        _item.thirdAccountId = _cursor.getInt(_cursorIndexOfThirdAccountId);
                        _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        _item.name = _cursor.getString(_cursorIndexOfName);
                        _item.thirdAccountType = _cursor.getString(_cursorIndexOfThirdAccountType);
                        _item.identifier = _cursor.getString(_cursorIndexOfIdentifier);
                        _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
                        _result.add(_item);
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
    public LiveData<PageReplyCount> queryPageReplyNumber(final int pageSequenceId) {
        // The id is bound once when the LiveData is created, so the result always watches that one
        // id; a write to any row of the table triggers a re-query, even one for another id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from page_reply_number WHERE page_sequence_id = ?", 1);
        _statement.bindLong(1, pageSequenceId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"page_reply_number"}, false, new Callable<PageReplyCount>() {
            @Override
            public PageReplyCount call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPageSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_sequence_id");
                    final int _cursorIndexOfReplyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_number");
                    final PageReplyCount _result;
                    // A missing id leaves the cursor empty and the LiveData emits null.
                    if(_cursor.moveToFirst()) {
                        _result = new PageReplyCount();
                        _result.pageSequenceId = _cursor.getInt(_cursorIndexOfPageSequenceId);
                        _result.replyNumber = _cursor.getInt(_cursorIndexOfReplyNumber);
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
    public List<PageReplyCount> queryPageReplyNumbers() {
        // Rows come back sorted by id, for example ids stored as 3, 1, 2 are returned as 1, 2, 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from page_reply_number ORDER BY page_sequence_id ASC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPageSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_sequence_id");
            final int _cursorIndexOfReplyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_number");
            // An empty table gives an empty list, not null.
            final List<PageReplyCount> _result = new ArrayList<PageReplyCount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PageReplyCount _item;
                _item = new PageReplyCount();
                _item.pageSequenceId = _cursor.getInt(_cursorIndexOfPageSequenceId);
                _item.replyNumber = _cursor.getInt(_cursorIndexOfReplyNumber);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
