/*
 * Stores a linked third-party account as a Room row in third_account_info and also serves as a
 * MultiTypeAdapter list item. The four columns annotated for JSON take their values from keys of
 * the same names; the @Ignore fields are display state kept only in memory, with showType choosing
 * the item layout.
 */
package com.torsalio.video.modules.account.data.bean;

import androidx.annotation.Keep;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.annotation.JSONField;
import ui.recycler.MultiTypeAdapter;

@Entity(tableName = "third_account_info")
@Keep
public class ThirdAccountInfo implements MultiTypeAdapter.Item {
    /**
     * autoGenerate lets SQLite assign the id when an insert leaves it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int thirdAccountId;
    @ColumnInfo(name = "user_id")
    public String userId;
    @ColumnInfo(name = "name")
    @JSONField(name = "name")
    public String name;
    @ColumnInfo(name = "account_type")
    @JSONField(name = "account_type")
    public String thirdAccountType;
    @ColumnInfo(name = "identifier")
    @JSONField(name = "identifier")
    public String identifier;
    @ColumnInfo(name = "portrait")
    @JSONField(name = "portrait")
    public String portrait;

    @Override
    public int getItemType() {
        return showType;
    }

    @Ignore
    public String socialTypeName;

    @Ignore
    public int socialLogo;

    @Ignore
    public int showType;

    @Ignore
    public boolean hasConnect;
}
