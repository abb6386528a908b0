/*
 * Holds the viral video module's on/off switch, read from the JSON key "status".
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ViralVideoConfig {

    @JSONField(name = "status")
    public boolean enabled;
}
