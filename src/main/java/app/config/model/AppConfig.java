package app.config.model;

import f.b.a.k.b_2;

/**
 * One entry of the "country" list read by CacheClient.getCountries. Every nested section is a
 * reference field with no initializer, so each stays null until assigned.
 */
public class AppConfig {

    /**
     * 第三方Id
     */
    @b_2(name = "facebookPageId")
    public String facebookPageId;

    /**
     * 国家代码
     */
    @b_2(name = "countryCode")
    public String countryCode;

    /**
     * 语言
     */
    @b_2(name = "language")
    public String language;

    /**
     * 描述
     */
    @b_2(name = "desc")
    public String desc;

    /**
     * 时刻配置
     */
    @b_2(name = "moment")
    public MomentConfig moment;

    /**
     * 视频配置
     */
    @b_2(name = "video")
    public VideoConfig video;

    /**
     * 新闻配置
     */
    @b_2(name = "newsbar")
    public NewsbarConfig newsbar;

    /**
     * 下载配置
     */
    @b_2(name = "download")
    public DownloadConfig download;

    /**
     * 短视频配置
     */
    @b_2(name = "shortVideo")
    public ShortVideoConfig shortVideo;

    @b_2(name = "viralVideo")
    public ViralVideoConfig viralVideo;

    @b_2(name = "follow")
    public FollowConfig follow;

    @b_2(name = "novel")
    public NovelConfig novel;

    @b_2(name = "audio")
    public AudioConfig audio;
}
