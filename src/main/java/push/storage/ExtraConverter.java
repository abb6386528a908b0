/*
 * Room type converter that stores a fastjson object as JSON text and reads it back. A null object
 * is written as empty text, and empty or null text is read back as null.
 */
package push.storage;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ExtraConverter {

    @TypeConverter
    public String toJson(JSONObject map) {
        return map != null ? JSON.toJSONString(map) : "";
    }

    @TypeConverter
    public JSONObject fromJson(String json) {
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json);
    }
}
