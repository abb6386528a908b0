/*
 * Adds a button on/off switch and a page number to the inherited group; they are false and 0 when
 * absent.
 */
package app.config.model.page;

import com.alibaba.fastjson.annotation.JSONField;

public class PageButtonConfig extends PageBaseConfig {

    @JSONField(name = "buttonStatus")
    public boolean buttonStatus;

    @JSONField(name = "pageNumber")
    public int pageNumber;

}
