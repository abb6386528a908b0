/*
 * Holds the context of one report event, such as news id, track data, source, page and timing. It
 * can be built from a news item or sent between components as a Parcelable. buildParams always
 * writes the common device and app fields taken from AdConfigManager's config and the device
 * utilities. It then adds each event field only when that field holds a value. The Parcel
 * constructor and writeToParcel carry only a subset of fields, and both must keep the same order.
 */
package app.report;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ad.manager.AdConfigManager;

import app.util2.DeviceUtil;
import app.util2.NetworkUtil;

import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ReportInfo implements Parcelable {
    public String newsId;// 阅读文章id
    public JSONObject track;

    public int from;
    public String channelId;
    public int feedFrom;
    public int styleType;
    public int contentStyle;// newsContentStyle

    public int page;
    public int direct;
    public long duration;
    public int detailType;
    public int percent;
    public double weight;
    public JSONObject extend;
    public String category;
    public String authorId;
    public String searchContent;
    public String matchId;
    public int displayType;
    public int origin;
    public boolean isOffline;
    public boolean isWeakNet;

    public ReportInfo() {
    }

    /**
     * A null info returns early and leaves every field at its default, so the event fields
     * buildParams adds later are skipped.
     */
    public ReportInfo(BaseNewsInfo info, int from, int feedFrom, int styleType, int page, int direct) {
        if (info == null) {
            return;
        }
        newsId = info.newsId;
        BaseAuthorInfo authorInfo = info.authorInfo;
        if (authorInfo != null) {
            // authorId stays null when the news item has no author info.
            authorId = authorInfo.authorId;
        }
        this.from = from;
        this.feedFrom = feedFrom;
        this.styleType = styleType;
        contentStyle = info.newsContentStyle;
        track = info.track;
        this.page = page;
        this.direct = direct;
        this.category = info.newsCategory;
        this.origin = info.recOrigin;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. contentStyle, detailType,
     * percent, weight, extend, matchId and displayType are not parceled and come back as defaults.
     */
    public ReportInfo(Parcel in) {
        newsId = in.readString();
        // track travels as its JSON text and is parsed back into an object here.
        track = JSON.parseObject(in.readString());
        from = in.readInt();
        channelId = in.readString();
        feedFrom = in.readInt();
        styleType = in.readInt();
        page = in.readInt();
        direct = in.readInt();
        duration = in.readLong();
        category = in.readString();
        origin = in.readInt();
        searchContent = in.readString();
        authorId = in.readString();
        // Each boolean travels as one byte, with any nonzero value read back as true.
        isOffline = in.readByte() != 0;
        isWeakNet = in.readByte() != 0;
    }

    public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel in) {
            return new ReportInfo(in);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

	/**
	 * The common keys come first and are written on every call. Event fields follow only when set:
	 * ints when nonzero and strings when non-empty. For example, from=0 and page=2 gives a "page"
	 * key but no "from" key. weight, category, origin and contentStyle are never written here.
	 */
	public JSONObject buildParams() {
		JSONObject param = new JSONObject();
		param.put(ReportParams.PACKAGE_NAME, AdConfigManager.getInstance().getConfig().getPackageName());
		param.put(ReportParams.APKCH, AdConfigManager.getInstance().getConfig().getApkChannel());
		param.put(ReportParams.GAID, AdConfigManager.getInstance().getConfig().getGaid());
		param.put(ReportParams.DPID, AdConfigManager.getInstance().getConfig().getDpid());
		param.put(ReportParams.CLIENT_VERSION_CODE, AdConfigManager.getInstance().getConfig().getVersionCode());
		param.put(ReportParams.CLIENT_VERSION_NAME, AdConfigManager.getInstance().getConfig().getVersionName());
		param.put(ReportParams.TIMESTAMP, System.currentTimeMillis());
		param.put(ReportParams.NETWORK_TYPE, NetworkUtil.getNetworkType());
		param.put(ReportParams.UUID, AdConfigManager.getInstance().getConfig().getUuid());
		param.put(ReportParams.DEVICE_INFO, DeviceUtil.getUserAgent());

		param.put(ReportParams.MCC_MNC, DeviceUtil.getSimOperator());
		// The mobile country key is added only when the device reports a SIM country.
		if (DeviceUtil.getSimCountry() != null) {
			param.put(ReportParams.MOB_COUNTRY, DeviceUtil.getSimCountry());
		}
		param.put(ReportParams.COUNTRY_CODE, AdConfigManager.getInstance().getConfig().getCountryCode());
		param.put(ReportParams.LANGUAGE, AdConfigManager.getInstance().getConfig().getLanguage());

		if (track != null) {
			// A copy of track is sent, so adding keys to the returned map does not change this
			// object's track.
			param.put(ReportParams.TRACK, track.clone());
		}
		if (from != 0) {
			param.put(ReportParams.FROM, from);
		}
		if (!TextUtils.isEmpty(channelId)) {
			param.put(ReportParams.CHANNEL_ID, channelId);
		}
		if (feedFrom != 0) {
			param.put(ReportParams.FEED_FROM, feedFrom);
		}
		if (styleType != 0) {
			param.put(ReportParams.STYLE_TYPE, styleType);
		}
		if (page != 0) {
			param.put(ReportParams.PAGE, page);
		}
		if (direct != 0) {
			param.put(ReportParams.DIRECT, direct);
		}
		if (!TextUtils.isEmpty(newsId)) {
			param.put(ReportParams.NEWS_ID, newsId);
		}
		// duration and percent must be above zero, so a negative value is dropped. The nonzero
		// checks on the other ints let negative values through.
		if (duration > 0) {
			param.put(ReportParams.DURATION, duration);
		}
		if(detailType != 0){
			param.put(ReportParams.DETAIL_TYPE, detailType);
		}
		if(percent > 0){
			param.put(ReportParams.PCT, percent);
		}
		if(!TextUtils.isEmpty(authorId)){
			param.put(ReportParams.AUTHOR_ID, authorId);
		}
		if(!TextUtils.isEmpty(searchContent)){
			param.put(ReportParams.SEARCH_CONTENT, searchContent);
		}
		if(!TextUtils.isEmpty(matchId)){
			param.put(ReportParams.MATCH_ID, matchId);
		}
		if(displayType != 0){
			param.put(ReportParams.DISPLAY_TYPE, displayType);
		}
		// Both flags are written on every call, even when false.
		param.put(ReportParams.IS_OFFLINE, isOffline);
		param.put(ReportParams.IS_WEAK_NET, isWeakNet);
		// extend is put in as the same object, not a copy.
		if (extend != null) {
			param.put(ReportParams.EXTEND, extend);
		}
		return param;
	}

    /**
     * The write order here must match the Parcel constructor field for field, or later values are
     * read into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newsId);
        dest.writeString(JSON.toJSONString(track));
        dest.writeInt(from);
        dest.writeString(channelId);
        dest.writeInt(feedFrom);
        dest.writeInt(styleType);
        dest.writeInt(page);
        dest.writeInt(direct);
        dest.writeLong(duration);
        dest.writeString(category);
        dest.writeInt(origin);
        dest.writeString(searchContent);
        dest.writeString(authorId);
        dest.writeByte((byte) (isOffline ? 1 : 0));
        dest.writeByte((byte) (isWeakNet ? 1 : 0));
    }

}
