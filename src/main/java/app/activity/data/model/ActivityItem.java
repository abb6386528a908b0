/*
 * fastjson model of one activity entry; each public field takes the JSON key named in its
 * annotation, and ActivityRepository keeps an item only when its effect flag is true.
 */
package app.activity.data.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class ActivityItem {
    @JSONField(name = "country")
    public String country;
    @JSONField(name = "language")
    public String language;
    @JSONField(name = "start")
    public String start;
    @JSONField(name = "end")
    public String end;
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "deeplink")
    public String deeplink;
    @JSONField(name = "effect")
    public boolean effect;
    @JSONField(name = "track")
    public JSONObject track;

    @JSONField(name = "name")
    public String name;

}
