/*
 * Draws the lead comment row of a reply list and handles taps on its avatar and its like area.
 * bind finds the row's views through the holder, fills the avatar, name, time, like count and text
 * from the item's CommentInfoModel, and attaches a ReplyLeaderClickListener to the like area. That
 * listener reports the tap to the adapter's event listener. For a signed-in user it also plays the
 * frame animation, marks the comment liked and posts LikeAnimationEndTask 540 ms later, which
 * restores the static icon and raises the shown count by one. The same comment object is read by
 * bind and changed by the listener, so a later bind shows the liked state.
 */
package app.comment.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.DateUtils;
import app.util2.NetworkUtil;
import app.meow.image.ImageLoader;
import ui.recycler.MultiTypeAdapter;
import app.account.AccountFactory;
import app.comment.model.ReplyItem;
import app.news.model.CommentInfoModel;
import app.ui.format.CountFormatter;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

/**
 * Has no fields; all per-row state is held in the views found through the holder and in the bound
 * CommentInfoModel.
 */
public class ReplyLeaderDelegate extends MultiTypeAdapter.ItemBinder<ReplyItem> {

    @Override
    public int getLayoutRes() {
        return R.layout.reply_leader_layout;
    }

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable ReplyItem item, @Nullable MultiTypeAdapter.OnItemEventListener listener) {
        ImageView iconIv = (ImageView) holder.findView(R.id.reply_leader_icon);
        ImageView upIconIv = (ImageView) holder.findView(R.id.reply_leader_up_iv);
        TextView nameTv = (TextView) holder.findView(R.id.reply_leader_name);
        TextView timeCountryTv = (TextView) holder.findView(R.id.reply_leader_time_country);
        TextView upTv = (TextView) holder.findView(R.id.reply_leader_up_tv);
        TextView contentTv = (TextView) holder.findView(R.id.reply_leader_content);
        View upLayout = holder.findView(R.id.reply_leader_up_ll);
        ImageView upIconAnimIv = (ImageView) holder.findView(R.id.reply_leader_up_amin);

        // item is read without a null check, so bind needs a non-null ReplyItem even though the
        // parameter is marked nullable.
        CommentInfoModel comment = item.comment;
        // Anonymous comments and comments without a user profile show the default avatar and nickname
        if (null == comment || comment.isAnonymous == 1 || null == comment.user) {
            ImageLoader.loadResource(context, R.drawable.user_icon_default, iconIv);
            nameTv.setText(context.getString(R.string.default_nickname));
            iconIv.setOnClickListener(null);
        } else {
            // A blank avatar URL and any URL containing "default_avatar" both become an empty
            // string, so both cases reach the image loader in the same way.
            String url = "";
            if (!TextUtils.isEmpty(comment.user.avatarUrl) && !comment.user.avatarUrl.contains("default_avatar")) {
                url = comment.user.avatarUrl;
            }
            ImageLoader.loadUserIconFromUrl(context, url, iconIv);
            if (comment.user != null && !TextUtils.isEmpty(comment.user.nickname)) {
                nameTv.setText(comment.user.nickname);
            } else {
                nameTv.setText(context.getString(R.string.default_nickname));
            }
            // Avatar taps go out as event 2 with the ReplyItem in Message.obj. The anonymous
            // branch above clears this listener, so a recycled view cannot fire it for a row
            // without a profile.
            iconIv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (null != listener) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = item;
                        // The position is read when the tap happens, not at bind time, so it
                        // reflects any moves the adapter has made since.
                        listener.onItemEvent(holder.getAdapterPosition(), 2, view, message);
                    }
                }
            });
        }
        // A row with no comment blanks the remaining text and drops the like listener, so a
        // recycled view keeps no values from the row it showed before.
        if (null == comment) {
            timeCountryTv.setText("");
            upTv.setText("");
            contentTv.setText("");
            upLayout.setOnClickListener(null);
            return;
        }
        if (!TextUtils.isEmpty(comment.commentTime)) {
            // commentTime stays a string in the model and is only formatted here, with the pattern
            // "MMMdd HH:mm yyyy".
            String timeCountry = DateUtils.formatDate(comment.commentTime, "MMMdd HH:mm yyyy");
            timeCountryTv.setText(timeCountry);
        } else {
            timeCountryTv.setText("");
        }
        upTv.setText(CountFormatter.formatCount(comment.likeCount));
        // comment.content is dereferenced directly, so a non-null comment must also carry non-null
        // content.
        contentTv.setText(comment.content.text);
        // The cast keeps a null drawable as null; the click listener checks for null before
        // starting the animation.
        AnimationDrawable animationDrawable = (AnimationDrawable) upIconAnimIv.getDrawable();
        // An already-liked comment gets a non-clickable like area and a selected icon. The
        // animated image is hidden on every bind, so a reused row never shows a leftover
        // animation.
        upLayout.setClickable(!comment.liked);
        upIconIv.setSelected(comment.liked);
        upIconAnimIv.setVisibility(View.GONE);
        // A new listener is created on each bind, so it always refers to this row's current views
        // and comment.
        upLayout.setOnClickListener(new ReplyLeaderClickListener(this, listener, comment, holder, upIconIv, upIconAnimIv, animationDrawable, upLayout, upTv));
    }

    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {
    }

    /**
     * Keeps references to exactly the views and model of the row it was bound to, and reads and
     * writes them when the like area is tapped.
     */
    private static class ReplyLeaderClickListener extends NoDoubleClickListener {
        private final ReplyLeaderDelegate delegate;
        private final MultiTypeAdapter.OnItemEventListener listener;
        private final CommentInfoModel comment;
        private final MultiTypeAdapter.ItemViewHolder holder;
        private final ImageView upIconIv;
        private final ImageView upIconAnimIv;
        private final AnimationDrawable animationDrawable;
        private final View upLayout;
        private final TextView upTv;

        public ReplyLeaderClickListener(ReplyLeaderDelegate delegate, MultiTypeAdapter.OnItemEventListener listener, CommentInfoModel comment, MultiTypeAdapter.ItemViewHolder holder, ImageView upIconIv, ImageView upIconAnimIv, AnimationDrawable animationDrawable, View upLayout, TextView upTv) {
            this.delegate = delegate;
            this.listener = listener;
            this.comment = comment;
            this.holder = holder;
            this.upIconIv = upIconIv;
            this.upIconAnimIv = upIconAnimIv;
            this.animationDrawable = animationDrawable;
            this.upLayout = upLayout;
            this.upTv = upTv;
        }

        @Override
        public void onNoDoubleClick(View v) {
            // Nothing is reported when there is no listener, the comment is already liked or the
            // network is down.
            if (null == listener || comment.liked || !NetworkUtil.isNetworkConnected()) {
                return;
            }
            // The tap is reported as event 0 before the login check, so the listener sees it
            // either way; only a signed-in user gets the local like update below.
            listener.onItemEvent(holder.getAdapterPosition(), 0, v, null);
            if (AccountFactory.createRepository().isLoggedIn()) {
                upIconIv.setVisibility(View.GONE);
                upIconAnimIv.setVisibility(View.VISIBLE);
                if (animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                // liked is set at once, so a second tap before the delayed task runs is rejected
                // by the check at the top.
                comment.liked = true;
                upLayout.setClickable(false);
                // Restore the static icon and bump the count once the like animation has played
                upIconAnimIv.postDelayed(new LikeAnimationEndTask(this), 540);
            }
        }

        /**
         * Posted through View.postDelayed, so it runs on the UI thread. It works on the listener's
         * saved views, even if that row has since been bound to another item.
         */
        private static class LikeAnimationEndTask implements Runnable {
            private final ReplyLeaderClickListener outer;

            public LikeAnimationEndTask(ReplyLeaderClickListener outer) {
                this.outer = outer;
            }

            @Override
            public void run() {
                outer.upIconIv.setVisibility(View.VISIBLE);
                outer.upIconAnimIv.setVisibility(View.GONE);
                outer.animationDrawable.stop();
                outer.upIconIv.setSelected(true);
                // The pre-increment writes the new total back into the comment before formatting;
                // for example, 9 becomes 10 both on screen and in the model, so the next bind also
                // shows 10.
                outer.upTv.setText(CountFormatter.formatCount(++outer.comment.likeCount));
            }
        }
    }
}
