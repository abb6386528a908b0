/*
 * Room implementation of ReportDao on top of a RoomDatabase. The insert and delete statement
 * adapters are built once in the constructor and reused. Each write runs inside its own
 * transaction. Each query acquires a RoomSQLiteQuery and, in finally, closes its cursor and
 * releases the statement. getAndDeleteReport opens an outer transaction and then runs the abstract
 * class's version, which calls queryReport and deleteReport, so their work nests inside that outer
 * transaction.
 */
package com.obvelia.stats.local.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvelia.stats.local.bean.ReportBean;

public final class ReportDao_Impl extends ReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportBean> __insertionAdapterOfReportBean;

  private final EntityDeletionOrUpdateAdapter<ReportBean> __deletionAdapterOfReportBean;

  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportBean = new EntityInsertionAdapter<ReportBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a reportId of 0 into NULL, so SQLite assigns the next AUTOINCREMENT
        // id. A non-zero id, such as 5, makes OR REPLACE overwrite row 5 instead of adding a row.
        return "INSERT OR REPLACE INTO `report` (`reportId`,`reportType`,`content`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportBean value) {
        stmt.bindLong(1, value.reportId);
        stmt.bindLong(2, value.reportType);
        // The content column allows NULL, so a null field is stored as NULL rather than as text.
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
      }
    };
    this.__deletionAdapterOfReportBean = new EntityDeletionOrUpdateAdapter<ReportBean>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by id alone, and reportType and content are ignored.
        return "DELETE FROM `report` WHERE `reportId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportBean value) {
        stmt.bindLong(1, value.reportId);
      }
    };
  }

  @Override
  public long insertReport(final ReportBean report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that was written: the new id for a 0 reportId, or the given id when a
      // row was replaced.
      long _result = __insertionAdapterOfReportBean.insertAndReturnId(report);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteReport(final ReportBean report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed: 0 when no row has that id, and at most 1 since
      // the id is the primary key.
      _total += __deletionAdapterOfReportBean.handle(report);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ReportBean getAndDeleteReport() {
    __db.beginTransaction();
    try {
      // The inner begin and end calls nest inside this transaction, so nothing is committed until
      // this outer one ends successfully.
      ReportBean _result = super.getAndDeleteReport();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ReportBean queryReport() {
    final String _sql = "SELECT * from report limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
      final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final ReportBean _result;
      // An empty table gives null instead of a bean.
      if(_cursor.moveToFirst()) {
        _result = new ReportBean();
        _result.reportId = _cursor.getInt(_cursorIndexOfReportId);
        _result.reportType = _cursor.getInt(_cursorIndexOfReportType);
        _result.content = _cursor.getString(_cursorIndexOfContent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCacheSize() {
    final String _sql = "SELECT count(*) from report";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns a single row. The else branch yields 0 if none comes back.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
