/*
 * Converts List<String> to JSON text and back with fastjson, letting Room store a list in one
 * column.
 */
package app.account.dao;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class StringListConverter {
    @TypeConverter
    public String fromStringList(List<String> list) {
        return JSON.toJSONString(list);
    }

    @TypeConverter
    public List<String> toStringList(String str) {
        return JSON.parseArray(str, String.class);
    }
}
