/*
 * URL settings nested in the app configuration; fastjson fills each string from its annotated key,
 * and a key missing from the JSON leaves that field null.
 */
package app.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UrlConfig {

    @JSONField(name = "activityUrl")
    public String activityUrl;

    @JSONField(name = "cdnHeader")
    public String cdnHeader;

    @JSONField(name = "webHeader")
    public String webHeader;

    @JSONField(name = "reportUrl")
    public String reportUrl;

    @JSONField(name = "authorHomeUrl")
    public String authorHomeUrl;

    @JSONField(name = "answerDetailUrl")
    public String answerDetailUrl;

    @JSONField(name = "questionDetailUrl")
    public String questionDetailUrl;

}
