/*
 * Holds one feed entry's display data in public fields and serves it to a multi-type recycler
 * adapter, which reads the numeric itemType as the row type. getBundle adds to the inherited
 * extras bundle the id that fits that type: the news id for the news show types, or the author id
 * for 100002.
 */
package app.model.news;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.follow.author.model.AuthorInfo;
import app.news.params.BundleHolder;

import follow.model.FollowModel;

import com.alibaba.fastjson.JSONObject;

import ui.recycler.MultiTypeAdapter;

public class FeedItem extends BundleHolder implements MultiTypeAdapter.Item {
    public String contentId;
    public String category;
    public String hashId;
    public String source;
    public int recoShowType;
    public int recoStyle;
    public String language;
    public String countryCode;
    public int sortOrder;
    public int sourceAttr;
    public long updateTime;
    public String title;
    public String coverUrl;
    public String imageUrl;
    public String cover;
    public String coverThumbUrl;
    public String summary;
    public String content;
    public String describe;
    public String tagsText;
    public String deepLink;
    public String linkUrl;
    public String authorId;
    public String avatarUrl;
    public AuthorInfo authorInfo;
    public LiveData<FollowModel> stateLiveData;
    public String newsUrl;
    public String originalUrl;
    public String md5;
    public long createTime;
    public long publishTime;
    public int likeNum;
    public int viewNum;
    public int itemType;
    public String thumbnail;
    public String headline;
    public int dislikeNum;
    public int contentType;
    public NewsDetailInfo detailInfo;
    public String newsId;
    public JSONObject track;
    public String uploaderName;
    public boolean selected;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Writes into the inherited extras bundle and returns that same bundle rather than a copy, so
     * the itemid entry persists across calls. For item types not listed, nothing is written, and
     * any itemid already stored stays as it was.
     */
    @Override
    public Bundle getBundle() {
        switch (itemType) {
            case 100008:
            case 100005:
            case 100004:
            case 100007:
            case 100009:
            case 100001:
                extras.putString("itemid", newsId);
                break;
            // 100002 is the show type NewsItem assigns to PGCRecoBar entries, which point at an
            // author, so the author id is sent instead of the news id.
            case 100002:
                extras.putString("itemid", authorId);
                break;
        }
        return extras;
    }
}
