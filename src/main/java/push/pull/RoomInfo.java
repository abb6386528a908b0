/*
 * fastjson-bound holder for a single roomId string field.
 */
package push.pull;

import com.alibaba.fastjson.annotation.JSONField;

public class RoomInfo {
    @JSONField(name = "roomId")
    public String roomId;
}
