/*
 * Binds one paged video feed entry: it feeds the bean to the player view and fills the author,
 * follow, headline, like, comment, share, download and debug-track views of a recycled view
 * holder. convert() runs every binder in a fixed order. Like state is shared through the bean's
 * news fields and ItemStateCache, and user taps post EventBus events. The NewsFeedActionListener
 * callbacks rebuild download, follow and like state and then start, resume, reset or pause the
 * MeowPlayerView of the same holder.
 */
package app.video.pager.feed;

import android.animation.Animator;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.torsalio.video.R;
import com.torsalio.video.app.video.player.MeowPlayerView;
import com.torsalio.video.db.download.DownloadedVideoDatabase;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseVideoInfo;

import video.download.db.VideoDownloadDao;
import video.event.NewsFeedEvent;
import video.event.NewsFeedFlagEvent;
import app.meow.image.ImageLoader;
import app.cache.ItemStateCache;
import app.video.util.VideoUtils;
import app.util.FormatUtils;
import app.util.VideoFileUtils;
import app.feed.callback.NewsFeedActionListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import app.core.context.AppHolder;
import app.log.AppLogger;
import app.util2.DensityUtils;
import app.rx.AppSchedulers;

/**
 * The provider is stateless apart from the inherited mContext. Every view and listener comes from
 * the holder passed in, so each bind must overwrite whatever the recycled holder kept from an
 * earlier bean.
 */
public class PagerVideoFeedItem extends BaseItemProvider<NewsFeedBean, BaseViewHolder>
        implements NewsFeedActionListener {

    /**
     * Groups the four like views with the bean they show, so animator callbacks can restyle the
     * same views later without looking them up again.
     */
    public static class LikeHelper {
        public TextView likeCountView;
        public ImageView upIcon;
        public LottieAnimationView upAnim;
        public LottieAnimationView dislikeAnim;

        /**
         * The count and liked flag are read from bean.news() each time a style is applied, so
         * changes made by a click handler show up on the next style call.
         */
        public NewsFeedBean bean;

        /**
         * Takes the views from the like_num, leader_up_iv, leader_up_anim and lav_dislike ids.
         * bindLikeButton and bindLikeState pass views from a different set of ids through the
         * other constructor.
         */
        public LikeHelper(@NonNull BaseViewHolder helper, @NonNull NewsFeedBean videoListBean) {
            likeCountView =
                    helper.getView(R.id.like_num);
            upIcon =
                    helper.getView(R.id.leader_up_iv);
            upAnim =
                    helper.getView(R.id.leader_up_anim);
            dislikeAnim =
                    helper.getView(R.id.lav_dislike);
            bean = videoListBean;
        }

        public LikeHelper(NewsFeedBean bean, ImageView upIcon, LottieAnimationView upAnim,
                LottieAnimationView dislikeAnim, TextView likeCountView) {
            this.bean = bean;
            this.upIcon = upIcon;
            this.upAnim = upAnim;
            this.dislikeAnim = dislikeAnim;
            this.likeCountView = likeCountView;
        }

        /**
         * The static wrappers only forward to the private instance methods, so callers outside
         * LikeHelper can drive the helper without touching its fields.
         */
        public static void update(LikeHelper helper) {
            helper.updateView();
        }

        /**
         * Restores the static icon first, so a half-played animation left on a recycled holder is
         * hidden before the liked or disliked colour is applied.
         */
        private void updateView() {
            likeCountView.setText(
                    FormatUtils.formatCount(
                            bean.news().newsLikeNum));
            resetIcons();
            // The liked style follows bean.news().isNewsLike or ItemStateCache. The click
            // handler in bindLikeButton writes both together, so a later bind of the same news id
            // shows the state the user last chose.
            if (bean.news().isNewsLike || ItemStateCache.isSeenId(bean.news().newsId)) {
                setLikedStyle();
            } else {
                setDislikedStyle();
            }
        }

        public static void showLiked(LikeHelper helper) {
            helper.setLikedStyle();
        }

        /**
         * Selects the icon, switches the count colour and rewrites the count. Run from
         * onAnimationStart, it shows the count the click handler has just changed.
         */
        private void setLikedStyle() {
            upIcon.setSelected(true);
            likeCountView.setTextColor(
                    AppHolder.getAppContext().getResources().getColor(
                            R.color.pager_video_text_liked));
            likeCountView.setText(
                    FormatUtils.formatCount(
                            bean.news().newsLikeNum));
        }

        public static void showDisliked(LikeHelper helper) {
            helper.setDislikedStyle();
        }

        private void setDislikedStyle() {
            upIcon.setSelected(false);
            likeCountView.setTextColor(
                    AppHolder.getAppContext().getResources().getColor(
                            R.color.pager_video_text_dislike));
            likeCountView.setText(
                    FormatUtils.formatCount(
                            bean.news().newsLikeNum));
        }

        public static void reset(LikeHelper helper) {
            helper.resetIcons();
        }

        /**
         * Resets visibility only. The selected state and text colour set by the last style call
         * stay as they were.
         */
        private void resetIcons() {
            upIcon.setVisibility(View.VISIBLE);
            upAnim.setVisibility(View.GONE);
            dislikeAnim.setVisibility(View.GONE);
        }
    }

    @Override
    public int viewType() {
        // A single view type, 0, with the item_pager_video layout. The adapter maps beans to this
        // provider through that value.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_pager_video;
    }

    /**
     * The order of binders has no data dependency, since each reads only the bean and its own
     * views. bindSaySomething and bindLikeClick are not in this sequence.
     */
    @Override
    public void convert(
            BaseViewHolder helper, NewsFeedBean newsFeedBean, int position) {
        bindPlayerView(helper, newsFeedBean);
        bindAuthor(helper, newsFeedBean);
        bindFollowButton(helper, newsFeedBean);
        bindHeadline(helper, newsFeedBean);
        bindLikeButton(helper, newsFeedBean);
        bindCommentCount(helper, newsFeedBean);
        bindShareButton(helper, newsFeedBean);
        bindDownloadState(helper, newsFeedBean);
        bindTrackText(helper, newsFeedBean);
    }

    private void bindPlayerView(
            BaseViewHolder helper,
            NewsFeedBean bean) {
        int curPosition =
                helper.getAdapterPosition();
        MeowPlayerView playerView =
                helper.getView(R.id.meow_player_view);
        // Only hands the bean to the player. Starting or resuming playback is left to onShareClick
        // and onItemClick.
        playerView.setNewsFeedBean(bean);
    }

    private void bindAuthor(
            BaseViewHolder helper,
            NewsFeedBean bean) {
        BaseAuthorInfo author = bean.news().authorInfo;
        ConstraintLayout infoLayout = helper.getView(R.id.cl_info);
        ImageView authorHeader =
                helper.getView(R.id.siv_author_header);
        TextView authorName =
                helper.getView(R.id.tv_author_name);
        infoLayout.setVisibility(View.VISIBLE);
        // The adapter library reports taps on these child ids to the adapter's child-click
        // listener, so this class does not handle author taps itself.
        helper.addOnClickListener(R.id.siv_author_header, R.id.tv_author_name);
        ImageLoader.loadUserIconFromUrl(
                AppHolder.getAppContext(),
                author.headPortrait, authorHeader);
        authorName.setText(author.authorName);
    }

    /**
     * Fills the comment count into tv_comment and registers tv_say_sth and tv_comment as
     * child-click targets. It reads the same newsCommentNum as bindCommentCount, but writes to
     * different view ids.
     */
    private void bindSaySomething(
            BaseViewHolder helper,
            NewsFeedBean bean) {
        TextView tvSaySth =
                helper.getView(R.id.tv_say_sth);
        TextView tvComment =
                helper.getView(R.id.tv_comment);
        tvComment.setText(
                FormatUtils.formatCount(
                        bean.news().newsCommentNum));
        helper.addOnClickListener(R.id.tv_say_sth, R.id.tv_comment);
    }

    private void bindHeadline(
            BaseViewHolder helper,
            NewsFeedBean bean) {
        TextView headline =
                helper.getView(R.id.tv_video_headline);
        ConstraintLayout.LayoutParams headlineLayoutParams =
                (ConstraintLayout.LayoutParams) headline.getLayoutParams();
        FrameLayout oprContent =
                helper.getView(R.id.fl_opr_content);
        TextView tvMore =
                helper.getView(R.id.tv_more);
        TextView tvPackUp =
                helper.getView(R.id.tv_pack_up);
        // Every toggle starts hidden and the headline starts collapsed at two lines with a 0dp
        // bottom margin. A holder last left expanded therefore does not stay expanded for the next
        // bean.
        tvMore.setVisibility(View.GONE);
        tvPackUp.setVisibility(View.GONE);
        // Ensure the container is GONE first.
        oprContent.setVisibility(View.GONE);
        headline.setVisibility(View.VISIBLE);
        headlineLayoutParams.bottomMargin =
                DensityUtils.dpToPx(mContext, 0.0F);
        headline.setEllipsize(TextUtils.TruncateAt.END);
        headline.setMaxLines(2);

        String title = bean.news().newsTitle;
        // With a null or empty title the headline is hidden. Its layout then stays null or has no
        // ellipsis, so the posted check below also keeps the More and Pack Up container hidden.
        if ( TextUtils.isEmpty(title) ) {
            headline.setText("");
            tvMore.setVisibility(View.GONE);
            tvPackUp.setVisibility(View.GONE);
            headline.setVisibility(View.GONE);
        } else {
            headline.setText(title);
        }

        //After initialization, metrics can't be obtained immediately.
        //At this point, the metrics are still zero,
        //so a callback is required to update.

        headline.post(() -> {
            // The check runs after layout, when the two-line limit has been applied. Only the last
            // visible line is tested: a three-line title capped at two gives index 1 a non-zero
            // ellipsis count, so More is shown. A title that fits in two lines gives zero, and all
            // toggles stay hidden.
            Layout layout = headline.getLayout();
            boolean isEllipsize =
                    layout != null
                            && layout.getLineCount() > 0
                            && layout.getEllipsisCount(
                            layout.getLineCount() - 1) > 0;
            if ( isEllipsize ) {
                oprContent.setVisibility(View.VISIBLE);
                // When show More button
                // Pack Up button should be GONE always
                tvMore.setVisibility(View.VISIBLE);
                tvPackUp.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.GONE);
                tvPackUp.setVisibility(View.GONE);
                oprContent.setVisibility(View.GONE);
            }
        });
        // Calling setOnClickListener replaces the listener from the last bind, so each tap acts on
        // the views of the current holder only.
        tvMore.setOnClickListener(v -> expandTitle(tvMore, tvPackUp, headlineLayoutParams, headline, v));

        tvPackUp.setOnClickListener(v -> collapseTitle(tvMore, tvPackUp, headlineLayoutParams, headline, v));
    }

    /**
     * Lifts the line limit and removes the ellipsis so the full title shows, and swaps More for
     * Pack Up. The bottom margin grows from 0dp to 16dp through the shared layout params object.
     */
    private void expandTitle(TextView tvMore, TextView tvPackUp, ConstraintLayout.LayoutParams headlineLayoutParams, TextView headline, View v) {
        tvMore.setVisibility(View.GONE);
        tvPackUp.setVisibility(View.VISIBLE);
        headlineLayoutParams.bottomMargin =
                DensityUtils.dpToPx(mContext, 16.0F);
        headline.setMaxLines(Integer.MAX_VALUE);
        headline.setEllipsize(null);
    }

    /**
     * Undoes expandTitle exactly: two lines, end ellipsis, 0dp margin, More visible. These are the
     * same values bindHeadline sets on a fresh bind.
     */
    private void collapseTitle(TextView tvMore, TextView tvPackUp, ConstraintLayout.LayoutParams headlineLayoutParams, TextView headline, View v) {
        tvMore.setVisibility(View.VISIBLE);
        tvPackUp.setVisibility(View.GONE);
        headlineLayoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 0.0F);
        headline.setEllipsize(TextUtils.TruncateAt.END);
        headline.setMaxLines(2);
    }

    private void bindLikeButton(
            BaseViewHolder helper, NewsFeedBean bean) {
        FrameLayout viewFlLike =
                helper.getView(R.id.fl_like);
        ImageView likeIcon =
                helper.getView(R.id.iv_like);
        LottieAnimationView likeAnimation =
                helper.getView(R.id.lav_like);
        LottieAnimationView unlikeAnimation =
                helper.getView(R.id.lav_unlike);
        // Both Lottie views render into hardware layers, so frames during playback are drawn from
        // the layer.
        likeAnimation.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        unlikeAnimation.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Recycled holders still carry the listeners added for an earlier bean. Without this
        // removal, old callbacks would restyle the views from a stale LikeHelper and stack up on
        // every bind.
        likeAnimation.removeAllAnimatorListeners();
        unlikeAnimation.removeAllAnimatorListeners();
        TextView likeCountView =
                helper.getView(R.id.tv_like_num);

        // A new helper is built on each bind, so the listeners below always refer to the bean now
        // shown in this holder.
        LikeHelper likeHelper = new LikeHelper(
                bean, likeIcon, likeAnimation,
                unlikeAnimation, likeCountView);
        LikeHelper.update(likeHelper);
        likeAnimation.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(
                            Animator animation) {
                        // The click handler has already changed the count and flag before
                        // playAnimation(), so this shows the new count in the liked colour. At the
                        // end, reset only brings the static icon back and keeps that style.
                        LikeHelper.showLiked(likeHelper);
                    }

                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationCancel(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationRepeat(
                            Animator animation) {
                    }

                });
        unlikeAnimation.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(
                            Animator animation) {
                        LikeHelper.showDisliked(likeHelper);
                    }

                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationCancel(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationRepeat(
                            Animator animation) {
                    }

                });

        // A tap flips the like state. Example: 41 likes, not liked becomes 42, liked, with the
        // like animation played. A second tap after it finishes goes back to 41 with the unlike
        // animation.
        viewFlLike.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only likeAnimation is tested for a running animation. A tap during the unlike
                // animation is not blocked by this check.
                if ( bean == null || likeIcon == null ) return;
                // Taps while likeAnimation.isAnimating() is true are dropped before the count or flag
                // changes, so a tap never changes the count without an animation starting.
                if ( likeAnimation == null
                        || likeAnimation.isAnimating() ) {
                    return;
                }
                // The flag on the bean picks the branch, not ItemStateCache. Both are then written
                // with the same value, keeping updateView's either-or test in step with the flag.
                if ( !bean.news().isNewsLike ) {
                    bean.news().newsLikeNum++;
                    bean.news().isNewsLike = true;
                    ItemStateCache.setSeenId(
                            bean.news().newsId, true);
                    // The static icon and the other animation are hidden before playing, so only
                    // the playing Lottie view is visible until onAnimationEnd or onAnimationCancel
                    // calls reset.
                    likeIcon.setVisibility(View.GONE);
                    unlikeAnimation.setVisibility(View.GONE);
                    likeAnimation.setVisibility(View.VISIBLE);
                    likeAnimation.playAnimation();
                    // The event carries the bean and the new liked value. Any subscriber sees the
                    // count and flag already changed.
                    EventBus.getDefault().post(
                            new NewsFeedFlagEvent(
                                    bean, true));
                } else {
                    bean.news().newsLikeNum--;
                    bean.news().isNewsLike = false;
                    ItemStateCache.setSeenId(
                            bean.news().newsId, false);
                    likeIcon.setVisibility(View.GONE);
                    likeAnimation.setVisibility(View.GONE);
                    unlikeAnimation.setVisibility(View.VISIBLE);
                    unlikeAnimation.playAnimation();
                    EventBus.getDefault().post(
                            new NewsFeedFlagEvent(
                                    bean, false));
                }
            }
        });
    }

    /**
     * The label and enabled state come only from authorInfo.isFollow(). A followed author gets a
     * disabled "Following" label, so the tap listener below cannot fire for them.
     */
    public void bindFollowButton(
            BaseViewHolder helper,
            NewsFeedBean videoListBean) {
        TextView tvTitleFollow =
                helper.getView(R.id.tv_title_follow);
        ProgressBar pbFollow =
                helper.getView(R.id.pb_follow);
        // Reset on every bind so a progress bar left by an earlier follow tap does not carry over.
        // onShareClick (page selected) and onItemClick (page resumed) call this again to pick up
        // the current follow state.
        tvTitleFollow.setVisibility(View.VISIBLE);
        pbFollow.setVisibility(View.GONE);
        // A tap swaps the label for the progress bar and posts a NewsFeedEvent. Nothing here
        // restores the label; it comes back on the next call to this method.
        tvTitleFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitleFollow.setVisibility(View.GONE);
                pbFollow.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new NewsFeedEvent(
                        videoListBean));
            }
        });
        if ( videoListBean.news().authorInfo.isFollow() ) {
            tvTitleFollow.setEnabled(false);
            tvTitleFollow.setText("Following");
        } else {
            tvTitleFollow.setEnabled(true);
            tvTitleFollow.setText("FOLLOW");
        }
    }

    /**
     * Registers tv_cmt as a child-click target, so comment taps go to the adapter's listener
     * rather than to code in this class.
     */
    public void bindCommentCount(
            BaseViewHolder helper,
            NewsFeedBean bean) {
        TextView tvCommentCount =
                helper.getView(R.id.tv_cmt);
        tvCommentCount.setText(
                FormatUtils.formatCount(
                        bean.news().newsCommentNum));
        helper.addOnClickListener(R.id.tv_cmt);
    }

    /**
     * Share needs no state, so binding only registers iv_share as a child-click target.
     */
    public void bindShareButton(BaseViewHolder helper, NewsFeedBean bean) {
        helper.addOnClickListener(R.id.iv_share);
    }

    /**
     * Picks between the download and downloaded icons from a database lookup and a file check.
     * Both run on the IO scheduler, and the icons are updated on the main thread.
     */
    public void bindDownloadState(BaseViewHolder helper, NewsFeedBean bean) {
        ImageView ivDownload =
                helper.getView(R.id.iv_download);
        ImageView ivDownloaded =
                helper.getView(R.id.iv_downloaded);

        // The name and bean are captured before the async work, and the lookup uses that name.
        String videoName = bean.getVideoName();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e)
                    throws Exception {
                VideoDownloadDao videoDao =
                        DownloadedVideoDatabase.getInstance(PagerVideoFeedItem.this.mContext).videoDao();
                // No record for the name gives false and shows the download icon. A record plus a
                // file found for the video URL gives true.
                if ( videoDao.findByVideoName(videoName) == null ) {
                    e.onNext(false);
                } else {
                    if ( VideoFileUtils.isDownloaded(bean.getVideoUrl()) ) {
                        e.onNext(true);
                    } else {
                        // If a record exists but the file check fails, the bean's brief info is
                        // inserted through the dao and the item is reported as not downloaded.
                        videoDao.insert(bean.toBriefInfo());
                        e.onNext(false);
                    }

                }
            }
        }).subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    // Holds the subscription given in onSubscribe so that onError and onComplete
                    // can dispose it.
                    public io.reactivex.disposables.Disposable disposable;

                    private void disposeIfActive() {
                        if ( disposable != null
                                && !disposable.isDisposed() ) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Boolean isDownloaded) {
                        // The values come from subscribe() above. True shows only the downloaded
                        // icon; false shows only the download icon.
                        if ( isDownloaded ) {
                            ivDownload.setVisibility(View.GONE);
                            ivDownloaded.setVisibility(View.VISIBLE);
                        } else {
                            ivDownload.setVisibility(View.VISIBLE);
                            ivDownloaded.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Observable.create passes an exception thrown inside subscribe(), such as
                        // a database failure, to onError. The icons then keep whatever visibility
                        // they had before.
                        disposeIfActive();
                    }

                    @Override
                    public void onComplete() {
                        disposeIfActive();
                    }
                });
        // Taps on iv_download go to the adapter's child-click listener whatever the icon state.
        helper.addOnClickListener(R.id.iv_download);
    }

    /**
     * Builds a debug line such as "newsId:7;width:720;height:1280;size:5MB;recallIds:a,b;". It
     * does nothing when AppLogger is disabled, so track_text keeps its earlier text in that case.
     */
    private void bindTrackText(BaseViewHolder helper, NewsFeedBean bean) {
        // LOG
        if ( !AppLogger.isEnabled() ) {
            return;
        }
        TextView trackTV =
                helper.getView(R.id.track_text);

        StringBuilder sb = new StringBuilder();
        // Width, height and size come only from the first play link that VideoUtils returns. When
        // that is null, those three fields are left out.
        sb.append("newsId:").append(bean.news().newsId)
                .append(";");
        BaseVideoInfo.PlayLink firstPlayLink = VideoUtils.getFirstPlayLink(
                bean.news().videoInfo.archiveUrls);
        if ( firstPlayLink != null ) {
            sb.append("width:").append(firstPlayLink.width)
                    .append(";")
                    .append("height:").append(firstPlayLink.height)
                    .append(";")
                    .append("size:");
            long size = firstPlayLink.size;
            // The division is integer division. 5,500,000 bytes is over 1,048,576, giving
            // 5500000/1024/1024 = 5, so "5MB". 800,000 bytes gives 781, so "781KB". Exactly
            // 1,048,576 is not greater, so it shows as "1024KB".
            if ( size > 1024 * 1024 ) {
                sb.append(size / 1024 / 1024).append("MB");
            } else {
                sb.append(size / 1024).append("KB");
            }
            sb.append(";");
        }
        // recallIds is added only when the track object exists and its "recallIds" string is
        // non-empty.
        if ( bean.news().track != null ) {
            String recallIds = bean.news().track.getString("recallIds");
            if ( !TextUtils.isEmpty(recallIds) ) {
                sb.append("recallIds:").append(recallIds)
                        .append(";");
            }
        }
        trackTV.setText(sb);
        helper.addOnClickListener(R.id.tv_out);
    }

    /**
     * Works like bindLikeButton, but on the like, like_num, leader_up_iv, leader_up_anim and
     * lav_dislike ids, and it builds the helper with the holder-based constructor.
     */
    private void bindLikeClick(
            BaseViewHolder helper,
            NewsFeedBean bean) {
        View leaderUp =
                helper.getView(R.id.like);
        TextView tvLikeNum =
                helper.getView(R.id.like_num);
        ImageView leaderUpIv =
                helper.getView(R.id.leader_up_iv);
        LottieAnimationView leaderUpAnim =
                helper.getView(R.id.leader_up_anim);
        leaderUpAnim.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        LottieAnimationView lavDisLike =
                helper.getView(R.id.lav_dislike);

        lavDisLike.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The helper is built and updated before the old listeners are removed. updateView touches
        // no listeners, so the order has no effect here.
        LikeHelper likeHelper = new LikeHelper(
                helper, bean);
        LikeHelper.update(likeHelper);
        leaderUpAnim.removeAllAnimatorListeners();
        lavDisLike.removeAllAnimatorListeners();
        leaderUpAnim.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(
                            Animator animation) {
                        LikeHelper.showLiked(likeHelper);
                    }

                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationCancel(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationRepeat(
                            Animator animation) {
                    }

                });

        lavDisLike.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(
                            Animator animation) {
                        LikeHelper.showDisliked(likeHelper);
                    }

                    @Override
                    public void onAnimationEnd(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationCancel(
                            Animator animation) {
                        LikeHelper.reset(likeHelper);
                    }

                    @Override
                    public void onAnimationRepeat(
                            Animator animation) {
                    }

                });

        leaderUp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if ( bean == null || leaderUpIv == null ) {
                    return;
                }
                if ( leaderUpAnim == null
                        || leaderUpAnim.isAnimating() ) {
                    return;
                }
                // This handler toggles newsLikeNum and isNewsLike and posts NewsFeedFlagEvent, but
                // it writes nothing to ItemStateCache.
                if ( !bean.news().isNewsLike ) {
                    bean.news().newsLikeNum++;
                    bean.news().isNewsLike = true;

                    //icon
                    leaderUpIv.setVisibility(View.GONE);
                    lavDisLike.setVisibility(View.GONE);
                    leaderUpAnim.setVisibility(View.VISIBLE);
                    leaderUpAnim.playAnimation();
                    EventBus.getDefault().post(new NewsFeedFlagEvent(bean, true));
                } else {
                    bean.news().newsLikeNum--;
                    bean.news().isNewsLike = false;
                    leaderUpIv.setVisibility(View.GONE);
                    leaderUpAnim.setVisibility(View.GONE);
                    lavDisLike.setVisibility(View.VISIBLE);
                    lavDisLike.playAnimation();

                    //send event
                    EventBus.getDefault().post(new NewsFeedFlagEvent(bean, false));
                }
            }
        });
    }

    /**
     * Playback starts only after download, follow and like views reflect the current bean, so the
     * page shows its state from the first frame.
     */
    @Override
    public void onShareClick(
            @NonNull BaseViewHolder helper, NewsFeedBean bean) {
        bindDownloadState(helper, bean);
        bindFollowButton(helper, bean);
        // Download, follow and like state are rebuilt before playback starts. The headline, author
        // and player binding from convert() are not repeated.
        bindLikeState(helper, bean);
        MeowPlayerView playerView =
                helper.getView(R.id.meow_player_view);
        playerView.startPlayback();
    }

    /**
     * Rebuilds the same three states as onShareClick, then calls resumePlayback instead of
     * startPlayback.
     */
    @Override
    public void onItemClick(
            @NonNull BaseViewHolder helper, NewsFeedBean bean) {
        bindDownloadState(helper, bean);
        bindFollowButton(helper, bean);
        bindLikeState(helper, bean);
        MeowPlayerView playerView =
                helper.getView(R.id.meow_player_view);
        playerView.resumePlayback();
    }

    /**
     * Re-reads the like views by id and restyles them from the bean and ItemStateCache, with no
     * click or animator wiring. The listeners added in bindLikeButton stay in place.
     */
    private void bindLikeState(
            BaseViewHolder helper,
            NewsFeedBean bean) {
        ImageView likeIcon =
                helper.getView(R.id.iv_like);
        LottieAnimationView likeAnim =
                helper.getView(R.id.lav_like);
        LottieAnimationView unlikeAnim =
                helper.getView(R.id.lav_unlike);
        TextView likeCountView =
                helper.getView(R.id.tv_like_num);
        LikeHelper likeHelper = new LikeHelper(
                bean, likeIcon,
                likeAnim, unlikeAnim, likeCountView);
        LikeHelper.update(likeHelper);
    }

    /**
     * Only touches the player. The other views of the holder keep their last bound state.
     */
    @Override
    public void onCommentClick(
            @NonNull BaseViewHolder helper, NewsFeedBean bean) {
        MeowPlayerView playerView =
                helper.getView(R.id.meow_player_view);
        // Selection pairs startPlayback with resetPlayer, while resume and pause use
        // resumePlayback and pauseIfNotPaused.
        playerView.resetPlayer();
    }

    /**
     * Only pauses through pauseIfNotPaused. The like state and the other views are not rebound
     * here.
     */
    @Override
    public void onLikeClick(
            @NonNull BaseViewHolder helper, NewsFeedBean bean) {
        MeowPlayerView playerView =
                helper.getView(R.id.meow_player_view);
        playerView.pauseIfNotPaused();
    }
}
