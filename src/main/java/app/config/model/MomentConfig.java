/*
 * Holds the moment module's on/off switch and whether its tab shows a red point.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MomentConfig {

    @JSONField(name = "status")
    public boolean enabled;

    @JSONField(name = "tabRedPoint")
    public boolean tabRedPoint;
}
