/*
 * fastjson model of a list reply; ActivityRepository hands on list only when effect is true and
 * the list holds at least one item.
 */
package app.activity.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ActivityListResponse {
    @JSONField(name = "effect")
    public boolean effect;
    @JSONField(name = "list")
    public List<ActivityItem> list;
}
