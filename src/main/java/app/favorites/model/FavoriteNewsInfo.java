/*
 * Holds one favorited news entry: Room stores it in the favorites_info table, fastjson fills it
 * from JSON, and the list binders render it by item type. Only favoriteId, userId, newsId and
 * isRead are table columns, and every other field is marked @Ignore and lives only in memory.
 * getItemType turns newsType, imageUrl and imgShowType into the view type code the binders switch
 * on. getNewsInfo copies the entry into a BaseNewsInfo.
 */
package app.favorites.model;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import app.follow.author.model.AuthorInfo;
import app.model.news.NewsDetailInfo;
import app.model.user.NewsImageItem;
import app.news.model.CommentInfoModel;

import com.velvirio.kernel.model.BaseNewsInfo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import ui.recycler.MultiTypeAdapter;

import java.util.List;

@Entity(tableName = "favorites_info")
public class FavoriteNewsInfo implements MultiTypeAdapter.Item, BaseNewsInfo.NewsInfoProvider {


    /**
     * Room assigns the key on insert when the value is 0.
     */
    @ColumnInfo(name = "favorite_id")
    @PrimaryKey(autoGenerate = true)
    public int favoriteId;

    @ColumnInfo(name = "user_id")
    public String userId;

    @Ignore
    public int pageIndex;


    @Ignore
    public int pageOffset ;


    @Ignore
    public int pageSize;

    @Ignore
    public int page;

    @Ignore
    public int direction;

    @JSONField(name = "newsId")
    @ColumnInfo(name = "news_id")
    public String newsId;

    @JSONField(name = "newsType")
    @Ignore
    public int newsType;


    @JSONField(name = "imgShowType")
    @Ignore
    public int imgShowType;

    @JSONField(name = "contentSource")
    @Ignore
    public String contentSource;


    @JSONField(name = "title")
    @Ignore
    public String title;

    /**
     * This is a comma-separated list of image URLs, and the number of parts chooses between
     * single-image and three-image codes in getItemType.
     */
    @JSONField(name = "urlToImage")
    @Ignore
    public String imageUrl;

    @JSONField(name = "publishedAt")
    @Ignore
    public String publishedAt;

    @JSONField(name = "publishTime")
    @Ignore
    public long publishTime;

    @JSONField(name = "imageCount")
    @Ignore
    public int imageCount;

    @JSONField(name = "deeplink")
    @Ignore
    public String deepLink;

    @JSONField(name = "source")
    @Ignore
    public String newsSource;

    @JSONField(name = "sourceAttr")
    @Ignore
    public int sourceAttr;

    /**
     * This is a raw string; the GIF branch of FavoriteVideoGifItem parses it as JSON with width
     * and height keys.
     */
    @JSONField(name = "content")
    @Ignore
    public String content;

    @JSONField(name = "contentType")
    @Ignore
    public int contentType;

    @JSONField(name = "url")
    @Ignore
    public String newsUrl;

    @JSONField(name = "track")
    @Ignore
    public JSONObject track;

    @JSONField(name = "description")
    @Ignore
    public String description;

    @JSONField(name = "hotComment")
    @Ignore
    public CommentInfoModel hotComment;


    @Ignore
    public List<NewsImageItem> tags;//标签list


    @JSONField(name = "detail_info")
    @Ignore
    public NewsDetailInfo detailInfo;

    //作者信息
    @JSONField(name = "authorInfo")
    @Ignore
    public AuthorInfo authorInfo;

    //识别标志的字段
    @JSONField(name = "realFlag")
    @Ignore
    public String realFlag;

    @JSONField(name = "commentNum")
    @Ignore
    public int commentNum;

    @JSONField(name = "viewNum")
    @Ignore
    public int viewNum;

    @JSONField(name = "newsIdStr")
    @Ignore
    public String newsIdStr;



    @JSONField(name = "likeNum")
    @Ignore
    public int likeNum;

    @JSONField(name = "shareNum")
    @Ignore
    public int shareNum;

    public boolean isRead; //判断是否已经点击


    @NonNull
    @Override
    public BaseNewsInfo getNewsInfo() {
        // Builds a new BaseNewsInfo on every call and copies fields one by one under the shared
        // model's names. Nested detail, hot comment and author data are converted only when
        // present.
        BaseNewsInfo newsInfo = new BaseNewsInfo();

        newsInfo.newsId = newsId;
        newsInfo.imageUrl = imageUrl;
        newsInfo.newsContent = content;
        newsInfo.newsContentStyle = newsType;
        newsInfo.newsTitle = title;
        newsInfo.newsLikeNum = likeNum;
        newsInfo.newsCommentNum = commentNum;
        newsInfo.hashId = newsIdStr;
        newsInfo.newsViewNum = viewNum;
        newsInfo.newsShareNum = shareNum;
        newsInfo.deepLink = deepLink;
        newsInfo.newsSource = newsSource;
        newsInfo.sourceAttr = sourceAttr;
        newsInfo.newsUrl = newsUrl;
        newsInfo.newsPublishDate = publishTime;
        newsInfo.newsPublishedTime = publishedAt;
        newsInfo.track = track;
        newsInfo.newsDescription = description;
        newsInfo.newsContent = content;
        newsInfo.pictureCount = imageCount;
        newsInfo.newsContentType = contentType;

        // Only doCache, address and showHead carry over, and without detailInfo nothing is
        // assigned to newsDetailInfo here.
        if (detailInfo != null) {
            newsInfo.newsDetailInfo = new BaseNewsInfo.NewsDetail();
            newsInfo.newsDetailInfo.doCache = detailInfo.doCache;
            newsInfo.newsDetailInfo.address = detailInfo.address;
            newsInfo.newsDetailInfo.showHead = detailInfo.showHead;
        }

        newsInfo.hotComment = hotComment != null ? hotComment.getCommentInfo() : null;

        if (authorInfo != null){
            newsInfo.authorInfo = authorInfo.getAuthorInfo(); //返回原始基本作者信息bean
        }
        return newsInfo;
    }

    @Override
    public int getItemType() {

        // For newsType 1, no image gives 10001, three or more comma parts give 10301, and fewer
        // give 10201. For example, "a,b,c" maps to 10301 and "a,b" maps to 10201.
        if (newsType == 1) {
            if (TextUtils.isEmpty(imageUrl)) {//纯文

                return 10001;
            } else if (!TextUtils.isEmpty(imageUrl)) {
                if (imageUrl.split(",").length >= 3) {//三图
                    return 10301;
                } else {//单图
                    return 10201;
                }
            }
        } else if (newsType == 2 || newsType == 8 || newsType == 10) {//视频
            return 20001;
        } else if (newsType == 3) { //GIFs
            return 30001;
        } else if (newsType == 4) {//有声
            return 40101;
        } else if (newsType == 5) {//组图
            return 50301;
        } else if (newsType == 6) {//短视频
            return 60001;
        } else if (newsType == 9) {//直播
            return 110001;
        } else if (newsType == 13) {//栏目卡片
            if (TextUtils.isEmpty(imageUrl)) {
                return 100111;
            } else if (!TextUtils.isEmpty(imageUrl)) {
                if (imageUrl.split(",").length >= 3) {
                    return 110011;
                } else {
                    //此处可以通过新闻bean参数去判断单图为左图右文还是上图下文

                    if (imgShowType == 1) {//上图下文
                        return 100011;
                    } else if (imgShowType == 2) {//左图右文
                        return 101011;
                    }
                }
            }
        }
        // 0 is returned for any newsType not listed above and for the unmatched imgShowType case.
        return 0;
    }
}
