/*
 * Implements SelfAdDao on Room's low-level APIs, mapping each SelfAdBean field to one column of
 * the self_ad table. The constructor builds three adapters once. Each adapter pairs a fixed SQL
 * statement with a bind method that fills its numbered placeholders from a bean. insertAd,
 * deleteAd and updateAd each run their adapter inside a transaction on the shared RoomDatabase.
 * getAdsByModule instead takes a pooled query, walks the resulting cursor and copies each row into
 * a new bean. The column order in the SQL strings, the bind indexes and the cursor reads must stay
 * in step, so adding or renaming a field means changing all three.
 */
package ad.persistence.selfad;

import ad.data.bean.SelfAdBean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SelfAdDaoImpl extends SelfAdDao {
    /**
     * Database shared by the three adapters and the query method; every statement in this class
     * runs against it.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole bean with INSERT OR REPLACE, so a row that clashes on a key or unique
     * constraint is deleted and the new one written instead of the insert failing.
     */
    private final EntityInsertionAdapter<SelfAdBean> __insertionAdapterOfSelfAdBean;

    /**
     * Deletes by adId alone; every other field of the bean is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<SelfAdBean> __deletionAdapterOfSelfAdBean;

    /**
     * Rewrites every column of the row matched by the bean's adId.
     */
    private final EntityDeletionOrUpdateAdapter<SelfAdBean> __updateAdapterOfSelfAdBean;

    public SelfAdDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelfAdBean = new EntityInsertionAdapter<SelfAdBean>(__db) {
            @Override
            public String createQuery() {
                // Placeholders are numbered from 1 in the order of this column list, so adId is 1,
                // feedStyle is 26 and adModule is 27; the bind method below must use exactly these
                // indexes.
                return "INSERT OR REPLACE INTO `self_ad` (`adId`,`newsId`,`name`,`copy`,`image`,`imageMd5`,`video`,`videoMd5`,`duration`,`jumpUrl`,`jumpName`,`startTime`,`expiredTime`,`group`,`style`,`position`,`module`,`nickName`,`headProfile`,`ecpm`,`type`,`height`,`width`,`track`,`online`,`feedStyle`,`adModule`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelfAdBean value) {
                // adId fills placeholder 1 as a long; the update adapter binds the same value a
                // second time as its WHERE key.
                stmt.bindLong(1, value.adId);
                stmt.bindLong(2, value.newsId);
                // Each nullable String column gets an explicit bindNull when its field is null, so
                // a null field is stored as SQL NULL rather than passed to bindString.
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.copy == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.copy);
                }
                if (value.image == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.image);
                }
                if (value.imageMd5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.imageMd5);
                }
                if (value.video == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.video);
                }
                if (value.videoMd5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.videoMd5);
                }
                stmt.bindLong(9, value.duration);
                if (value.jumpUrl == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.jumpUrl);
                }
                if (value.jumpName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.jumpName);
                }
                stmt.bindLong(12, value.startTime);
                stmt.bindLong(13, value.expiredTime);
                if (value.group == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.group);
                }
                stmt.bindLong(15, value.style);
                stmt.bindLong(16, value.position);
                if (value.module == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.module);
                }
                if (value.nickName == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.nickName);
                }
                if (value.headProfile == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.headProfile);
                }
                // ecpm is the only value bound as a floating-point number; every other numeric
                // field goes through bindLong.
                stmt.bindDouble(20, value.ecpm);
                stmt.bindLong(21, value.type);
                stmt.bindLong(22, value.height);
                stmt.bindLong(23, value.width);
                if (value.track == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.track);
                }
                // SQLite has no boolean type, so online is stored as 1 for true and 0 for false;
                // getAdsByModule turns any nonzero value back into true.
                final int _tmp;
                _tmp = value.online ? 1 : 0;
                stmt.bindLong(25, _tmp);
                stmt.bindLong(26, value.feedStyle);
                if (value.adModule == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.adModule);
                }
            }
        };
        this.__deletionAdapterOfSelfAdBean = new EntityDeletionOrUpdateAdapter<SelfAdBean>(__db) {
            @Override
            public String createQuery() {
                // Only the key is needed to find the row, and handle reports how many rows were
                // removed, which is 0 when no row has this adId.
                return "DELETE FROM `self_ad` WHERE `adId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelfAdBean value) {
                stmt.bindLong(1, value.adId);
            }
        };
        this.__updateAdapterOfSelfAdBean = new EntityDeletionOrUpdateAdapter<SelfAdBean>(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause adds a 28th placeholder that is bound from the same adId as the
                // SET column, so this statement cannot move a row to a new key; if no row matches,
                // nothing is written. OR ABORT makes a constraint violation fail the statement.
                return "UPDATE OR ABORT `self_ad` SET `adId` = ?,`newsId` = ?,`name` = ?,`copy` = ?,`image` = ?,`imageMd5` = ?,`video` = ?,`videoMd5` = ?,`duration` = ?,`jumpUrl` = ?,`jumpName` = ?,`startTime` = ?,`expiredTime` = ?,`group` = ?,`style` = ?,`position` = ?,`module` = ?,`nickName` = ?,`headProfile` = ?,`ecpm` = ?,`type` = ?,`height` = ?,`width` = ?,`track` = ?,`online` = ?,`feedStyle` = ?,`adModule` = ? WHERE `adId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelfAdBean value) {
                stmt.bindLong(1, value.adId);
                stmt.bindLong(2, value.newsId);
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.copy == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.copy);
                }
                if (value.image == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.image);
                }
                if (value.imageMd5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.imageMd5);
                }
                if (value.video == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.video);
                }
                if (value.videoMd5 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.videoMd5);
                }
                stmt.bindLong(9, value.duration);
                if (value.jumpUrl == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.jumpUrl);
                }
                if (value.jumpName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.jumpName);
                }
                stmt.bindLong(12, value.startTime);
                stmt.bindLong(13, value.expiredTime);
                if (value.group == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.group);
                }
                stmt.bindLong(15, value.style);
                stmt.bindLong(16, value.position);
                if (value.module == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.module);
                }
                if (value.nickName == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.nickName);
                }
                if (value.headProfile == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.headProfile);
                }
                stmt.bindDouble(20, value.ecpm);
                stmt.bindLong(21, value.type);
                stmt.bindLong(22, value.height);
                stmt.bindLong(23, value.width);
                if (value.track == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.track);
                }
                final int _tmp;
                _tmp = value.online ? 1 : 0;
                stmt.bindLong(25, _tmp);
                stmt.bindLong(26, value.feedStyle);
                if (value.adModule == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.adModule);
                }
                // Placeholder 28 is the WHERE key, so the row is found by the id the bean already
                // carries.
                stmt.bindLong(28, value.adId);
            }
        };
    }

    @Override
    public void insertAd(final SelfAdBean customAd) {
        // Room's check that this blocking call is not made from inside a suspending transaction on
        // the same thread.
        this.__db.assertNotSuspendingTransaction();
        // Because the insert runs in a transaction, an exception from insert skips
        // setTransactionSuccessful, and endTransaction in finally then rolls back instead of
        // committing.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSelfAdBean.insert(customAd);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SelfAdBean> getAdsByModule(final String adModuleName) {
        // acquire takes a pooled statement sized for one argument, and release in the finally
        // block hands it back even when reading fails. The lower-case admodule still matches the
        // adModule column because SQLite compares identifiers without regard to case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM self_ad WHERE admodule = ?", 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and admodule = NULL is never true in SQL, so that call
        // returns an empty list rather than failing.
        if (adModuleName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adModuleName);
        }
        this.__db.assertNotSuspendingTransaction();
        // The query runs on the calling thread and returns an open cursor, which the finally block
        // closes.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws
            // if a named column is absent from the result.
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "copy");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImageMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMd5");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
            final int _cursorIndexOfVideoMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMd5");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
            final int _cursorIndexOfJumpName = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpName");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfHeadProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "headProfile");
            final int _cursorIndexOfEcpm = CursorUtil.getColumnIndexOrThrow(_cursor, "ecpm");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            final int _cursorIndexOfFeedStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "feedStyle");
            final int _cursorIndexOfAdModule = CursorUtil.getColumnIndexOrThrow(_cursor, "adModule");
            // The list is sized to the row count so it never has to grow; zero rows yield an
            // empty, non-null list.
            final List<SelfAdBean> _result = new ArrayList<SelfAdBean>(_cursor.getCount());
            // Each row becomes a fresh bean filled field by field, and rows keep the order SQLite
            // returns them in, since the query has no ORDER BY.
            while (_cursor.moveToNext()) {
                final SelfAdBean _item;
                _item = new SelfAdBean();
                _item.adId = _cursor.getInt(_cursorIndexOfAdId);
                _item.newsId = _cursor.getInt(_cursorIndexOfNewsId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.copy = _cursor.getString(_cursorIndexOfCopy);
                _item.image = _cursor.getString(_cursorIndexOfImage);
                _item.imageMd5 = _cursor.getString(_cursorIndexOfImageMd5);
                _item.video = _cursor.getString(_cursorIndexOfVideo);
                _item.videoMd5 = _cursor.getString(_cursorIndexOfVideoMd5);
                _item.duration = _cursor.getInt(_cursorIndexOfDuration);
                _item.jumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
                _item.jumpName = _cursor.getString(_cursorIndexOfJumpName);
                _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.expiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                _item.group = _cursor.getString(_cursorIndexOfGroup);
                _item.style = _cursor.getInt(_cursorIndexOfStyle);
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _item.module = _cursor.getString(_cursorIndexOfModule);
                _item.nickName = _cursor.getString(_cursorIndexOfNickName);
                _item.headProfile = _cursor.getString(_cursorIndexOfHeadProfile);
                _item.ecpm = _cursor.getFloat(_cursorIndexOfEcpm);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.height = _cursor.getInt(_cursorIndexOfHeight);
                _item.width = _cursor.getInt(_cursorIndexOfWidth);
                _item.track = _cursor.getString(_cursorIndexOfTrack);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOnline);
                _item.online = _tmp != 0;
                _item.feedStyle = _cursor.getInt(_cursorIndexOfFeedStyle);
                _item.adModule = _cursor.getString(_cursorIndexOfAdModule);
                _result.add(_item);
            }
            return _result;
        } finally {
            // These calls run on success and on exception alike, so neither the cursor nor the
            // pooled statement is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteAd(final SelfAdBean customAd) {
        // handle returns the number of rows removed, so the result is 0 when no row had this adId.
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            _total += this.__deletionAdapterOfSelfAdBean.handle(customAd);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _total;
    }

    @Override
    public void updateAd(final SelfAdBean customAd) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so callers cannot tell whether any
            // row matched the adId.
            this.__updateAdapterOfSelfAdBean.handle(customAd);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
