/*
 * Switches the audio module on or off and sets its position; position stays 2 when the JSON omits
 * it.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AudioConfig {

    /**
     * 默认音频模块位置
     */
    public static final int DEFAULT_POSITION = 2;

    @JSONField(name = "status")
    public boolean enabled;

    @JSONField(name = "position")
    public int position = DEFAULT_POSITION;

}
