/*
 * Carries the context of a news item as it moves between screens: id, track JSON, source codes,
 * channel, style, page and direction. Static factories build it from an Intent or from a feed
 * model, and the model-based ones return null for a null model. It crosses Intent and process
 * boundaries as a Parcelable, with track sent as a JSON string. toStatParams and
 * toStatParamsForAction copy the eight fields into a NewsStatParams for reporting.
 */
package app.news.params;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.home.home.newslist.ListNewsInfo;

import app.favorites.model.FavoriteNewsInfo;
import app.follow.FollowUtils;
import app.follow.author.model.AuthorInfo;
import app.model.follow.data.FollowNewsItem;
import app.model.news.NewsItem;
import app.model.news.CategoryInfo;
import app.model.news.FeedItem;
import app.model.news.NewsArticle;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class NewsExtra implements Parcelable {

    public String newsId;
    public JSONObject track;
    public int from;
    public String channelId;
    /**
     * Either supplied by the caller or derived: feedFromOf and the list factories set it to 0 or
     * 4.
     */
    public int feedFrom;
    public int styleType;
    public int page;
    public int direction;

    public NewsExtra() {
    }

    /**
     * Maps a recommend bar type to a feed source code: 0 for the four listed bar types, 4 for
     * anything else, null included. E.g. "PGCRecoBar" gives 0, while any other string gives 4.
     */
    public static int feedFromOf(String recoReason) {
        return !"NewsRecoBar".equals(recoReason) && !"RelatedNewsRecoBar".equals(recoReason)
                && !"PGCRecoBar".equals(recoReason) && !"NovelRecoBar".equals(recoReason) ? 4 : 0;
    }

    /**
     * Returns null when the intent is null or carries neither a parcelled "newsExtra" nor a data
     * URI.
     */
    public static NewsExtra fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        NewsExtra newsExtra = intent.getParcelableExtra("newsExtra");
        if (newsExtra != null) {
            return newsExtra;
        }
        // The parcelled extra wins; the URI query is read only when no such extra is present.
        Uri data = intent.getData();
        if (data != null) {
            newsExtra = new NewsExtra();
            newsExtra.track = JSON.parseObject(data.getQueryParameter("track"));
            String from = data.getQueryParameter("from");
            if (from != null) {
                // A non-numeric value or a missing parameter leaves the field at 0.
                try {
                    newsExtra.from = Integer.valueOf(from);
                } catch (NumberFormatException ignored) {
                }
            }
            String feedFrom = data.getQueryParameter("feedFrom");
            if (feedFrom != null) {
                try {
                    newsExtra.feedFrom = Integer.valueOf(feedFrom);
                } catch (NumberFormatException ignored) {
                }
            }
            // activityId, when present, becomes newsId; channelId, styleType, page and direction
            // keep their defaults on this path.
            String activityId = data.getQueryParameter("activityId");
            if (activityId != null) {
                newsExtra.newsId = activityId;
            }
            return newsExtra;
        }
        // Reached only when both the extra and the URI are absent, so this returns null.
        return newsExtra;
    }

    /**
     * styleType is fixed at 100008 for NewsItem sources, the same value the NewsItem constructor
     * of NewsStatParams uses.
     */
    public static NewsExtra fromNewsItem(NewsItem item, int from, String channelId, int feedFrom) {
        if (item == null) {
            return null;
        }
        NewsExtra extra = new NewsExtra();
        extra.track = item.track;
        extra.from = from;
        // An empty or null channelId leaves the field null rather than storing an empty string.
        if (!TextUtils.isEmpty(channelId)) {
            extra.channelId = channelId;
        }
        extra.feedFrom = feedFrom;
        extra.styleType = 100008;
        extra.newsId = item.newsId;
        return extra;
    }

    /**
     * Sets only track, from, channelId and feedFrom; newsId stays null and styleType, page and
     * direction stay 0.
     */
    public static NewsExtra fromAuthorInfo(AuthorInfo authorInfo, int from, String channelId, int feedFrom) {
        if (authorInfo == null) {
            return null;
        }
        NewsExtra extra = new NewsExtra();
        extra.track = authorInfo.track;
        extra.from = from;
        if (!TextUtils.isEmpty(channelId)) {
            extra.channelId = channelId;
        }
        extra.feedFrom = feedFrom;
        return extra;
    }

    /**
     * feedFrom is always 4 here, and channelId is copied even when empty because this factory does
     * no isEmpty check.
     */
    public static NewsExtra fromFollowNewsItem(FollowNewsItem item, int from, String channelId) {
        if (item == null) {
            return null;
        }
        NewsExtra extra = new NewsExtra();
        extra.track = item.track;
        extra.from = from;
        extra.channelId = channelId;
        extra.feedFrom = 4;
        extra.styleType = FollowUtils.getItemType(item);
        extra.page = item.page;
        extra.direction = item.direction;
        extra.newsId = item.newsId;
        return extra;
    }

    /**
     * feedFrom: without a recommend bar it is 4, or 0 for top news; with a bar it comes from
     * feedFromOf. E.g. a top-news item with no bar gives 0, while a "NovelRecoBar" bar gives 0
     * regardless of isTopNews.
     */
    public static NewsExtra fromListNewsInfo(ListNewsInfo item, int from, String channelId) {
        if (item == null) {
            return null;
        }
        NewsExtra extra = new NewsExtra();
        extra.track = item.track;
        extra.from = from;
        extra.channelId = channelId;
        CategoryInfo recommendBarInfo = item.recommendBarInfo;
        if (null == recommendBarInfo) {
            extra.feedFrom = 4;
            if (item.isTopNews) {
                extra.feedFrom = 0;
            }
        } else {
            extra.feedFrom = feedFromOf(recommendBarInfo.type);
        }
        extra.styleType = item.getItemType();
        extra.page = item.page;
        extra.direction = item.direction;
        extra.newsId = item.newsId;
        return extra;
    }

    /**
     * channelId is not set and stays null; feedFrom is fixed at 4.
     */
    public static NewsExtra fromFavoriteNewsInfo(FavoriteNewsInfo item, int from) {
        if (item == null) {
            return null;
        }
        NewsExtra extra = new NewsExtra();
        extra.track = item.track;
        extra.from = from;
        extra.feedFrom = 4;
        extra.styleType = item.getItemType();
        extra.page = item.page;
        extra.direction = item.direction;
        extra.newsId = item.newsId;
        return extra;
    }

    /**
     * The caller supplies feedFrom and styleType directly; page and direction stay 0.
     */
    public static NewsExtra fromNewsArticle(NewsArticle article, int from, String channelId, int feedFrom, int styleType) {
        if (article == null) {
            return null;
        }
        NewsExtra extra = new NewsExtra();
        extra.track = article.track;
        extra.from = from;
        if (!TextUtils.isEmpty(channelId)) {
            extra.channelId = channelId;
        }
        extra.feedFrom = feedFrom;
        extra.styleType = styleType;
        extra.newsId = article.newsId;
        return extra;
    }

    /**
     * styleType comes from the item's own getItemType, while feedFrom is taken from the caller.
     */
    public static NewsExtra fromFeedItem(FeedItem item, int from, String channelId, int feedFrom) {
        if (item == null) {
            return null;
        }
        NewsExtra extra = new NewsExtra();
        extra.track = item.track;
        extra.from = from;
        if (!TextUtils.isEmpty(channelId)) {
            extra.channelId = channelId;
        }
        extra.feedFrom = feedFrom;
        extra.styleType = item.getItemType();
        extra.newsId = item.newsId;
        return extra;
    }

    /**
     * Only track is set, so every int stays 0 and buildParams, after toStatParams, omits those
     * keys.
     */
    public static NewsExtra fromTrack(JSONObject track) {
        NewsExtra extra = new NewsExtra();
        extra.track = track;
        return extra;
    }

    /**
     * channelId is assigned as given, with no empty check; newsId stays null and page and
     * direction stay 0.
     */
    public static NewsExtra create(JSONObject track, int from, String channelId, int feedFrom, int styleType) {
        NewsExtra extra = new NewsExtra();
        extra.track = track;
        extra.from = from;
        extra.channelId = channelId;
        extra.feedFrom = feedFrom;
        extra.styleType = styleType;
        return extra;
    }

    /**
     * Shallow copy: both objects share the same track JSONObject, so changing its keys through one
     * is seen by the other.
     */
    @NonNull
    public NewsExtra copy() {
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
     * Copies the eight shared fields; event fields such as duration, pct and detailType keep their
     * defaults. track is shared by reference, but buildParams stores a clone in its output.
     */
    @NonNull
    public NewsStatParams toStatParams() {
        NewsStatParams params = new NewsStatParams();
        params.newsId = this.newsId;
        params.track = this.track;
        params.from = this.from;
        params.channelId = this.channelId;
        params.feedFrom = this.feedFrom;
        params.styleType = this.styleType;
        params.page = this.page;
        params.direction = this.direction;
        return params;
    }

    /**
     * Same as toStatParams plus detailType; e.g. ACTION_TYPE_3 gives detailType 3, which
     * buildParams then emits because it is nonzero.
     */
    @NonNull
    public NewsStatParams toStatParamsForAction(@ActionType int actionType) {
        NewsStatParams params = toStatParams();
        params.detailType = actionType;
        return params;
    }


    //===================================Parcelable 部分=========================
    public static final Creator<NewsExtra> CREATOR = new Creator<NewsExtra>() {
        @Override
        public NewsExtra createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor below.
            return new NewsExtra(source);
        }

        @Override
        public NewsExtra[] newArray(int size) {
            return new NewsExtra[size];
        }
    };

    /**
     * 0 because only strings and ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly. track travels as a string through
        // JSON.toJSONString and comes back through JSON.parseObject.
        dest.writeString(JSON.toJSONString(this.track));
        dest.writeInt(this.from);
        dest.writeString(this.channelId);
        dest.writeInt(this.feedFrom);
        dest.writeInt(this.styleType);
        dest.writeInt(this.page);
        dest.writeInt(this.direction);
        dest.writeString(this.newsId);
    }

    /**
     * Used by CREATOR. Every field written in writeToParcel is read back here, so a NewsExtra
     * obtained through fromIntent's parcelled path arrives with all eight fields.
     */
    public NewsExtra(Parcel in) {
        this.track = JSON.parseObject(in.readString());
        this.from = in.readInt();
        this.channelId = in.readString();
        this.feedFrom = in.readInt();
        this.styleType = in.readInt();
        this.page = in.readInt();
        this.direction = in.readInt();
        this.newsId = in.readString();
    }
}
