/*
 * One self-served ad that fastjson reads from JSON and that Room stores as a row of table self_ad,
 * keyed by the remote adId. It holds the ad's media, link, time window, style, module, size and
 * tracking text. getFeedStyle turns the numeric style into a feed style code, and online marks
 * whether the record counts as live.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
@Entity(tableName = "self_ad")
public class SelfAdBean {

    //广告远端id
    @JSONField(name = "adId")
    @PrimaryKey
    public int adId;

    //新闻id
    @JSONField(name = "newsId")
    public int newsId;

    //广告名
    @JSONField(name = "name")
    public String name;

    //文案
    @JSONField(name = "copy")
    public String copy;

    //封面图
    @JSONField(name = "image")
    public String image;

    //封面图md5
    @JSONField(name = "imageMd5")
    public String imageMd5;

    //素材，视频地址
    @JSONField(name = "video")
    public String video;

    //视频md5
    @JSONField(name = "videoMd5")
    public String videoMd5;

    //视频播放时长
    @JSONField(name = "duration")
    public int duration;

    //跳转地址
    @JSONField(name = "jumpUrl")
    public String jumpUrl;

    //跳转地址总英文/来源名称
    @JSONField(name = "jumpName")
    public String jumpName;

    //生效时间
    @JSONField(name = "startTime")
    public long startTime;

    //结束时间
    @JSONField(name = "expiredTime")
    public long expiredTime;

    //分组情况
    @JSONField(name = "group")
    public String group;

    //广告模式
    @JSONField(name = "style")
    public int style;

    /**
     * This stored value is separate from getFeedStyle(), which derives its result from style and
     * never reads this field.
     */
    @JSONField(name = "feedStyle")
    public int feedStyle;

    //广告的位置
    @JSONField(name = "position")
    public int position;

    //广告的类型
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "module")
    public String module;

    /**
     * No JSONField annotation here, so fastjson falls back to the field name "adModule" as the
     * key.
     */
    public String adModule;

	//广告头像
	@JSONField(name = "headProfile")
	public String headProfile;

	//广告昵称
	@JSONField(name = "nickname")
	public String nickName;

	//ecpm
	@JSONField(name = "ecpm")
	public float ecpm;

	//高
	@JSONField(name = "height")
	public int height;

	//宽
	@JSONField(name = "width")
	public int width;

	//上报信息
	@JSONField(name = "track")
	public String track;

	/**
	 * Starts true, so a record stays online unless something sets it to false.
	 */
	public boolean online = true;

	/**
	 * Maps style to a feed style code: 4, 5 and 6 become 1, 2 and 3, while 8, 9 and 10 become 4, 5
	 * and 6. For example style 8 returns 4, and style 7 or any other unlisted value returns 0.
	 */
	public int getFeedStyle() {
		int feedStyle = 0;
		switch (style) {
			case 4:
				feedStyle = 1;
				break;
			case 5:
				feedStyle = 2;
				break;
			case 6:
				feedStyle = 3;
				break;
			case 8:
				feedStyle = 4;
				break;
			case 9:
				feedStyle = 5;
				break;
			case 10:
				feedStyle = 6;
				break;
			default:
				break;
		}
		return feedStyle;
	}

	public boolean isOnline() {
		return online;
	}

	/**
	 * The text leaves out feedStyle, adModule, jumpUrl's companion fields are kept, but online is
	 * not printed.
	 */
	@Override
	public String toString() {
		return "SelfAdBean{" +
				"adId=" + adId +
				", newsId=" + newsId +
				", name='" + name + '\'' +
				", copy='" + copy + '\'' +
				", image='" + image + '\'' +
				", imageMd5='" + imageMd5 + '\'' +
				", video='" + video + '\'' +
				", videoMd5='" + videoMd5 + '\'' +
				", duration=" + duration +
				", jumpUrl='" + jumpUrl + '\'' +
				", jumpName='" + jumpName + '\'' +
				", startTime=" + startTime +
				", expiredTime=" + expiredTime +
				", group='" + group + '\'' +
				", style=" + style +
				", position=" + position +
				", module='" + module + '\'' +
				", nickName='" + nickName + '\'' +
				", headProfile='" + headProfile + '\'' +
				", ecpm=" + ecpm +
				", type=" + type +
				", height=" + height +
				", width=" + width +
				", track='" + track + '\'' +
				'}';
	}
}
