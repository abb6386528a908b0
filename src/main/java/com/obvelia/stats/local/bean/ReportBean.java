/*
 * Row of the report table: an auto-assigned id, an int type and nullable text content.
 */
package com.obvelia.stats.local.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 上报事件的实体类
 *
 */
@Entity(tableName = "report")
public class ReportBean {
    @PrimaryKey(autoGenerate = true)
    public int reportId;

    @ColumnInfo(name = "reportType")
    public int reportType;

    @ColumnInfo(name = "content")
    public String content;
}
