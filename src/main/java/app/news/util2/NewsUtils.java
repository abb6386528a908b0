/*
 * Static helpers for news list and detail screens. The prefetch methods walk article lists and
 * call NewsCacheManager.invalidate on the address of each qualifying entry whose detail info has
 * doCache set and a non-empty address; prefetchItem reuses prefetchList for a single article.
 * Other helpers strip or extract anchor markup, parse image JSON into labelled lists, reformat
 * timestamps, build report maps and map emotion codes to drawables. handleMessage passes a
 * NewsListItem through handleItem to handleCommentAuthor.
 */
package app.news.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.core.context.AppHolder;
import app.follow.author.model.AuthorInfo;
import app.model.news.NewsArticle;
import app.model.news.NewsDetailInfo;
import app.model.user.NewsImageItem;
import app.news.cache.NewsCacheManager;
import app.news.model.CommentInfoModel;
import app.news.model2.NewsItem;
import app.news.model2.NewsListItem;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.util2.DeviceUtil;
import app.util2.ValidationUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsUtils {

    /**
     * Starts null and changes only through setCachedJson.
     */
    private static JSONObject cachedJson;

    /**
     * Only entries with item type 5 are checked. Their newsItem is read without a null check, so
     * such entries must carry one; entries without reportInfo are skipped.
     */
    public static void prefetchLinks(final List<NewsListItem> data, final Fragment fragment) {
        if (ValidationUtil.isCollectionNotEmpty(data)) {
            final int size = data.size();
            for (int i = 0; i < size; i++) {
                final NewsListItem item = data.get(i);
                if (item.getItemType() == 5) {
                    final NewsItem newsItem = item.newsItem;
                    if (newsItem.reportInfo != null) {
                        final NewsDetailInfo detailInfo = newsItem.reportInfo;
                        final boolean doCache = detailInfo.doCache;
                        if (doCache && !TextUtils.isEmpty(detailInfo.address)) {
                            NewsCacheManager.getInstance().invalidate(detailInfo.address);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null article does nothing; otherwise it goes through prefetchList as a one-element list.
     */
    public static void prefetchItem(NewsArticle article, Context activity) {
        if (article == null) return;
        ArrayList<NewsArticle> data = new ArrayList<>();
        data.add(article);
        prefetchList(data, activity);
    }

    /**
     * Entries are read directly, so the list must hold no null articles. Articles without
     * detailInfo are skipped.
     */
    public static void prefetchList(List<NewsArticle> data, final Context context) {
        if (ValidationUtil.isCollectionNotEmpty(data)) {
            final int size = data.size();
            for (int i = 0; i < size; i++) {
                final NewsArticle article = data.get(i);
                final NewsDetailInfo detailInfo = article.detailInfo;
                if (detailInfo != null) {
                    if (detailInfo.doCache && !TextUtils.isEmpty(detailInfo.address)) {
                        NewsCacheManager.getInstance().invalidate(detailInfo.address);
                    }
                }
            }
        }
    }

    /**
     * Applies the same invalidation rule as prefetchList.
     */
    public static void prefetchFeed(List<NewsArticle> data, Fragment fragment) {
        if (ValidationUtil.isCollectionNotEmpty(data)) {
            final int size = data.size();
            for (int i = 0; i < size; i++) {
                final NewsArticle article = data.get(i);
                if (article.detailInfo != null) {
                    final NewsDetailInfo detailInfo = article.detailInfo;
                    if (detailInfo.doCache && !TextUtils.isEmpty(detailInfo.address)) {
                        NewsCacheManager.getInstance().invalidate(detailInfo.address);
                    }
                }
            }
        }
    }

    public static boolean isFacebookInstalled() {
        return DeviceUtil.isPackageInstalled("com.facebook.katana");
    }

    public static boolean isWhatsappInstalled() {
        return DeviceUtil.isPackageInstalled("com.whatsapp");
    }

    /**
     * Writes the flag as 1 or 0 into the int followed field and returns the same object, so calls
     * can be chained. A null info is returned as null.
     */
    public static AuthorInfo withIntFlag(final AuthorInfo info, final boolean followed) {
        if (info != null) {
            info.followed = followed ? 1 : 0;
        }
        return info;
    }


    /**
     * Removes opening and closing anchor tags but keeps the text between them, e.g. '<a
     * href="x">Read</a> more' becomes 'Read more'. Null or empty input gives null, not an empty
     * string.
     */
    public static String stripAnchorTags(final String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return content.replaceAll("<a[^>]*>", "").replaceAll("</a>", "");
    }

    /**
     * content holds the whole object serialized by fastjson, and fromIndex is stored as text, e.g.
     * 3 becomes "3".
     */
    public static Map<String, String> buildReportParams(final @NonNull BaseNewsInfo data, final int fromIndex) {
        final Map<String, String> params = new HashMap<>();
        params.put("content", JSON.toJSONString(data));
        params.put("newsId", data.newsId);
        params.put("position", String.valueOf(fromIndex));
        return params;
    }

    public static JSONObject getCachedJson() {
        return cachedJson;
    }

    /**
     * Returns the first capture group, or an empty string when content is empty or nothing
     * matches. The greedy leading .* makes the match settle on the last href of the first line
     * that has one, so with two links on that line the second target is returned. The bracket
     * classes accept a double quote, a single quote or a pipe as the delimiter.
     */
    public static String extractHref(String content) {
        String cleaned = "";
        if (!TextUtils.isEmpty(content)) {
            Pattern pat = Pattern.compile(".*href=[\"|'](.*?)[\"|']");
            Matcher mat = pat.matcher(content);
            if (mat.find()) {
                cleaned = mat.group(1);
            }
        }
        return cleaned;
    }


    /**
     * Null or empty text returns null; otherwise the text is parsed as a JSON object and handed to
     * parseImageList.
     */
    public static List<NewsImageItem> parseImages(String data) {
        if (!TextUtils.isEmpty(data)) {
            JSONObject map = JSON.parseObject(data);
            return parseImageList(map);
        }
        return null;
    }

    public static List<NewsImageItem> parseImageList(JSONObject data) {
        if (data == null) return null;
        String images = data.getString("images");
        if (!TextUtils.isEmpty(images)) {
            List<NewsImageItem> list = JSON.parseArray(images, NewsImageItem.class);
            if (list != null && list.size() > 0) {
                final int size = list.size();
                for (int i = 0; i < size; i++) {
                    final NewsImageItem item = list.get(i);
                    // GIFs and items flagged as long both get the gif label. Otherwise an image
                    // taller than the display gets the long label, e.g. height 3000 against a
                    // 2400-pixel display, and every other image has its label cleared.
                    if (item.isGif() || item.isLongImage()) {
                        item.longLabel = AppHolder.getAppContext().getString(R.string.moment_img_gif);
                    } else {
                        if (DeviceUtil.getDisplayHeight() < item.height) {
                            item.longLabel = AppHolder.getAppContext().getString(R.string.moment_img_long); //长图
                        } else {
                            item.longLabel = null;
                        }
                    }

                    // 只有一张图时计算尺寸
                    if (size == 1) {
                        item.measureSize();
                    }
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Reads 'yyyy-MM-dd HH:mm:ss' and writes 'MMM d, yyyy', both in UTC, so only the layout
     * changes and the day never shifts with the device's time zone. Month names follow the default
     * locale. Empty input or any parse error returns an empty string.
     */
    public static String formatDate(final String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat sdf_utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf_utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date dt = sdf_utc.parse(date);
                SimpleDateFormat sdf_gmt = new SimpleDateFormat("MMM d, yyyy");
                sdf_gmt.setTimeZone(TimeZone.getTimeZone("UTC"));
                return sdf_gmt.format(dt);
            } catch (final Exception e) {
                return "";
            }
        }
        return "";
    }


    /**
     * Only a non-null message whose obj is a NewsListItem is handled; anything else is ignored.
     */
    public static void handleMessage(final Activity context, final Message msg, final @NonNull String sharedElement) {
        if (msg != null && msg.obj instanceof NewsListItem) {
            final NewsListItem item = (NewsListItem) msg.obj;
            handleItem(context, item, sharedElement);
        }
    }

    public static void handleCommentAuthor(final Activity context, final CommentInfoModel comment,
                                           final @NonNull String sharedElement) {
        // Stops for an activity that is not alive or is not a BaseActivity. Past that, only a
        // comment whose anonymous value is not 1 and whose profile has a non-empty sid is
        // considered.
        if (!ValidationUtil.isActivityAlive(context)) {
            return;
        }
        if (!(context instanceof BaseActivity)) {
            return;
        }
        final BaseActivity activity = (BaseActivity) context;
        if (comment != null) {
            if (comment.anonymous != 1 && comment.userProfile != null) {
                if (!TextUtils.isEmpty(comment.userProfile.sid)) {

                }
            }
        }
    }

    /**
     * Only the item's comment is passed on; a null item returns at once.
     */
    public static void handleItem(final Activity activity, final NewsListItem item,
                                  final @NonNull String sharedElement) {
        if (item == null) return;
        handleCommentAuthor(activity, item.comment, sharedElement);
    }

    /**
     * 是否显示收藏提醒
     */
    public static Observable<Boolean> observeFavoriteReminder() {
        // Emits one value and then completes: true while the stored reminder flag is still false.
        // The flag defaults to false, so a fresh install emits true. The preference read runs on
        // the background scheduler, so observers get the value off the main thread unless they
        // switch threads.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> observer) throws Exception {
                boolean shown = PrefsUtil.getBoolean("eagle_SharedPreferences_file", "news_favorite_reminder", false);
                observer.onNext(!shown);
                observer.onComplete();
            }
        }).subscribeOn(AppSchedulers.background());
    }

    public static void setCachedJson(JSONObject cachedJson) {
        NewsUtils.cachedJson = cachedJson;
    }

    /**
     * Codes 1 to 6 map to reaction drawables. Any other code returns 0, which Android never uses
     * as a resource id.
     */
    public static int getEmotionIcon(int emotion) {
        switch (emotion) {
            case 1:
                return R.drawable.news_detail_item_prefer_emotion_love;
            case 2:
                return R.drawable.news_detail_item_prefer_emotion_like;
            case 3:
                return R.drawable.news_detail_item_prefer_emotion_haha;
            case 4:
                return R.drawable.news_detail_item_prefer_emotion_wow;
            case 5:
                return R.drawable.news_detail_item_prefer_emotion_sad;
            case 6:
                return R.drawable.news_detail_item_prefer_emotion_angry;
        }
        return 0;
    }

    public static boolean isSpecialType(int newsType) {
        return newsType == 2 || newsType == 8;
    }

}
