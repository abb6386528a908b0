/*
 * Holds the parameters of one news statistics event and turns them into the JSON object sent for
 * reporting. Its constructors fill the item fields from feed models, NewsExtra.toStatParams fills
 * them from a NewsExtra, and callers set event fields such as duration, pct and detailType
 * directly. buildParams merges device, app, account and country values read at call time with the
 * item fields that are set, leaving out zeros, empty strings and nonpositive duration or pct. It
 * also travels as a Parcelable.
 */
package app.news.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.home.home.newslist.ListNewsInfo;

import app.trace.source.SourceBean;
import app.account.AccountFactory;
import app.support.SupportWrapper;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.favorites.model.FavoriteNewsInfo;
import app.follow.FollowUtils;
import app.model.follow.data.FollowNewsItem;
import app.model.news.NewsItem;
import app.model.news.CategoryInfo;
import app.cache.ItemStateCache;
import app.util.DeviceInfo;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class NewsStatParams implements Parcelable {

    public String newsId;
    public JSONObject track;

    public int from;
    public String channelId;
    public int feedFrom;

    public int styleType;
    public int page;
    public int direction;
    /**
     * Emitted only when greater than zero.
     */
    public long duration;

    /**
     * One of the ActionType codes; 0 means none, and buildParams then omits the key.
     */
    public @ActionType
    int detailType;
    public int pct;
    /**
     * Set only by the ListNewsInfo constructor and carried through the Parcel; buildParams does
     * not write it.
     */
    public String newsCategory;
    public int recOrigin;
    public String authorId;
    public int reserved;
    public String searchContent;
    public String matchId;

    /**
     * Same mapping as NewsExtra.feedFromOf: 0 for the four recommend bar types, 4 otherwise, null
     * included.
     */
    private int feedFromOf(String recoReason) {
        return !"NewsRecoBar".equals(recoReason) && !"RelatedNewsRecoBar".equals(recoReason)
                && !"PGCRecoBar".equals(recoReason) && !"NovelRecoBar".equals(recoReason) ? 4 : 0;
    }

    /**
     * Builds a new JSONObject on each call, reading device, login and country state at that
     * moment. bean may be null, in which case the three source keys are left out.
     */
    public JSONObject buildParams(SourceBean bean) {
        JSONObject params = new JSONObject();

        // 基础参数
        params.put(ParamKeys.PACKAGE_NAME_KEY, DeviceInfo.getPackageName());
        params.put(ParamKeys.APP_START_TIME_KEY, ItemStateCache.lastUpdateTime);
        params.put(ParamKeys.APK_CHANNEL_KEY, DeviceInfo.getChannel());
        // uid holds the account sid and is added only while logged in; createRepository is called
        // once for the check and again for the value.
        if (AccountFactory.createRepository().isLoggedIn()) {
            params.put(ParamKeys.UID_KEY, AccountFactory.createRepository().getSid());
        }
        params.put(ParamKeys.GAID_KEY, DeviceInfo.getCachedGadId());
        params.put(ParamKeys.DPID_KEY, DeviceInfo.getAndroidId());
        params.put(ParamKeys.CLIENT_VERSION_CODE_KEY, DeviceInfo.getVersionCode());
        params.put(ParamKeys.CLIENT_VERSION_NAME_KEY, DeviceInfo.getVersionName());
        params.put(ParamKeys.TIMESTAMP_KEY, System.currentTimeMillis());
        params.put(ParamKeys.NETWORK_TYPE_KEY, NetworkUtil.getNetworkType());
        params.put(ParamKeys.UUID_KEY, DeviceInfo.getUuid());
        params.put(ParamKeys.DEVICE_INFO_KEY, DeviceUtil.getUserAgent());
        params.put(ParamKeys.MCC_MNC_KEY, DeviceUtil.getSimOperator());
        params.put(ParamKeys.FIREBASE_AB_KEY, SupportWrapper.getPoolConfig().group);
        // mobCountry is skipped when the SIM country is null; getSimCountry is called a second
        // time to get the value.
        if (DeviceUtil.getSimCountry() != null) {
            params.put(ParamKeys.MOB_COUNTRY_KEY, DeviceUtil.getSimCountry());
        }
        // Country code and language are added only when a current country is known.
        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
        if (countryInfo != null) {
            params.put(ParamKeys.COUNTRY_CODE_KEY, countryInfo.countryCode);
            params.put(ParamKeys.LANGUAGE_KEY, countryInfo.language);
        }

        // 新闻基础参数
        if (track != null) {
            // A clone is stored rather than the field itself, so adding or removing keys in the
            // output leaves this object's track unchanged.
            params.put(ParamKeys.TRACK_KEY, track.clone());
        }
        // Int fields use != 0, so 0 counts as unset and is omitted while negative values are still
        // emitted; e.g. from = 0 gives no "from" key.
        if (from != 0) {
            params.put(ParamKeys.FROM_KEY, from);
        }
        if (!TextUtils.isEmpty(channelId)) {
            params.put(ParamKeys.CHANNEL_ID_KEY, channelId);
        }
        if (feedFrom != 0) {
            params.put(ParamKeys.FEED_FROM_KEY, feedFrom);
        }
        if (styleType != 0) {
            params.put(ParamKeys.STYLE_TYPE_KEY, styleType);
        }
        if (page != 0) {
            params.put(ParamKeys.PAGE_KEY, page);
        }
        if (direction != 0) {
            params.put(ParamKeys.DIRECT_KEY, direction);
        }
        if (!TextUtils.isEmpty(newsId)) {
            params.put(ParamKeys.NEWS_ID_KEY, newsId);
        }
        // duration and pct use > 0, so negative values are dropped as well as zero.
        if (duration > 0) {
            params.put(ParamKeys.DURATION_KEY, duration);
        }
        if (detailType != 0) {
            params.put(ParamKeys.DETAIL_TYPE_KEY, detailType);
        }
        if (pct > 0) {
            params.put(ParamKeys.PCT_KEY, pct);
        }

        if (!TextUtils.isEmpty(authorId)) {
            params.put(ParamKeys.AUTHOR_ID_KEY, authorId);
        }
        if (!TextUtils.isEmpty(searchContent)) {
            params.put(ParamKeys.SEARCH_CONTENT_KEY, searchContent);
        }
        if (!TextUtils.isEmpty(matchId)) {
            params.put(ParamKeys.MATCH_ID_KEY, matchId);
        }
        if (bean != null) {
            params.put(ParamKeys.APP_SOURCE_KEY, bean.getAppSource());
            params.put(ParamKeys.PAGE_SOURCE_KEY, bean.getPageSource());
            params.put(ParamKeys.ROUTE_SOURCE_KEY, bean.getRouteSourceArray());
        }
        return params;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    /**
     * Copies the eight fields shared with NewsExtra; duration, pct, detailType and the other event
     * fields are dropped, and track is shared, not copied.
     */
    @NonNull
    public NewsExtra toNewsExtra() {
        NewsExtra newsExtra = new NewsExtra();
        newsExtra.newsId = this.newsId;
        newsExtra.track = this.track;
        newsExtra.from = this.from;
        newsExtra.channelId = this.channelId;
        newsExtra.feedFrom = this.feedFrom;
        newsExtra.styleType = this.styleType;
        newsExtra.page = this.page;
        newsExtra.direction = this.direction;
        return newsExtra;
    }


    /**
     * A null item leaves every field at its default, so buildParams emits only the common device
     * and app fields. For this model feedFrom is fixed at 0 and styleType at 100008.
     */
    public NewsStatParams(NewsItem item, int from, String xStatsChannelId) {
        if (item == null) {
            return;
        }
        this.newsId = item.newsId;
        this.track = item.track;
        this.from = from;
        this.channelId = xStatsChannelId;
        this.feedFrom = 0;
        this.styleType = 100008;
    }

    /**
     * feedFrom is 4 without a recommend bar, otherwise feedFromOf of the bar type; isTopNews is
     * not consulted here, unlike NewsExtra.fromListNewsInfo. recOrigin and newsCategory are copied
     * only by this constructor.
     */
    public NewsStatParams(ListNewsInfo item, int from, String xStatsChannelId) {
        if (item == null) {
            return;
        }
        this.newsId = item.newsId;
        this.track = item.track;
        this.from = from;
        this.channelId = xStatsChannelId;
        CategoryInfo recommendBarInfo = item.recommendBarInfo;
        if (null == recommendBarInfo) {
            this.feedFrom = 4;
        } else {
            this.feedFrom = feedFromOf(recommendBarInfo.type);
        }
        this.styleType = item.getItemType();
        this.page = item.page;
        this.direction = item.direction;
        this.recOrigin = item.recOrigin;
        this.newsCategory = item.newsCategory;
    }

    /**
     * feedFrom is fixed at 4 and styleType comes from FollowUtils.getItemType; newsId and track
     * come from the follow item.
     */
    public NewsStatParams(FollowNewsItem item, int from, String xStatsChannelId) {
        if (item == null) {
            return;
        }
        this.newsId = item.newsId;
        this.track = item.track;
        this.from = from;
        this.channelId = xStatsChannelId;
        this.feedFrom = 4;
        this.styleType = FollowUtils.getItemType(item);
        this.page = item.page;
        this.direction = item.direction;
    }

    /**
     * Follows the same pattern as the follow-item constructor: feedFrom 4, with styleType taken
     * from the item's getItemType.
     */
    public NewsStatParams(FavoriteNewsInfo item, int from, String xStatsChannelId) {
        if (item == null) {
            return;
        }
        this.newsId = item.newsId;
        this.track = item.track;
        this.from = from;
        this.channelId = xStatsChannelId;
        this.feedFrom = 4;
        this.styleType = item.getItemType();
        this.page = item.page;
        this.direction = item.direction;
    }

    //===================================Parcelable 部分=========================
    public static final Creator<NewsStatParams> CREATOR = new Creator<NewsStatParams>() {
        @Override
        public NewsStatParams createFromParcel(Parcel source) {
            return new NewsStatParams(source);
        }

        @Override
        public NewsStatParams[] newArray(int size) {
            return new NewsStatParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor. detailType, pct, reserved and matchId are not
        // written, so they come back as 0 or null after a round trip.
        dest.writeString(this.newsId);
        // track travels as a JSON string and is parsed back with JSON.parseObject in the
        // constructor.
        dest.writeString(JSON.toJSONString(this.track));
        dest.writeInt(this.from);
        dest.writeString(this.channelId);
        dest.writeInt(this.feedFrom);
        dest.writeInt(this.styleType);
        dest.writeInt(this.page);
        dest.writeInt(this.direction);
        dest.writeLong(this.duration);
        dest.writeString(this.newsCategory);
        dest.writeInt(this.recOrigin);
        dest.writeString(this.searchContent);
        dest.writeString(this.authorId);
    }

    /**
     * Reads the fields in the same order as writeToParcel; adding a parcelled field means adding
     * it at the same position in both methods.
     */
    public NewsStatParams(Parcel in) {
        this.newsId = in.readString();
        this.track = JSON.parseObject(in.readString());
        this.from = in.readInt();
        this.channelId = in.readString();
        this.feedFrom = in.readInt();
        this.styleType = in.readInt();
        this.page = in.readInt();
        this.direction = in.readInt();
        this.duration = in.readLong();
        this.newsCategory = in.readString();
        this.recOrigin = in.readInt();
        this.searchContent = in.readString();
        this.authorId = in.readString();
    }

    /**
     * Leaves every field at its default; NewsExtra.toStatParams uses it and then fills the fields.
     */
    public NewsStatParams() {

    }
}
