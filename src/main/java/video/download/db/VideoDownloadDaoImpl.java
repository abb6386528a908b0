/*
 * Implements VideoDownloadDao over a RoomDatabase. Two adapters are built once in the constructor:
 * one for INSERT OR REPLACE and one for DELETE by videoName. insert and delete wrap each write in
 * a transaction. The two finders bind arguments into a pooled RoomSQLiteQuery, read columns by
 * name and hand the statement back when done.
 */
package video.download.db;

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

public final class VideoDownloadDaoImpl extends VideoDownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadedVideoInfo> __insertionAdapterOfDownloadedVideoInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadedVideoInfo> __deletionAdapterOfDownloadedVideoInfo;

  public VideoDownloadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The ten placeholders follow the column list in the INSERT, so bind must fill positions 1 to
    // 10 in that same order.
    this.__insertionAdapterOfDownloadedVideoInfo = new EntityInsertionAdapter<DownloadedVideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_downloaded` (`videoName`,`newsId`,`videoUrl`,`duration`,`size`,`keyFrameUrl`,`firstFrameUrl`,`width`,`height`,`insertTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedVideoInfo value) {
        // Nullable string columns get bindNull rather than bindString, so a null field is stored
        // as SQL NULL.
        if (value.videoName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoName);
        }
        if (value.newsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.newsId);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoUrl);
        }
        // Int fields such as duration, width and height widen to long for bindLong, and SQLite
        // stores them as INTEGER.
        stmt.bindLong(4, value.duration);
        stmt.bindLong(5, value.size);
        if (value.keyFrameUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.keyFrameUrl);
        }
        if (value.firstFrameUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.firstFrameUrl);
        }
        stmt.bindLong(8, value.width);
        stmt.bindLong(9, value.height);
        stmt.bindLong(10, value.insertTime);
      }
    };
    // Deletes match on videoName alone, so the other fields of the passed object do not affect
    // which row goes.
    this.__deletionAdapterOfDownloadedVideoInfo = new EntityDeletionOrUpdateAdapter<DownloadedVideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video_downloaded` WHERE `videoName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedVideoInfo value) {
        if (value.videoName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoName);
        }
      }
    };
  }

  @Override
  public void insert(DownloadedVideoInfo video) {
    __db.assertNotSuspendingTransaction();
    // The write is marked successful only after the adapter returns. If insert throws,
    // endTransaction in finally runs without that mark and the transaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadedVideoInfo.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were deleted. Because videoName is the primary key this is 0 or 1; for
   * example, a name with no stored row gives 0.
   */
  @Override
  public int delete(DownloadedVideoInfo video) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the affected-row count for this entity, which is added to _total.
      _total +=__deletionAdapterOfDownloadedVideoInfo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public DownloadedVideoInfo findByVideoName(String videoName) {
    final String _sql = "SELECT * from video_downloaded where videoName = ?";
    // Reserves one bind slot for the single ? in the query; the statement must be released after
    // use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. Since "videoName = NULL" is never true in SQL, the query finds
    // no row and the method returns null.
    if (videoName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading. getColumnIndexOrThrow fails if
      // the result set lacks a column.
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfKeyFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFrameUrl");
      final int _cursorIndexOfFirstFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFrameUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final DownloadedVideoInfo _result;
      // At most one row can match the primary key, so only the first row is read; an empty result
      // yields null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadedVideoInfo();
        _result.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _result.newsId = _cursor.getString(_cursorIndexOfNewsId);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.size = _cursor.getLong(_cursorIndexOfSize);
        _result.keyFrameUrl = _cursor.getString(_cursorIndexOfKeyFrameUrl);
        _result.firstFrameUrl = _cursor.getString(_cursorIndexOfFirstFrameUrl);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are returned even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadedVideoInfo> findAll() {
    final String _sql = "SELECT * from video_downloaded order by insertTime desc";
    // Zero bind slots, because this query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfKeyFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFrameUrl");
      final int _cursorIndexOfFirstFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFrameUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      // Sized to the row count up front. An empty table gives an empty list, never null.
      final List<DownloadedVideoInfo> _result = new ArrayList<DownloadedVideoInfo>(_cursor.getCount());
      // Rows keep the SQL order, so the list runs from the newest insertTime to the oldest.
      while(_cursor.moveToNext()) {
        final DownloadedVideoInfo _item;
        _item = new DownloadedVideoInfo();
        _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.newsId = _cursor.getString(_cursorIndexOfNewsId);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.keyFrameUrl = _cursor.getString(_cursorIndexOfKeyFrameUrl);
        _item.firstFrameUrl = _cursor.getString(_cursorIndexOfFirstFrameUrl);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
