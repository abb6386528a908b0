/*
 * Base class for page configs, carrying the JSON "group" string, which is null when absent.
 */
package app.config.model.page;

import com.alibaba.fastjson.annotation.JSONField;

public class PageBaseConfig {

    @JSONField(name = "group")
    public String group;
}
