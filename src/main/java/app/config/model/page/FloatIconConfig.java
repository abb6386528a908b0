/*
 * Describes a floating icon with a link, text and a timer that defaults to 3 * 60 = 180 when
 * unset; group is inherited from PageBaseConfig.
 */
package app.config.model.page;

import com.alibaba.fastjson.annotation.JSONField;

public class FloatIconConfig extends PageBaseConfig {

    public static final long DEFAULT_TIMER = 3 * 60L;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "timer")
    public long timer = DEFAULT_TIMER;
}
