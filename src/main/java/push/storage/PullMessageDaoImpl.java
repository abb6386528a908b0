/*
 * Implements PullMessageDao against a RoomDatabase. The constructor prepares an insertion adapter,
 * an update adapter and a shared delete statement, each binding PullMessage fields to placeholders
 * in column order; the two queries build their statements on each call. Every write runs inside a
 * transaction that is marked successful only after the statement finishes, so an exception leaves
 * endTransaction to roll back. Reads map each cursor row into a new PullMessage, converting the
 * extra column through the same ExtraConverter used on writes. Every method first asserts it is
 * not inside a suspending transaction.
 */
package push.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import push.pull.PullMessage;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PullMessageDaoImpl extends PullMessageDao {
    // Database on which every statement and transaction in this class runs.
    private final RoomDatabase __db;

    // Binds all eleven columns for INSERT OR ABORT, so inserting a messageId that is already
    // stored fails with a constraint error instead of replacing the row.
    private final EntityInsertionAdapter<PullMessage> __insertionAdapterOfPullMessage;

    // Binds the eleven SET columns plus messageId a second time for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<PullMessage> __updateAdapterOfPullMessage;

    // Reusable delete statement: acquire hands out a compiled statement and release returns it, so
    // each acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

    // One converter instance serves both the write bindings and the cursor reads, so extra text
    // round-trips the same way in both directions.
    private final ExtraConverter __extraConverter = new ExtraConverter();

    public PullMessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPullMessage = new EntityInsertionAdapter<PullMessage>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 11 follow this column list, so a new column has to be added
                // here and in bind at the same position.
                return "INSERT OR ABORT INTO `pull_msg` (`message_id`,`message_type`,`style`,`content`,`small_img`,`link`,`push_time`,`expire_time`,`extra`,`status`,`extra_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PullMessage value) {
                // Each String field goes through bindNull when null and bindString otherwise; ints
                // and longs are bound directly.
                if (value.messageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.messageId);
                }
                stmt.bindLong(2, value.messageType);
                stmt.bindLong(3, value.style);
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                if (value.smallImg == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.smallImg);
                }
                if (value.link == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.link);
                }
                stmt.bindLong(7, value.pushTime);
                stmt.bindLong(8, value.expireTime);
                final String _tmp;
                // A null extra becomes an empty string from the converter, not SQL NULL; reading
                // that row back gives getString "" and fromJson turns it into null again.
                _tmp = __extraConverter.toJson(value.extra);
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                // Rows written with status 0 are the ones getPendingMessages returns.
                stmt.bindLong(10, value.status);
                if (value.extraId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.extraId);
                }
            }
        };
        this.__updateAdapterOfPullMessage = new EntityDeletionOrUpdateAdapter<PullMessage>(__db) {
            @Override
            public String createQuery() {
                // The row is matched on message_id through the twelfth placeholder, so an object
                // whose messageId has no stored row changes nothing.
                return "UPDATE OR ABORT `pull_msg` SET `message_id` = ?,`message_type` = ?,`style` = ?,`content` = ?,`small_img` = ?,`link` = ?,`push_time` = ?,`expire_time` = ?,`extra` = ?,`status` = ?,`extra_id` = ? WHERE `message_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PullMessage value) {
                if (value.messageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.messageId);
                }
                stmt.bindLong(2, value.messageType);
                stmt.bindLong(3, value.style);
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                if (value.smallImg == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.smallImg);
                }
                if (value.link == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.link);
                }
                stmt.bindLong(7, value.pushTime);
                stmt.bindLong(8, value.expireTime);
                final String _tmp;
                _tmp = __extraConverter.toJson(value.extra);
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                stmt.bindLong(10, value.status);
                if (value.extraId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.extraId);
                }
                // The same messageId as index 1, bound this time as the WHERE key.
                if (value.messageId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.messageId);
                }
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same SQL as the @Query on deleteOlderThan; the cutoff is bound on each call.
                return "DELETE FROM pull_msg WHERE push_time < ?";
            }
        };
    }

    @Override
    public void insert(PullMessage message) {
        // RoomDatabase guard that rejects a call made while a suspending transaction is active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A duplicate key throws here, skipping setTransactionSuccessful, so endTransaction
            // rolls the insert back before the exception reaches the caller.
            __insertionAdapterOfPullMessage.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(PullMessage message) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the rows the UPDATE changed; with message_id as primary key that is 1
            // for a stored message and 0 for an unknown one.
            _total += __updateAdapterOfPullMessage.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    @Override
    public int deleteOlderThan(long timeMillis) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins, and the finally block releases it
        // after endTransaction, so it is returned for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timeMillis);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning inside try still runs finally, so the transaction is committed before the
            // caller gets the count.
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public List<PullMessage> getPendingMessages() {
        final String _sql = "SELECT * FROM pull_msg WHERE status = 0";
        // Zero bind arguments, since the status value is fixed in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs without a transaction or a cancellation signal; the finally block closes the cursor
        // and releases the statement on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name and throw if a column is absent, so the
            // loop does not depend on the column order of SELECT *.
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSmallImg = CursorUtil.getColumnIndexOrThrow(_cursor, "small_img");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_id");
            // Sized to the row count so that adding rows never grows the list.
            final List<PullMessage> _result = new ArrayList<PullMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PullMessage _item;
                _item = new PullMessage();
                _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
                _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
                _item.style = _cursor.getInt(_cursorIndexOfStyle);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _item.smallImg = _cursor.getString(_cursorIndexOfSmallImg);
                _item.link = _cursor.getString(_cursorIndexOfLink);
                _item.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
                _item.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfExtra);
                // An empty or NULL extra column becomes a null extra, matching what toJson writes
                // for a null object.
                _item.extra = __extraConverter.fromJson(_tmp);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.extraId = _cursor.getString(_cursorIndexOfExtraId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PullMessage findByMessageId(String messageId) {
        final String _sql = "SELECT * FROM pull_msg WHERE message_id  = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and since "= NULL" never matches, that call also returns
        // null.
        if (messageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSmallImg = CursorUtil.getColumnIndexOrThrow(_cursor, "small_img");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "push_time");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_time");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_id");
            final PullMessage _result;
            // Only the first row is read; the primary key allows at most one match.
            if (_cursor.moveToFirst()) {
                _result = new PullMessage();
                _result.messageId = _cursor.getString(_cursorIndexOfMessageId);
                _result.messageType = _cursor.getInt(_cursorIndexOfMessageType);
                _result.style = _cursor.getInt(_cursorIndexOfStyle);
                _result.content = _cursor.getString(_cursorIndexOfContent);
                _result.smallImg = _cursor.getString(_cursorIndexOfSmallImg);
                _result.link = _cursor.getString(_cursorIndexOfLink);
                _result.pushTime = _cursor.getLong(_cursorIndexOfPushTime);
                _result.expireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfExtra);
                _result.extra = __extraConverter.fromJson(_tmp);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.extraId = _cursor.getString(_cursorIndexOfExtraId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
