/*
 * One parsed follow suggestion with id, name, logo, deep link and position; the JSON key pos is
 * stored in position.
 */
package app.model.news;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 关注推荐选项信息
 */
public class TapItem {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "logo")
    public String logo;
    @JSONField(name = "deeplink")
    public String deeplink;
    @JSONField(name = "pos")
    public int position;
}
