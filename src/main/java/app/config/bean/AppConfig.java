package app.config.bean;

import f.b.a.k.b_2;

import java.util.List;

/**
 * The resource list is held under the name cssAndJs, not resourceFiles. The int updateVersion
 * defaults to 0 and the object fields to null.
 */
public class AppConfig {

    @b_2(name = "urlConfig")
    public UrlConfig urlConfig;

    @b_2(name = "cssAndJs")
    public List<ResourceFile> resourceFiles;

    @b_2(name = "followConfig")
    public FollowConfig followConfig;

    @b_2(name = "updateVersion")
    public int updateVersion;

    @b_2(name = "goldTipsUrl")
    public String goldTipsUrl;

    @b_2(name = "goldSupportCountry")
    public String goldSupportCountry;

    @b_2(name = "facebookHome")
    public String facebookHome;

}
