/*
 * Static helpers for news lists: gathering visible items into report queues, formatting times and
 * counts, sizing images and binding list views. The collect methods share one pattern: walk
 * positions first to last inclusive, skip null entries and the showTypes in isSpecialType, and
 * queue an item only if its id is non-empty, absent from the caller's filtered collection and not
 * already queued. scheduleLikeAnimReminder and markLikeAnimShown share one boolean preference, so
 * the reminder fires at most once. Labels come from string resources via the AppHolder context,
 * and dates use the locale of the current country's language.
 */
package app.news.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.bumptech.glide.load.engine.GlideException;
import com.torsalio.video.R;
import com.torsalio.video.modules.home.home.newslist.ListNewsInfo;
import com.torsalio.video.modules.newsfeed.bean.FootballMatchInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.follow.author.model.NewsItem;
import app.follow.author.model.AuthorFeedItem;
import app.util2.DeviceUtil;
import app.util.DateUtils;
import app.util2.TimeUtil;
import app.tabs.blur.BitmapBlur;
import app.meow.image.ImageLoader;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.video.util.VideoUtils;
import app.core.context.AppHolder;
import app.rx.AppSchedulers;
import app.prefs.PrefsUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Utilities
 * for newslist
 */
public class NewsListUtils {

    /**
     * Set version: the queue Set absorbs repeats, so only filtered needs checking. Example: range
     * 2..5 over a 4-item list visits positions 2 and 3.
     */
    public static void collectNewsIds(int firstVisiblePos, int lastVisiblePos, List<ListNewsInfo> data, Set<String> filtered, Set<String> queue) {
        if (data == null) return;
        // A first position of -1 skips the loop; the end is clamped to the list size.
        for (int i = firstVisiblePos; i != -1 && i <= lastVisiblePos && i < data.size(); i++) {
            if (data.get(i) instanceof ListNewsInfo) {
                ListNewsInfo newsItem = data.get(i);
                if (isSpecialType(newsItem)) {
                    continue;
                }
                addIfNotFiltered(newsItem.newsId, filtered, queue);
            }
        }
    }

    /**
     * Same walk over author feed rows; rows whose news is null are skipped, and the rest go to
     * addUniqueAd.
     */
    public static void collectAdItems(int firstPos, int lastPos, List<AuthorFeedItem> data, List<NewsItem> filtered, List<NewsItem> queue) {
        if (data == null) return;
        for (int i = firstPos; i != -1 && i <= lastPos && i < data.size(); i++) {
            if (data.get(i) instanceof AuthorFeedItem) {
                AuthorFeedItem listItem = data.get(i);
                if (listItem != null && listItem.news != null) {
                    addUniqueAd(listItem.news, filtered, queue);
                }
            }
        }
    }

    /**
     * Null or empty ids are never queued.
     */
    private static void addIfNotFiltered(String newsId, Set<String> filtered, Set<String> queue) {
        if (TextUtils.isEmpty(newsId)) return;
        if (!filtered.contains(newsId)) {
            queue.add(newsId);
        }
    }

    /**
     * List form of collectNewsIds that queues whole items, deduplicated by newsId through
     * addUniqueNews.
     */
    public static void collectNewsInfos(int firstPos, int lastPos, List<ListNewsInfo> data, List<ListNewsInfo> filtered, List<ListNewsInfo> queue) {
        if (data == null) return;
        for (int i = firstPos; i != -1 && i <= lastPos && i < data.size(); i++) {
            if (data.get(i) instanceof ListNewsInfo) {
                ListNewsInfo newsItem = data.get(i);
                if (isSpecialType(newsItem)) {
                    continue;
                }
                addUniqueNews(newsItem, filtered, queue);
            }
        }
    }

    /**
     * Lists do not deduplicate, so both filtered and queue are scanned linearly by newsId before
     * appending.
     */
    private static void addUniqueAd(NewsItem ad, List<NewsItem> filtered, List<NewsItem> queue) {
        if (ad == null || TextUtils.isEmpty(ad.newsId)) return;
        boolean foundInFiltered = false;
        for (NewsItem news : filtered) {
            if (news != null && TextUtils.equals(ad.newsId, news.newsId)) {
                foundInFiltered = true;
                break;
            }
        }

        if (!foundInFiltered) {
            boolean foundInQueue = false;
            // Entries in queue are read without a null check, so queue must not contain null.
            for (NewsItem stored : queue) {
                if (TextUtils.equals(stored.newsId, ad.newsId)) {
                    foundInQueue = true;
                    break;
                }
            }
            if (!foundInQueue) {
                queue.add(ad);
            }
        }

    }

    /**
     * Example: filtered holds id a and queue holds b; offering a or b changes nothing, offering c
     * appends it at the end.
     */
    public static void addUniqueNews(ListNewsInfo news, List<ListNewsInfo> filtered, List<ListNewsInfo> queue) {
        if (news == null || TextUtils.isEmpty(news.newsId)) return;
        boolean foundInFiltered = false;
        for (ListNewsInfo stored : filtered) {
            if (stored != null && TextUtils.equals(news.newsId, stored.newsId)) {
                foundInFiltered = true;
                break;
            }
        }

        if (!foundInFiltered) {
            boolean foundInQueue = false;
            for (ListNewsInfo stored : queue) {
                if (TextUtils.equals(stored.newsId, news.newsId)) {
                    foundInQueue = true;
                    break;
                }
            }
            if (!foundInQueue) {
                queue.add(news);
            }
        }
    }

    /**
     * targetVis is used as the alpha, so it should be 0 or 1; only 1 ends VISIBLE, any other value
     * ends GONE.
     */
    public static void animateVisibility(final View v, final int targetVis) {
        ViewCompat.animate(v).alpha(targetVis).setDuration(260L).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationEnd(View view) {
                // 动画结束后：透明度为1时显示，否则隐藏
                if (targetVis == 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(View view) {
                // A fade-in needs the view visible from the start, or the alpha change would not
                // be seen.
                if (targetVis == 1) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            // Cancelling leaves visibility as it was at that moment.
            @Override
            public void onAnimationCancel(View view) {

            }
        });
    }

    /**
     * 延迟10秒后检查，提示只显示一次
     */
    public static Observable<Boolean> scheduleLikeAnimReminder() {
        boolean shown = PrefsUtil.getBoolean2("eagle_SharedPreferences_file", "news_like_anim_reminder_key", false);
        if (!shown) {
            // Cold Observable: the 10 second wait begins on subscription, and the check below runs
            // on AppSchedulers.scheduler().
            return Observable.timer(10, TimeUnit.SECONDS)
                    .observeOn(AppSchedulers.scheduler())
                    .map(new Function<Long, Boolean>() {
                        @Override
                        public Boolean apply(Long aLong) throws Exception {
                            // Read again because the flag may have been set during the wait; only
                            // the first check to find it unset marks it and emits true.
                            boolean shown = PrefsUtil.getBoolean2("eagle_SharedPreferences_file", "news_like_anim_reminder_key", false);
                            if (!shown) {
                                markLikeAnimShown();
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
        } else {
            // Completes without emitting, so subscribers get neither true nor false.
            return Observable.empty();
        }
    }


    /**
     * 格式化日期时间，昨天、今天、明天显示相对日期
     */
    public static String formatNewsDateTime(long dateTs) {
        if (dateTs == 0) {
            return "";
        }

        Calendar currentDate = Calendar.getInstance();
        // Midnight today is the anchor; each window below is a fixed 24-hour span from it.
        currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE), 0, 0, 0);// 时分秒清零

        long todayStartTs = currentDate.getTimeInMillis();
        long todayEndTs = todayStartTs + 24 * 60 * 60 * 1000;
        long nextDayEndTs = todayEndTs + 24 * 60 * 60 * 1000;
        long yesterdayStartTs = todayStartTs - 24 * 60 * 60 * 1000;

        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();

        // Example: a timestamp at 20:30 yesterday gives the yesterday label plus ", 8:30 PM" in
        // the country locale.
        if (dateTs > yesterdayStartTs && dateTs < todayStartTs) {
            return AppHolder.getAppContext().getString(R.string.time_yesterday) + ", " +
                    DateUtils.formatDate(dateTs, "h:mm a", CountryHelper.getInstance().getLocale(countryInfo != null ?
                            countryInfo.language : ""));
        } else if (dateTs >= todayStartTs && dateTs < todayEndTs) {
            return AppHolder.getAppContext().getString(R.string.today) + ", " + DateUtils.formatDate(dateTs, "h:mm a", CountryHelper.getInstance().getLocale(countryInfo != null ?
                    countryInfo.language : ""));
        } else if (dateTs >= todayEndTs && dateTs < nextDayEndTs) {
            return AppHolder.getAppContext().getString(R.string.tomorrow) + ", " + DateUtils.formatDate(dateTs, "h:mm a", CountryHelper.getInstance().getLocale(countryInfo != null ?
                    countryInfo.language : ""));
        }
        // Anything outside those three days, past or future, shows month, day and time in the
        // country locale.
        return DateUtils.formatDate(dateTs, "MMM dd, h:mm a", CountryHelper.getInstance().getLocale(countryInfo != null ? countryInfo.language : ""));
    }

    /**
     * Zero or less shows 0 and up to 999 the exact number; above that, whole thousands go into the
     * main_home_list_item_k string.
     */
    public static String formatCount(Context context, int num) {
        if (context == null) context = AppHolder.getAppContext();

        if (num <= 0) {
            return String.format(Locale.getDefault(), "%d", 0);
        } else if (num > 0 && num <= 999) {
            return String.format(Locale.getDefault(), "%d", num);
        } else if (num < 100000) {
            // Integer division truncates: 1500 passes 1 and 99999 passes 99.
            return context.getString(R.string.main_home_list_item_k, num / 1000);
        } else {
            // From 100000 up the value is capped at 100.
            return context.getString(R.string.main_home_list_item_k, 100);
        }
    }

    /**
     * Items with these showTypes are left out of every collect method's queue.
     */
    private static boolean isSpecialType(ListNewsInfo news) {
        int showType = news.showType;
        return showType == 70003 ||
                showType == 70004 ||
                showType == 80001 ||
                showType == 80002;
    }

    /**
     * Fits a cover to the screen width minus both side paddings, keeping its aspect ratio, and
     * returns {width, height}; cover width and height must be non-zero.
     */
    public static int[] calcImageSize(BaseNewsInfo.NewsImage coverImg) {
        int padding = AppHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.list_item_padding_left_right);
        int initWidth = DeviceUtil.getScreenWidth();
        int contentWidth = initWidth - padding * 2;
        // Example: screen 1080, padding 30 gives 1020; a 600x400 image gets height 1020*400/600 =
        // 680, returning {1020, 680}.
        int imgHeight = (contentWidth * coverImg.height / coverImg.width);
        // Taller-than-wide images are capped at a square: 400x800 first gives 2040, then height
        // 1020 and width 510.
        if (imgHeight > contentWidth) {
            imgHeight = contentWidth;
            contentWidth = imgHeight * coverImg.width / coverImg.height;
        }
        return new int[]{contentWidth, imgHeight};
    }

    /**
     * @return 图标资源和对应数量
     */
    public static int[] getEngagementIcon(BaseNewsInfo newsInfo) {
        // Holds {drawable id, count}; stays {-1, -1} when newsInfo is null or no count is
        // positive.
        int[] array = {-1, -1};

        if (newsInfo != null) {
            // First positive count wins, comments before likes before shares: 0 comments, 12
            // likes, 5 shares gives the like icon with 12.
            if (newsInfo.newsCommentNum > 0) {
                array[0] = R.drawable.news_comment_icon;
                array[1] = newsInfo.newsCommentNum;
                return array;
            }

            if (newsInfo.newsLikeNum > 0) {
                array[0] = R.drawable.news_like_icon;
                array[1] = newsInfo.newsLikeNum;
                return array;
            }

            if (newsInfo.newsShareNum > 0) {
                array[0] = R.drawable.news_share_icon;
                array[1] = newsInfo.newsShareNum;
                return array;
            }

        }

        return array;
    }

    //新闻列表时间显示策略：小于一小时按分钟显示，小于一天按多少小时前显示
    //一天之前自然日显示，比如：yesterday,Mar 1
    public static String formatTimeAgo(long timestamp) {
        // now is read once so every branch judges the same delta.
        long now = System.currentTimeMillis();
        long delta = now - timestamp;

        Calendar currentDate = Calendar.getInstance();
        currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE), 0, 0, 0);// 时分秒清零

        long todayStartTs = currentDate.getTimeInMillis();
        long yesterdayStartTs = todayStartTs - 24 * 60 * 60 * 1000;

        // Future timestamps give an empty string.
        if (delta < 0) {
            //时间差为负时不显示
            return "";
        } else if (delta <= 60 * 1000) {
            return AppHolder.getAppContext().getString(R.string.news_list_item_time_tip1);
        } else if (delta < 60 * 60 * 1000) {
            // Example: 150 seconds gives 2; minutes and hours are truncated, not rounded.
            int minutes = (int) ((now - timestamp) / (60 * 1000));
            return AppHolder.getAppContext().getString(R.string.time_mins, (long) minutes);
        } else if (delta < 60 * 60 * 2 * 1000) {
            return AppHolder.getAppContext().getString(R.string.time_hr, 1);
        } else if (delta < 24 * 60 * 60 * 1000) {
            int hrs = (int) ((now - timestamp) / (60 * 60 * 1000));
            return AppHolder.getAppContext().getString(R.string.time_hrs, (long) hrs);
        } else if (timestamp > yesterdayStartTs) {
            // Older than 24 hours yet after yesterday's midnight: at 15:00, an item from 09:00
            // yesterday is 30 hours old and shows the yesterday label.
            return AppHolder.getAppContext().getString(R.string.time_yesterday);
        } else {
            CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
            return DateUtils.formatDate(timestamp, "MMM d", CountryHelper.getInstance().getLocale(countryInfo != null ? countryInfo.language : ""));
        }
    }

    /**
     * After this, scheduleLikeAnimReminder's Observable completes empty.
     */
    public static void markLikeAnimShown() {
        PrefsUtil.putBoolean("eagle_SharedPreferences_file", "news_like_anim_reminder_key", true);
    }


    /**
     * Only the six handled matchState values change any view; tvStatusText is shown in all of
     * them.
     */
    public static void bindFootballStatus(FootballMatchInfo newsInfo, RelativeLayout scoreContainer, View statusIcon, TextView tvStatusText, TextView tvTimeStamp) {
        switch (newsInfo.matchState) {
            case 0:
            case 1:
                // States 0, 1, 7 and 8 hide the score with INVISIBLE, keeping its space, and show
                // the icon; 0 and 1 display the match timestamp.
                scoreContainer.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                tvStatusText.setVisibility(View.VISIBLE);
                tvStatusText.setText(newsInfo.showMatchTimestamp);
                break;
            case 8:
                scoreContainer.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                tvStatusText.setVisibility(View.VISIBLE);
                tvStatusText.setText(AppHolder.getAppContext().getString(R.string.football_match_status_suspended));
                break;
            case 2:
                // States 2, 3 and 6 show the score and remove the icon with GONE.
                scoreContainer.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                tvStatusText.setVisibility(View.VISIBLE);
                tvStatusText.setText(AppHolder.getAppContext().getString(R.string.football_match_status_started));
                break;
            case 6:
                scoreContainer.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                tvStatusText.setVisibility(View.VISIBLE);
                tvStatusText.setText(AppHolder.getAppContext().getString(R.string.football_match_status_finished));
                break;
            case 7:
                scoreContainer.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                tvStatusText.setVisibility(View.VISIBLE);
                tvStatusText.setText(AppHolder.getAppContext().getString(R.string.football_match_status_postpone));
                break;
            case 3:
                scoreContainer.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                tvStatusText.setVisibility(View.VISIBLE);
                tvStatusText.setText(AppHolder.getAppContext().getString(R.string.football_match_status_half_time));
                break;
        }
    }

    /**
     * @param imgView   显示加载到的原图
     * @param videoCard 作为输出 - blur后的图片
     */
    public static void loadImageCard(final Context context, final ImageView imgView, final ImageView videoCard, String ratio, String imgUrl) {
        imgView.setVisibility(View.GONE);

        // The trimmed ratio sets the height, with twice the side padding as margin, and later
        // decides whether to blur.
        final String standardRatio = VideoUtils.trimText(ratio);
        int imgHeight = VideoUtils.getHeightWithMargin(standardRatio, context.getResources().getDimensionPixelSize(R.dimen.list_item_padding_left_right) * 2);
        // New FrameLayout params mean videoCard's parent must be a FrameLayout; imgView keeps its
        // own params with only the height changed.
        videoCard.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imgHeight));
        ViewGroup.LayoutParams vLp = imgView.getLayoutParams();
        vLp.height = imgHeight;
        imgView.setLayoutParams(vLp);

        // A failed load returns false, leaving it to Glide's default handling.
        ImageLoader.loadWithDefaultListener(context, imgUrl, videoCard, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                imgView.setImageBitmap(resource);// show immediately
                imgView.setVisibility(View.VISIBLE);
                // Only ratios that TimeUtil.isYoutube rejects get a blurred copy in videoCard; a
                // blur failure is swallowed.
                if (!TimeUtil.isYoutube(standardRatio)) {
                    try {
                        videoCard.setImageBitmap(BitmapBlur.blurBitmap(context, resource));//afterward replace it with blur
                    } catch (Exception ignore) {
                        //blur fail
                    }
                }
                // Under Glide's RequestListener contract, true marks the resource as handled, so
                // the target is not set with the raw bitmap.
                return true;
            }
        });
    }

}
