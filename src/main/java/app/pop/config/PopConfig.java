/*
 * Fastjson model for a pop-up push payload; each field is filled from the JSON key named in its
 * annotation, for example `banner_url` into `bannerUrl`. `PopCommonProcessor` reads
 * `bannerDimensionRatio` to decide whether a payload is shown.
 */
package app.pop.config;

import com.alibaba.fastjson.annotation.JSONField;

public class PopConfig {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "job")
    public String job;
    @JSONField(name = "track")
    public String track;

    @JSONField(name = "banner_url")
    public String bannerUrl;
    @JSONField(name = "deeplink")
    public String deeplink;
    @JSONField(name = "location")
    public int location;
    @JSONField(name = "banner_dimension_ratio")
    public String bannerDimensionRatio;

    @JSONField(name = "setting")
    public boolean showSetting;

    @JSONField(name = "channel")
    public boolean channelEnabled;

}
