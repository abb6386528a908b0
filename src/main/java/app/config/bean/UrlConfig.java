package app.config.bean;

import f.b.a.k.b_2;

/**
 * All fields are plain Strings, so each stays null until something assigns it.
 */
public class UrlConfig {

    @b_2(name = "activityUrl")
    public String activityUrl;

    @b_2(name = "cdnHeader")
    public String cdnHeader;

    @b_2(name = "webHeader")
    public String webHeader;

    @b_2(name = "reportUrl")
    public String reportUrl;

    @b_2(name = "authorHomeUrl")
    public String authorHomeUrl;

    @b_2(name = "answerDetailUrl")
    public String answerDetailUrl;

    @b_2(name = "questionDetailUrl")
    public String questionDetailUrl;

}
