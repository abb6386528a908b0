/*
 * Two integer settings under followConfig; a missing key leaves zero.
 */
package app.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FollowConfig {

    @JSONField(name = "displayRate")
    public int displayRate;

    @JSONField(name = "position")
    public int position;
}
