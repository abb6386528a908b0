/*
 * Binds a reply row: a ConstraintLayout root holding a LikeFrameLayout, five image views and eight
 * text views. inflate builds the tree and passes it to bind, which checks fourteen child IDs one
 * after another and throws on the first missing one. An instance therefore never has a null field.
 * The root is cast only after every lookup has passed, and each found view is cast on assignment
 * to its declared type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.news.widget.LikeFrameLayout;

/**
 * A view binding class for the layout file R.layout.reply_item
 */
public final class ReplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind needs the fl_like element in the layout to be a LikeFrameLayout or a subclass of it;
   * otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final LikeFrameLayout flLike;

  @NonNull
  public final ImageView ivAuthorFlag;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeAnim;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final ImageView reportImg;

  @NonNull
  public final TextView tvCommentDelete;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentStatus;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as TextView, so the layout element with this ID must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView userClickReminderImg;

  /**
   * Many parameters share the ImageView or TextView type, so the compiler cannot catch a swapped
   * pair. bind passes them in exactly this order.
   */
  private ReplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LikeFrameLayout flLike, @NonNull ImageView ivAuthorFlag,
      @NonNull ImageView ivLike, @NonNull ImageView ivLikeAnim,
      @NonNull ImageView ivUserImg, @NonNull ImageView reportImg,
      @NonNull TextView tvCommentDelete, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentStatus,
      @NonNull TextView tvCommentTime, @NonNull TextView tvContent,
      @NonNull TextView tvUserName,
      @NonNull TextView userClickReminderImg) {
    this.rootView = rootView;
    this.flLike = flLike;
    this.ivAuthorFlag = ivAuthorFlag;
    this.ivLike = ivLike;
    this.ivLikeAnim = ivLikeAnim;
    this.ivUserImg = ivUserImg;
    this.reportImg = reportImg;
    this.tvCommentDelete = tvCommentDelete;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentStatus = tvCommentStatus;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
    this.userClickReminderImg = userClickReminderImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root even when the root is not
    // attached.
    View root = inflater.inflate(R.layout.reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With fourteen lookups, the exception names only the first missing ID. For example, if both
    // fl_like and tv_content are absent, only fl_like is reported, and tv_content shows up only
    // after fl_like is present.
    missingId: {
      id = R.id.fl_like;
      LikeFrameLayout flLike = rootView.findViewById(R.id.fl_like);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.iv_author_flag;
      ImageView ivAuthorFlag = rootView.findViewById(R.id.iv_author_flag);
      if (ivAuthorFlag == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_anim;
      ImageView ivLikeAnim = rootView.findViewById(R.id.iv_like_anim);
      if (ivLikeAnim == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = rootView.findViewById(R.id.iv_user_img);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.report_img;
      ImageView reportImg = rootView.findViewById(R.id.report_img);
      if (reportImg == null) {
        break missingId;
      }

      id = R.id.tv_comment_delete;
      TextView tvCommentDelete = rootView.findViewById(R.id.tv_comment_delete);
      if (tvCommentDelete == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = rootView.findViewById(R.id.tv_comment_reply);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_status;
      TextView tvCommentStatus = rootView.findViewById(R.id.tv_comment_status);
      if (tvCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(R.id.tv_comment_time);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_click_reminder_img;
      TextView userClickReminderImg = rootView.findViewById(R.id.user_click_reminder_img);
      if (userClickReminderImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which also matches the lookup order
      // above.
      return new ReplyItemBinding((ConstraintLayout) rootView, flLike, ivAuthorFlag, ivLike,
          ivLikeAnim, ivUserImg, reportImg, tvCommentDelete, tvCommentNum, tvCommentReply,
          tvCommentStatus, tvCommentTime, tvContent, tvUserName, userClickReminderImg);
    }
    // This runs only after a failed lookup, since the block otherwise returns. The ID left in id
    // by the break is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
