/*
 * Room entity and fastjson model for one pulled push message. The same public fields map to
 * pull_msg columns and to JSON keys, and the JSON key "task" fills the primary key messageId.
 * extra holds an arbitrary JSON object, which the DAO stores as text through ExtraConverter.
 * getInfo parses that object's "info" entry into a type the caller chooses.
 */
package push.pull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

@Entity(tableName = "pull_msg")
public class PullMessage {
    public static final String OPERATION_KEY = "operation";
    public static final String INFO_KEY = "info";

    @ColumnInfo(name = "message_id")
    @JSONField(name = "task")
    @NonNull
    @PrimaryKey
    public String messageId;

    @ColumnInfo(name = "message_type")
    @JSONField(name = "messageType")
    public int messageType;

    @ColumnInfo(name = "style")
    @JSONField(name = "style")
    public int style;

    @ColumnInfo(name = "content")
    @JSONField(name = "content")
    public String content;

    @ColumnInfo(name = "small_img")
    @JSONField(name = "smallImg")
    public String smallImg;

    @ColumnInfo(name = "link")
    @JSONField(name = "link")
    public String link;

    @ColumnInfo(name = "push_time")
    @JSONField(name = "pushTime")
    public long pushTime;

    @ColumnInfo(name = "expire_time")
    @JSONField(name = "expireTime")
    public long expireTime;

    @ColumnInfo(name = "extra")
    @JSONField(name = "extra")
    public JSONObject extra;

    @ColumnInfo(name = "status")
    public int status;

    @ColumnInfo(name = "extra_id")
    public String extraId;

    @Nullable
    public <T> T getInfo(Class<T> tClazz) {
        // A missing extra or a missing info key both give null rather than an error.
        if (extra == null || !extra.containsKey(INFO_KEY)) {
            return null;
        }
        // Re-serialising the nested object lets fastjson bind it to any tClazz, not only to a
        // JSONObject.
        return JSON.parseObject(extra.getJSONObject(INFO_KEY).toJSONString(), tClazz);
    }

    /**
     * A permanent message never expires; otherwise it expires once the clock passes expireTime, so
     * expireTime 1000 is still live at 1000 and expired at 1001.
     */
    public boolean isExpired() {
        return !isPermanent() && System.currentTimeMillis() > expireTime;
    }

    public boolean isPermanent() {
        // Zero marks no expiry, so a message whose JSON lacks expireTime keeps the long default 0
        // and never expires.
        return expireTime == 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "PullMessage{" +
                "messageId=" + messageId +
                ", messageType=" + messageType +
                ", content=" + content +
                ", link=" + link +
                '}';
    }
}
