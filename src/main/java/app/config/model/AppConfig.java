/*
 * Describes one entry of the "country" remote list that CacheClient.getCountries returns, pairing
 * a country code and language with settings for each module.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AppConfig {

    /**
     * 第三方Id
     */
    @JSONField(name = "facebookPageId")
    public String facebookPageId;

    /**
     * 国家代码
     */
    @JSONField(name = "countryCode")
    public String countryCode;

    /**
     * 语言
     */
    @JSONField(name = "language")
    public String language;

    /**
     * 描述
     */
    @JSONField(name = "desc")
    public String desc;

    /**
     * 时刻配置
     */
    @JSONField(name = "moment")
    public MomentConfig moment;

    /**
     * 视频配置
     */
    @JSONField(name = "video")
    public VideoConfig video;

    /**
     * 新闻配置
     */
    @JSONField(name = "newsbar")
    public NewsbarConfig newsbar;

    /**
     * 下载配置
     */
    @JSONField(name = "download")
    public DownloadConfig download;

    /**
     * 短视频配置
     */
    @JSONField(name = "shortVideo")
    public ShortVideoConfig shortVideo;

    /**
     * A nested module object stays null when its key is absent from the entry, so readers need a
     * null check before reading enabled or position.
     */
    @JSONField(name = "viralVideo")
    public ViralVideoConfig viralVideo;

    @JSONField(name = "follow")
    public FollowConfig follow;

    @JSONField(name = "novel")
    public NovelConfig novel;

    @JSONField(name = "audio")
    public AudioConfig audio;
}
