/*
 * Binds a favorites moment row: an optional title, a picture area, an optional hot comment, and
 * like, comment and share counters with their buttons. bind picks one of three picture layouts
 * from the size of the tag list: nothing, one resizable image in its own container, or a grid of
 * up to six slots. bindImageGrid fills the grid, and hideImages clears it when it is not used.
 * Taps on pictures and buttons reach the listener as numeric event codes with an adapter position.
 * The like button changes the bound model in place and records the id in ItemStateCache, so the
 * selected icon still shows after the row is bound again.
 */
package app.favorites.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

import app.cache.ItemStateCache;
import app.favorites.model.FavoriteNewsInfo;
import app.meow.image.ImageLoader;
import app.model.user.NewsImageItem;
import app.news.util3.NewsListUtils;
import ui.recycler.MultiTypeAdapter.ItemBinder;
import ui.recycler.MultiTypeAdapter.ItemViewHolder;
import ui.recycler.MultiTypeAdapter.OnItemEventListener;

import java.util.List;

public class MomentItemDelegate extends ItemBinder<FavoriteNewsInfo> {
    /**
     * Shared by every bind of this binder. bind clones the single-image container into it each
     * time before setting sizes, so nothing from an earlier row carries over.
     */
    private androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();

    @Override
    public int getLayoutRes() {
        return R.layout.news_moment_item;
    }

    /**
     * Hides all six grid slots and their captions. Both arrays must hold at least six views, and
     * bind always passes six.
     */
    private void hideImages(ImageView[] imageViews, TextView[] textViews) {
        for (int i = 0; i < 6; i++) {
            imageViews[i].setVisibility(View.GONE);
            textViews[i].setVisibility(View.GONE);
        }
    }

    /**
     * Fills the first imageVisibleCount slots from tags, so tags must hold at least that many
     * items, and hides the rest. A slot tap sends event 9 with arg1 set to the slot index. The
     * adapterPosition used is the one captured when the row was bound, not the one current at tap
     * time.
     */
    private void bindImageGrid(Context context, List<NewsImageItem> tags, ImageView[] imageViews, TextView[] textViews, int imageVisibleCount, OnItemEventListener<FavoriteNewsInfo> listener, int adapterPosition) {
        for (int i = 0; i < 6; i++) {
            if (i < imageVisibleCount) {
                imageViews[i].setVisibility(View.VISIBLE);
                ImageLoader.loadWithListener(context, tags.get(i).thumbnail, imageViews[i], R.drawable.evderen_default_bg, null);
                // A caption is shown only for a non-empty longLabel, so a reused slot never keeps
                // an old caption visible.
                if (TextUtils.isEmpty(tags.get(i).longLabel)) {
                    textViews[i].setVisibility(View.GONE);
                } else {
                    textViews[i].setVisibility(View.VISIBLE);
                    textViews[i].setText(tags.get(i).longLabel);
                }
                // Copy of the loop counter, because the click listener below needs an effectively
                // final value.
                final int index = i;

                imageViews[i].setOnClickListener(
                        new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                if (listener == null) {
                                    return;
                                }

                                Message eventMsg = Message.obtain();
                                eventMsg.arg1 = index;
                                listener.onItemEvent(adapterPosition, 9, null, eventMsg);
                            }
                        }
                );
            } else {
                // When three or fewer images are shown, unused first-row slots become INVISIBLE,
                // so the shown ones keep their width and position; every other unused slot
                // collapses. For 2 images, slot 3 is INVISIBLE and slots 4 to 6 are GONE. For 3 of
                // 5 images, slots 4 to 6 are GONE.
                imageViews[i].setVisibility(i < 3 && imageVisibleCount <= 3 ? View.INVISIBLE : View.GONE);
                textViews[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bind(Context context, ItemViewHolder holder, int position, @Nullable FavoriteNewsInfo data, @Nullable OnItemEventListener<FavoriteNewsInfo> listener) {
        // The top view is hidden on every bind of this row type.
        holder.findView(R.id.top).setVisibility(View.GONE);
        TextView title = (TextView) holder.findView(R.id.content);
        // data is dereferenced throughout bind, so bind needs a non-null item.
        if (!TextUtils.isEmpty(data.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(data.title);
        } else {
            title.setVisibility(View.GONE);
        }
        ConstraintLayout singleImageContainer = (ConstraintLayout) holder.findView(R.id.single_cs);
        TextView moreImgReminder = (TextView) holder.findView(R.id.moment_more_reminder);
        TextView threeMoreImgReminder = (TextView) holder.findView(R.id.moment_three_more_reminder);
        ImageView imageView1 = (ImageView) holder.findView(R.id.moment_img1);
        ImageView imageView2 = (ImageView) holder.findView(R.id.moment_img2);
        ImageView imageView3 = (ImageView) holder.findView(R.id.moment_img3);
        ImageView imageView4 = (ImageView) holder.findView(R.id.moment_img4);
        ImageView imageView5 = (ImageView) holder.findView(R.id.moment_img5);
        ImageView imageView6 = (ImageView) holder.findView(R.id.moment_img6);

        TextView imageText1 = (TextView) holder.findView(R.id.moment_img1_des);
        TextView imageText2 = (TextView) holder.findView(R.id.moment_img2_des);
        TextView imageText3 = (TextView) holder.findView(R.id.moment_img3_des);
        TextView imageText4 = (TextView) holder.findView(R.id.moment_img4_des);
        TextView imageText5 = (TextView) holder.findView(R.id.moment_img5_des);
        TextView imageText6 = (TextView) holder.findView(R.id.moment_img6_des);

        // Grouped by slot, so index i in both arrays refers to the same picture and caption.
        ImageView[] imageViews = new ImageView[]{imageView1, imageView2, imageView3, imageView4, imageView5, imageView6};
        TextView[] textViews = new TextView[]{imageText1, imageText2, imageText3, imageText4, imageText5, imageText6};
        List<NewsImageItem> tags = data.tags;
        if (tags != null && tags.size() > 0) {
            ImageView singleImg = (ImageView) holder.findView(R.id.single_img);
            TextView singleText = (TextView) holder.findView(R.id.single_img_des);
            // A single picture uses its own container instead of the grid, sized per item from the
            // tag's displayWidth and displayHeight.
            if (data.tags.size() == 1) {
                // Cloning first copies the container's current constraints, so applyTo below
                // changes only this image's width and height and leaves the rest of the layout as
                // it was.
                constraintSet.clone(singleImageContainer);
                constraintSet.constrainWidth(singleImg.getId(), data.tags.get(0).displayWidth);
                constraintSet.constrainHeight(singleImg.getId(), data.tags.get(0).displayHeight);
                constraintSet.applyTo(singleImageContainer);

                singleImageContainer.setVisibility(View.VISIBLE);
                // The grid and both overflow counters are cleared because this view may have shown
                // a multi-image item before.
                hideImages(imageViews, textViews);

                moreImgReminder.setVisibility(View.GONE);
                threeMoreImgReminder.setVisibility(View.GONE);
                ImageLoader.loadDefault(context, data.tags.get(0).thumbnail, singleImg);
                singleText.setVisibility(TextUtils.isEmpty(data.tags.get(0).longLabel) ? View.GONE : View.VISIBLE);
                // An empty string is set rather than skipped, so a reused view drops any earlier
                // caption.
                singleText.setText(TextUtils.isEmpty(data.tags.get(0).longLabel) ? "" : data.tags.get(0).longLabel);
                singleImg.setOnClickListener(
                        new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                if (listener == null) {
                                    return;
                                }

                                Message eventMsg = Message.obtain();
                                eventMsg.arg1 = 0;
                                // Unlike grid taps, this reads the position at tap time. arg1 is
                                // always 0 because there is only one picture.
                                listener.onItemEvent(holder.getAdapterPosition(), 9, null, eventMsg);
                            }
                        }
                );
            } else {
                singleImageContainer.setVisibility(View.GONE);
                // The two overflow counters never show together. With 8 tags, moreImgReminder
                // shows "+2". With 5 tags, threeMoreImgReminder shows "+2". With 2, 3 or exactly 6
                // tags, neither shows.
                if (data.tags.size() > 6) {
                    moreImgReminder.setVisibility(View.VISIBLE);
                    moreImgReminder.setText("+" + (data.tags.size() - 6));
                } else {
                    moreImgReminder.setVisibility(View.GONE);
                }
                if (data.tags.size() > 3 && data.tags.size() < 6) {
                    threeMoreImgReminder.setVisibility(View.VISIBLE);
                    threeMoreImgReminder.setText("+" + (data.tags.size() - 3));
                } else {
                    threeMoreImgReminder.setVisibility(View.GONE);
                }
                // shows up to 3 images, 3 when there are 4 or 5, and 6 otherwise
                bindImageGrid(context, data.tags, imageViews, textViews, data.tags.size() <= 3 ? data.tags.size() : data.tags.size() < 6 ? 3 : 6, listener, holder.getAdapterPosition());
            }
        } else {
            // Null or empty tags hide every picture element.
            singleImageContainer.setVisibility(View.GONE);
            moreImgReminder.setVisibility(View.GONE);
            threeMoreImgReminder.setVisibility(View.GONE);
            hideImages(imageViews, textViews);
        }

        View commentContainer = holder.findView(R.id.comment_cs);
        // The comment block needs non-empty comment text. When userAccount is null, an empty
        // string is passed instead of a head portrait.
        if (data.hotComment != null && !TextUtils.isEmpty(data.hotComment.commentText)) {
            commentContainer.setVisibility(View.VISIBLE);
            TextView likeNum = (TextView) holder.findView(R.id.comment_like_num);
            ((TextView) holder.findView(R.id.comment_content)).setText(data.hotComment.commentText);
            likeNum.setText(NewsListUtils.formatCount(context, data.hotComment.likeCount));
            ImageView headIm = (ImageView) holder.findView(R.id.comment_head_img);
            ImageLoader.loadUserIconFromUrl(context, data.hotComment.userAccount != null ? data.hotComment.userAccount.headPortrait : "", headIm);
        } else {
            commentContainer.setVisibility(View.GONE);
        }

        TextView commentNum = (TextView) holder.findView(R.id.comment_num);
        View commentButton = holder.findView(R.id.comment);

        TextView shareNum = (TextView) holder.findView(R.id.share_num);
        View shareButton = holder.findView(R.id.share);

        commentNum.setText(NewsListUtils.formatCount(context, data.commentNum));
        shareNum.setText(NewsListUtils.formatCount(context, data.shareNum));

        View likeButton = holder.findView(R.id.like);
        TextView likeNum = (TextView) holder.findView(R.id.like_num);
        ImageView leaderUpIv = (ImageView) holder.findView(R.id.leader_up_iv);
        ImageView leaderUpAnim = (ImageView) holder.findView(R.id.leader_up_anim);
        AnimationDrawable animation = (AnimationDrawable) leaderUpAnim.getDrawable();
        // The like icon shows as selected when a like click has set pageIndex on this model, or
        // when ItemStateCache already holds this newsId.
        leaderUpIv.setSelected(data.pageIndex != 0 || ItemStateCache.isSeenId(data.newsId));
        likeNum.setText(NewsListUtils.formatCount(context, data.likeNum));

        // Enabled again on each bind, because the click below disables the button and the view may
        // be reused for another item.
        likeButton.setClickable(true);
        // Tags the view with this item so the delayed callback can tell whether the view was bound
        // to a different item in the meantime.
        likeButton.setTag(R.id.like, data);
        likeButton.setOnClickListener(
                new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // A non-zero pageIndex means a like click already ran for this item, so
                        // repeat taps do nothing.
                        if (data.pageIndex != 0) {
                            return;
                        }
                        leaderUpIv.setVisibility(View.GONE);
                        leaderUpAnim.setVisibility(View.VISIBLE);
                        if (animation != null && !animation.isRunning()) {
                            animation.start();
                        }
                        // The model is updated at once, before the animation ends. A rebind during
                        // the delay then already shows the selected icon and the new count.
                        data.pageIndex = 2;
                        data.likeNum++;
                        likeButton.setClickable(false);
                        // After 540 ms the static icon returns, the animation stops and the id is
                        // stored as seen. recycle releases nothing, so this callback can still run
                        // after the view has been bound to another item.
                        likeButton.postDelayed(() -> {
                            leaderUpIv.setVisibility(View.VISIBLE);
                            leaderUpAnim.setVisibility(View.GONE);
                            if (animation != null) {
                                animation.stop();
                            }
                            ItemStateCache.addSeenId(data.newsId);
                            // The selected state and count are refreshed only if the view still
                            // holds this same item. Otherwise the new item's bind has already set
                            // them.
                            if (likeButton.getTag(R.id.like) == data) {
                                leaderUpIv.setSelected(true);
                                likeNum.setText(NewsListUtils.formatCount(context, data.likeNum));
                            }
                        }, 540);

                        if (listener == null) {
                            return;
                        }

                        Message eventMsg = Message.obtain();
                        eventMsg.arg1 = 2;
                        // Event 6 carries arg1 = 2 and the clicked view, and it fires right away,
                        // while the animation is still running.
                        listener.onItemEvent(holder.getAdapterPosition(), 6, v, eventMsg);
                    }
                }
        );

        commentButton.setOnClickListener(
                new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (listener == null) {
                            return;
                        }
                        // Comment and share taps send events 7 and 8 with no message, using the
                        // position current at tap time.
                        listener.onItemEvent(holder.getAdapterPosition(), 7, v, null);
                    }
                }
        );

        shareButton.setOnClickListener(
                new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (listener == null) {
                            return;
                        }
                        listener.onItemEvent(holder.getAdapterPosition(), 8, v, null);
                    }
                }
        );
    }

    @Override
    public void recycle(ItemViewHolder holder) {
    }
}
