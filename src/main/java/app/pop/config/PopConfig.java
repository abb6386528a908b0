package app.pop.config;

import f.b.a.k.b_2;

/**
 * Settings carried in a pop payload's data. bannerDimensionRatio must look like "w,16:9" for the
 * pop to pass the ratio check.
 */
public class PopConfig {

    @b_2(name = "title")
    public String title;
    @b_2(name = "job")
    public String job;
    @b_2(name = "track")
    public String track;

    @b_2(name = "banner_url")
    public String bannerUrl;
    @b_2(name = "deeplink")
    public String deeplink;
    @b_2(name = "location")
    public int location;
    @b_2(name = "banner_dimension_ratio")
    public String bannerDimensionRatio;

    @b_2(name = "setting")
    public boolean showSetting;

    @b_2(name = "channel")
    public boolean channelEnabled;

}
