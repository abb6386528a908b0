package app.account.comment.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseCommentInfo;
import com.velvirio.kernel.model.BaseNewsInfo.NewsImage;

import app.core.context.AppHolder;
import app.util.DateUtils;
import app.meow.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter for displaying comments in a RecyclerView together with the news they belong to.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentFeedBean, BaseViewHolder> {

    private OnChildClickListener listener;

    public CommentAdapter(int layoutResId, @Nullable List<CommentFeedBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentFeedBean item) {
        // The content view gets the news title from titleText, while the comment text itself goes
        // to the title view through bindTitle.
        helper.setText(R.id.my_comment_time, formatTime(item))
                .setText(R.id.my_comment_content, titleText(item));

        bindTitle((TextView) helper.getView(R.id.my_comment_title), item, helper);
        bindMedia(helper, item);
    }

    /**
     * Sets the listener for child click events.
     *
     * @param listener the listener to be set.
     */
    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the comment content, followed by the replied comment if there is one.
     *
     * @param titleView the TextView to display the content.
     * @param item      the comment feed bean containing the information.
     * @param holder    the BaseViewHolder for the item.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindTitle(TextView titleView, CommentFeedBean item, @NonNull BaseViewHolder holder) {
        BaseCommentInfo info = item.baseCommentInfo;
        // A null or empty comment body falls back to an empty string, so the span offsets below
        // stay valid.
        String commentContent = "";

        if (!TextUtils.isEmpty(info.commentContent)) {
            commentContent = info.commentContent;
        }
        if (hasParentReply(item)) {
            BaseCommentInfo.CommentUser parentUser = info.parentComment.commentUser;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(commentContent + "//");

            // Only isAnonymous == 1 hides the parent's user name behind the localized anonymous
            // label; any other value shows the name.
            String authorName = AppHolder.getAppContext().getString(R.string.anonymous);
            if (info.parentComment.isAnonymous != 1) {
                authorName = parentUser.userName;
            }
            String atText = "@" + authorName;
            spannableStringBuilder.append(atText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; without one a tap on the mention does nothing.
                    if (listener != null) {
                        // Reports child type 1 with the position read at click time, so it follows
                        // moves and may be RecyclerView.NO_POSITION while the item is being
                        // removed.
                        listener.onChildClick(CommentAdapter.this, 1, holder.getAdapterPosition());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link style without calling super, so the mention is
                    // only tinted and not underlined.
                    ds.setColor(Color.parseColor("#FFFFB42E"));
                }
            };

            // The span covers only the @author part: with "Nice" and "@bob" it is [6, 10),
            // skipping the 4 content characters and the 2 of "//".
            spannableStringBuilder.setSpan(clickableSpan, commentContent.length() + "//".length(),
                    commentContent.length() + "//".length() + atText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colon and parent text are appended after setSpan and lie outside the exclusive
            // span, so they are not clickable.
            spannableStringBuilder.append(":")
                    .append(contentText(info.parentComment));
            titleView.setText(spannableStringBuilder);
            titleView.setOnTouchListener(new View.OnTouchListener() {

                // Time of the latest ACTION_DOWN, kept per listener instance and so per bind.
                public long lastTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        lastTime = System.currentTimeMillis();
                    }
                    TextView textView = (TextView) v;
                    CharSequence text = textView.getText();
                    // Only spanned text is hit-tested; any other text leaves the event to the
                    // TextView.
                    if (text instanceof SpannedString) {
                        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                            if (action == MotionEvent.ACTION_UP
                                    && System.currentTimeMillis() - lastTime > 300) {
                                return false;
                            }

                            // Convert the touch point from view coordinates to layout coordinates:
                            // remove the padding, then add the scroll.
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            x -= textView.getTotalPaddingLeft();
                            y -= textView.getTotalPaddingTop();

                            x += textView.getScrollX();
                            y += textView.getScrollY();

                            Layout layout = textView.getLayout();
                            // Map the point to a character offset, then look for a ClickableSpan
                            // covering that offset.
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            SpannedString spannableString = (SpannedString) text;
                            ClickableSpan[] spans = spannableString.getSpans(off, off, ClickableSpan.class);
                            if (spans.length != 0) {
                                // ACTION_DOWN on the span is consumed so the matching ACTION_UP
                                // arrives; the click fires on ACTION_UP. Every other touch
                                // returns false.
                                if (action == MotionEvent.ACTION_UP) {
                                    spans[0].onClick(textView);
                                }
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });

        } else {
            // Without a complete parent reply only the comment body is shown.
            titleView.setText(commentContent);
        }
    }

    /**
     * Checks if the comment has a parent comment.
     *
     * @param item the comment feed bean to check.
     * @return {@code true} if the comment has a parent comment, {@code false} otherwise.
     */
    private boolean hasParentReply(CommentFeedBean item) {
        BaseCommentInfo info = item.baseCommentInfo;
        boolean isRootParent = false;

        // A missing or "0" parent id marks a top-level comment.
        if (TextUtils.isEmpty(info.parent)
                || TextUtils.equals("0", info.parent)) {
            isRootParent = false;
        } else {
            // The reply form needs the parent's user name, sid and content; if any is missing the
            // plain text is used.
            if (info.parentComment != null
                    && info.parentComment.commentUser != null
                    && !TextUtils.isEmpty(info.parentComment.commentUser.userName)
                    && !TextUtils.isEmpty(info.parentComment.commentUser.sid)
                    && !TextUtils.isEmpty(info.parentComment.commentContent)) {
                isRootParent = true;
            }
        }

        return isRootParent;
    }

    /**
     * Binds the media information (cover, kind icon, and audio icon) to the comment.
     *
     * @param holder the BaseViewHolder for the item.
     * @param item   the comment feed bean containing the media information.
     */
    private void bindMedia(@NonNull BaseViewHolder holder, CommentFeedBean item) {
        // One image drives all three views; null hides the cover and both icons.
        NewsImage image = firstImage(item);
        bindCover(holder, image);
        bindKindIcon(holder, image);
        bindAudioIcon(holder, image);
    }

    /**
     * Binds the cover image of the comment.
     *
     * @param holder the BaseViewHolder for the item.
     * @param image  the NewsImage containing the cover image URL.
     */
    private void bindCover(@NonNull BaseViewHolder holder, NewsImage image) {
        final ImageView coverImageView = (ImageView) holder.getView(R.id.my_comment_cover);
        // The cover is shown only with a non-empty thumbnail, with the default background as
        // placeholder.
        if (image != null && !TextUtils.isEmpty(image.thumbnail)) {
            coverImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadWithListener(AppHolder
                    .getAppContext(), image.thumbnail, coverImageView,
                    R.drawable.evderen_default_bg, null);
        } else {
            coverImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the kind icon of the comment (GIF or video).
     *
     * @param holder the BaseViewHolder for the item.
     * @param image  the NewsImage containing the media type information.
     */
    private void bindKindIcon(@NonNull BaseViewHolder holder, NewsImage image) {
        // -1 means no icon; a resource is set only when one exists.
        int res = kindIconRes(image);
        holder.setVisible(R.id.my_comment_kind_img, res != -1);
        if (res != -1) {
            holder.setImageResource(R.id.my_comment_kind_img, res);
        }
    }

    /**
     * Binds the audio icon of the comment.
     *
     * @param holder the BaseViewHolder for the item.
     * @param image  the NewsImage containing the audio information.
     */
    private void bindAudioIcon(@NonNull BaseViewHolder holder, NewsImage image) {
        int res = audioIconRes(image);
        holder.setVisible(R.id.my_comment_audio_img, res != -1);
        if (res != -1) {
            holder.setImageResource(R.id.my_comment_audio_img, res);
        }
    }

    /**
     * Returns the resource ID for the kind icon based on the media type.
     *
     * @param image the NewsImage containing the media type information.
     * @return the resource ID for the kind icon, or {@code -1} if no valid icon is found.
     */
    private int kindIconRes(NewsImage image) {
        // GIF and GIF-MP4 take precedence over video; other kinds get no icon.
        if (image != null && (image.isGIF()
                || image.isGIFMP4() || image.isVideo())) {
            if (image.isGIF() || image.isGIFMP4()) {
                return R.drawable.gif_icon;
            } else if (image.isVideo()) {
                return R.drawable.play;
            }
        }
        return -1;
    }


    /**
     * Returns the resource ID for the audio icon based on the audio presence.
     *
     * @param image the NewsImage containing the audio information.
     * @return the resource ID for the audio icon, or {@code -1} if no audio record is found.
     */
    private int audioIconRes(NewsImage image) {
        // Audio is checked independently of the kind icon, so both icons can show together.
        if (image != null && image.isAUDIO()) {
            return R.drawable.audio_item_icon;
        }
        return -1;
    }

    /**
     * Formats the comment time into a readable string.
     *
     * @param item the comment feed bean containing the comment time.
     * @return the formatted time string.
     */
    private String formatTime(CommentFeedBean item) {
        BaseCommentInfo info = item.baseCommentInfo;
        String time = "";
        // A missing time yields an empty string instead of a formatted date.
        if (!TextUtils.isEmpty(info.commentTime)) {
            time = DateUtils.formatDate(info.commentTime, "HH:mm MMM dd");
        }
        return time;
    }

    /**
     * Returns the title of the news the comment belongs to.
     *
     * @param item the comment feed bean containing the news.
     * @return the title text.
     */
    private String titleText(CommentFeedBean item) {
        BaseCommentInfo info = item.baseCommentInfo;
        // Invalid news shows the deleted-news reminder; valid news with an empty title shows the
        // no-title placeholder.
        if (info.commentNewsInfo.valid()) {
            if (!TextUtils.isEmpty(info.commentNewsInfo.newsTitle)) {
                return info.commentNewsInfo.newsTitle;
            } else {
                return AppHolder.getAppContext().getString(R.string.none_title_text);
            }
        } else {
            return AppHolder.getAppContext().getString(R.string.news_deleted_default_reminder);
        }
    }

    /**
     * Returns the content text of the comment.
     *
     * @param info the BaseCommentInfo containing the comment content.
     * @return the content text.
     */
    private String contentText(BaseCommentInfo info) {
        String result = "";
        // A deleted comment shows the deleted-comment reminder in place of its text.
        if (info.isDeleted()) {
            result = AppHolder.getAppContext().getString(R.string.comment_deleted_default_reminder);
        } else {
            result = info.commentContent;
        }
        return result;
    }

    /**
     * Returns the first image of the news the comment belongs to.
     *
     * @param item the comment feed bean containing the images.
     * @return the first NewsImage, or {@code null} if no images are found.
     */
    private NewsImage firstImage(CommentFeedBean item) {
        BaseCommentInfo info = item.baseCommentInfo;
        // Null when the news is invalid or has no images; get(0) is reached only when countImage()
        // is positive.
        return info.commentNewsInfo.valid() && info.commentNewsInfo.countImage() > 0 ? info.commentNewsInfo.newsImages.get(0) : null;
    }

    /**
     * Interface for handling child click events.
     */
    public interface OnChildClickListener{

        /**
         * Called when a child item is clicked.
         *
         * @param adapter  The adapter that triggered the event.
         * @param viewType The type of the clicked child item.
         * @param position The adapter position of the clicked item.
         */
        void onChildClick(BaseQuickAdapter adapter, int viewType, int position);
    }
}
