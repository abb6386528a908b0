/*
 * Plain fastjson-bound record of a group's platform code, device, message and member text.
 */
package app.news.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GroupInfo {
    @JSONField(name = "plat")
    public int platform;
    @JSONField(name = "device")
    public String device;
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "members")
    public String members;
}
