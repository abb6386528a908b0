/*
 * Switches the novel module on or off and sets its position; position stays 4 when the JSON omits
 * it.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class NovelConfig {

    /**
     * 默认小说模块位置
     */
    public static final int DEFAULT_POSITION = 4;

    @JSONField(name = "status")
    public boolean enabled;

    @JSONField(name = "position")
    public int position = DEFAULT_POSITION;

}
