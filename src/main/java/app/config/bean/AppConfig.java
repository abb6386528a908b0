/*
 * Root of the app configuration JSON as mapped by fastjson; each field takes the key named in its
 * annotation, so the cssAndJs array becomes resourceFiles.
 */
package app.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AppConfig {

    @JSONField(name = "urlConfig")
    public UrlConfig urlConfig;

    @JSONField(name = "cssAndJs")
    public List<ResourceFile> resourceFiles;

    @JSONField(name = "followConfig")
    public FollowConfig followConfig;

    @JSONField(name = "updateVersion")
    public int updateVersion;

    @JSONField(name = "goldTipsUrl")
    public String goldTipsUrl;

    @JSONField(name = "goldSupportCountry")
    public String goldSupportCountry;

    @JSONField(name = "facebookHome")
    public String facebookHome;

}
