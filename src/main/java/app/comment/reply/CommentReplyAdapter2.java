/*
 * Binds comment rows for a BaseQuickAdapter list. convert binds each data item through
 * bindCommentItem, and when a header view exists, onBindViewHolder fills it through bindNewsInfo
 * from the first entry of replies, the root comment. bindCommentItem fills in name, avatar, time,
 * @mention content, likes, send status and delete visibility. Clicks from the mention span and the
 * like layout are routed through dispatchChildClick to the adapter's child-click listener. Like
 * and unlike change the bound CommentFeedBean in place, so a later rebind shows the same state.
 */
package app.comment.reply;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsalio.video.R;
import com.torsalio.video.modules.detail.news.widget.LikeFrameLayout;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;

import app.account.AccountFactory;
import app.core.context.AppHolder;
import app.ui.format.CountFormatter;
import app.meow.image.ImageLoader;
import app.util.DateUtils;

import java.util.List;

public class CommentReplyAdapter2 extends BaseQuickAdapter<CommentFeedBean, BaseViewHolder> {

  /**
   * Only element 0 is read, to fill the header row.
   */
  private List<CommentFeedBean> replies;
  private boolean showNewsInfo;

  public CommentReplyAdapter2(@Nullable List<CommentFeedBean> data,
      @Nullable List<CommentFeedBean> replies, boolean showNewsInfo) {
    super(R.layout.reply_item, data);
    this.replies = replies;
    this.showNewsInfo = showNewsInfo;
  }

  /**
   * Converts the holder's adapter position into a data position by subtracting header rows; for
   * example, position 3 with one header reports 2. Clicks are dropped while the holder has no
   * position, such as during a layout change.
   */
  public static void dispatchChildClick(@NonNull final BaseQuickAdapter adapter,
      @NonNull final BaseViewHolder helper, @NonNull final View view) {
    if (adapter.getOnItemChildClickListener() != null) {
      int position = helper.getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      position = position - adapter.getHeaderLayoutCount();
      adapter.getOnItemChildClickListener()
          .onItemChildClick(adapter, view, position);
    }
  }

  public static void bindCommentItem(@NonNull final BaseQuickAdapter adapter,
      @NonNull final BaseViewHolder helper, CommentFeedBean item) {
    // These ids reach the adapter's child-click listener directly, while the mention span and the
    // like layout go through dispatchChildClick.
    helper.addOnClickListener(R.id.tv_comment_reply)
        .addOnClickListener(R.id.tv_comment_delete)
        .addOnClickListener(R.id.tv_comment_status);
    ImageView iconView = helper.getView(R.id.iv_user_img);
    // Anonymous comments and comments without a user always show the default nickname and the
    // bundled default icon.
    if (item.baseCommentInfo != null
        && item.baseCommentInfo.isAnonymous != 1
        && item.baseCommentInfo.commentUser != null) {
      if (TextUtils.isEmpty(item.baseCommentInfo.commentUser.userName)) {
        helper.setText(R.id.tv_user_name, AppHolder.getAppContext().getString(R.string.default_nickname));
      } else {
        helper.setText(R.id.tv_user_name, item.baseCommentInfo.commentUser.userName);
      }
      String url = "";
      // A portrait path containing default_avatar is treated like an empty one, so url stays
      // empty.
      if (!TextUtils.isEmpty(item.baseCommentInfo.commentUser.headPortrait) && !item.baseCommentInfo.commentUser.headPortrait.contains("default_avatar")) {
        url = item.baseCommentInfo.commentUser.headPortrait;
      }
      ImageLoader.loadUserIconFromUrl(AppHolder.getAppContext(), url, iconView);
    } else {
      helper.setText(R.id.tv_user_name, AppHolder.getAppContext().getString(R.string.default_nickname));
      ImageLoader.loadResource(AppHolder.getAppContext(), R.drawable.user_icon_default, iconView);
    }

    if (item.isAuthor && item.baseCommentInfo.isAnonymous == 0) {
      helper.setVisible(R.id.iv_author_flag, true);
    } else {
      helper.setVisible(R.id.iv_author_flag, false);
    }

    if (!TextUtils.isEmpty(item.baseCommentInfo.commentTime)) {
      helper.setText(R.id.tv_comment_time,
          DateUtils.formatTime(item.baseCommentInfo.commentTime,
              "HH:mm MMM dd"));
    } else {
      helper.setText(R.id.tv_comment_time, "");
    }

    // A comment with a parent gets a built Spannable; otherwise the plain content text is set.
    if (item.baseCommentInfo.parentComment != null) {
      SpannableStringBuilder ssb = new SpannableStringBuilder();
      // The @mention is added only when the parent differs from the root, so direct replies to the
      // root comment show no mention. If no mention is added, the content still gets a leading
      // space.
      if (item.baseCommentInfo.parentComment.commentUser != null
          && !TextUtils.isEmpty(item.baseCommentInfo.parentComment.commentUser.userName)
          && !TextUtils.equals(item.baseCommentInfo.root, item.baseCommentInfo.parent)) {
        String at = null;
        // An anonymous parent is shown as @ plus the default nickname, and its span ignores
        // clicks.
        if (item.baseCommentInfo.parentComment.isAnonymous == 1) {
            at = new StringBuilder("@").append(AppHolder.getAppContext().getString(R.string.default_nickname)).toString();
        } else {
            at = new StringBuilder("@").append(item.baseCommentInfo.parentComment.commentUser.userName).toString();
        }
        ssb.append(at);
        ssb.setSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull final View widget) {
            if (item.baseCommentInfo.parentComment.isAnonymous != 1) {
              dispatchChildClick(adapter, helper, widget);
            }
          }

          @Override
          public void updateDrawState(@NonNull final TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFFFB42E"));
            ds.setUnderlineText(false);
          }
        }, 0, at.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      if (!TextUtils.isEmpty(item.baseCommentInfo.commentContent)) {
        ssb.append(new StringBuilder(" ").append(item.baseCommentInfo.commentContent).toString());
      }
      TextView textView = helper.getView(R.id.tv_content);
      // ClickableSpan gets touch events only when the TextView uses a LinkMovementMethod.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      helper.setText(R.id.tv_content, ssb);
    } else {
      helper.setText(R.id.tv_content, item.baseCommentInfo.commentContent);
    }

    final LikeFrameLayout likeFrameLayout = helper.getView(R.id.fl_like);
    final TextView commentNum = helper.getView(R.id.tv_comment_num);
    // The count is formatted from likeNum both here and after each like toggle, so text and model
    // stay in step.
    commentNum.setText(CountFormatter.formatCount(item.baseCommentInfo.likeNum));
    if (item.baseCommentInfo.likeStatus == 1) {
      likeFrameLayout.setLikeStatus(true);
      commentNum.setTextColor(AppHolder.getAppContext().getResources().getColor(R.color.meow_text_color_golden));
    } else {
      likeFrameLayout.setLikeStatus(false);
      commentNum.setTextColor(AppHolder.getAppContext().getResources().getColor(R.color.meow_comment_num_color_gray));
    }
    // A fresh listener is set on each bind, so a recycled layout never updates a comment it
    // previously showed.
    likeFrameLayout.setLikeFrameLayoutListener(new LikeFrameLayout.LikeListener() {
      @Override
      public void onLiked() {
        item.baseCommentInfo.likeStatus = 1;
        ++item.baseCommentInfo.likeNum;
        commentNum.setTextColor(AppHolder.getAppContext().getResources().getColor(R.color.meow_text_color_golden));
        commentNum.setText(CountFormatter.formatCount(item.baseCommentInfo.likeNum));
      }

      @Override
      public void onUnliked() {
        // Unlike stores 2, not 0; only 1 counts as liked when the row is bound.
        item.baseCommentInfo.likeStatus = 2;
        --item.baseCommentInfo.likeNum;
        commentNum.setTextColor(AppHolder.getAppContext().getResources().getColor(R.color.meow_comment_num_color_gray));
        commentNum.setText(CountFormatter.formatCount(item.baseCommentInfo.likeNum));
      }

      @Override
      public void onLikeClicked(final View view1) {
        dispatchChildClick(adapter, helper, view1);
      }
    });
    TextView statusView = helper.getView(R.id.tv_comment_status);
    // Status 1 shows the like control. 2 shows the failure text and 3 the sending text, with the
    // status view visible in place of likes.
    if (item.commentStatus == 1) {
      likeFrameLayout.setVisibility(View.VISIBLE);
      statusView.setVisibility(View.GONE);
    } else {
      likeFrameLayout.setVisibility(View.GONE);
      statusView.setVisibility(View.VISIBLE);
      if (item.commentStatus == 2) {
        statusView.setText(AppHolder.getAppContext().getString(R.string.comment_fail_reminder));
        statusView.setTextColor(Color.parseColor("#FFFEB42E"));
      } else if (item.commentStatus == 3) {
        statusView.setText(AppHolder.getAppContext().getString(R.string.comment_loading_reminder));
        statusView.setTextColor(Color.parseColor("#FFFFB42E"));
      }
    }
    // A comment without a user is never treated as the current user's. Delete is shown only on the
    // current user's own comments; the report icon is hidden either way.
    if (item.baseCommentInfo.commentUser != null
        && AccountFactory.createRepository().isLoggedIn(item.baseCommentInfo.commentUser.sid)) {
      helper.setVisible(R.id.tv_comment_delete, true);
      helper.setVisible(R.id.report_img, false);
    } else {
      helper.setVisible(R.id.tv_comment_delete, false);
      helper.setVisible(R.id.report_img, false);
    }

  }

  /**
   * Nothing is bound when replies is empty. Otherwise the root comment uses the normal row binding
   * and then hides reply and delete, so the header row never offers either.
   */
  private void bindNewsInfo(@NonNull final BaseViewHolder helper) {
    if (replies.size() > 0) {
      final CommentFeedBean item = replies.get(0);
      bindCommentItem(this, helper, item);

      helper.setVisible(R.id.tv_comment_reply, false);
      // The news card needs both valid news info and the showNewsInfo flag given to the
      // constructor.
      if (item.baseCommentInfo.commentNewsInfo.valid() && this.showNewsInfo) {
        helper.setVisible(R.id.cv_news_info, true);
        ImageView newsImg = helper.getView(R.id.iv_news_img);
        // Only the first image is used: it supplies the thumbnail, and its type decides whether
        // the video or audio badge is shown.
        if (item.baseCommentInfo.commentNewsInfo.getImage(0) != null) {
          newsImg.setVisibility(View.VISIBLE);
          ImageLoader.loadWithListener(AppHolder.getAppContext(), item.baseCommentInfo.commentNewsInfo.getImage(0).thumbnail, newsImg, R.drawable.evderen_default_bg, null);
          if (item.baseCommentInfo.commentNewsInfo.getImage(0).isVideo()) {
            helper.setVisible(R.id.iv_video_play, true);
          } else {
            helper.setVisible(R.id.iv_video_play, false);
          }
          if(item.baseCommentInfo.commentNewsInfo.getImage(0).isAUDIO()){
            helper.setVisible(R.id.reply_news_audio_img, true);
          }else {
            helper.setVisible(R.id.reply_news_audio_img, false);
          }
        } else {
          newsImg.setVisibility(View.GONE);
          helper.setVisible(R.id.iv_video_play, false);
          helper.setVisible(R.id.reply_news_audio_img, false);

        }
        // A missing title falls back to a placeholder string, so the card never shows an empty
        // title.
        if (!TextUtils.isEmpty(item.baseCommentInfo.commentNewsInfo.newsTitle)) {
          helper.setText(R.id.tv_news_title, item.baseCommentInfo.commentNewsInfo.newsTitle);
        } else {
          helper.setText(R.id.tv_news_title, AppHolder.getAppContext().getString(R.string.none_title_text));
        }
      } else {
        helper.setVisible(R.id.cv_news_info, false);
      }

      helper.setVisible(R.id.tv_comment_delete, false);
    }
  }

  @Override
  public void onBindViewHolder(final BaseViewHolder holder, final int positions) {
    // The base class binds data rows through convert; header rows are bound here as well.
    super.onBindViewHolder(holder, positions);
    int type = holder.getItemViewType();
    if (type == HEADER_VIEW) {
      bindNewsInfo(holder);
    }
  }

  @Override
  public void convert(@NonNull final BaseViewHolder helper,
      final CommentFeedBean item) {
    bindCommentItem(this, helper, item);
    helper.addOnClickListener(R.id.tv_comment_reply);
  }

}
