/*
 * Room DAO that treats the report table as a cache. It inserts rows, takes one row out at a time
 * and counts what is left.
 */
package com.obvelia.stats.local.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obvelia.stats.local.bean.ReportBean;

/**
 * 上报事件的本地数据库的dao类
 *
 */
@Dao
public abstract class ReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertReport(ReportBean report);

    /**
     * There is no ORDER BY, so SQLite decides which row is returned.
     */
    @Query("SELECT * from report limit 1")
    public abstract ReportBean queryReport();

    /**
     * The read and the delete run in one transaction, so a row is returned only if it was also
     * removed. An empty table gives null and deletes nothing.
     */
    @Transaction
    public ReportBean getAndDeleteReport(){
        ReportBean report = queryReport();
        if(null!=report){
            deleteReport(report);
        }
        return report;
    }

    @Delete
    public abstract int deleteReport(ReportBean report);

    @Query("SELECT count(*) from report")
    public abstract int getCacheSize();
}
