/*
 * Gives typed access to the eleven child views of the notice_item_like layout, rooted in a
 * ConstraintLayout. The inflate overloads inflate that layout and then call bind, which can also
 * wrap a root inflated elsewhere. bind looks each view up by id, stops at the first missing one,
 * and builds the binding only when all eleven are found, so the public fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NoticeItemLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNews;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNewsImg;

  /**
   * The view with id iv_news_title must be a TextView, as this field's type requires; any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivNewsTitle;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView noticeLikeAudioImg;

  @NonNull
  public final TextView noticeNumberTv;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Five ImageView and five TextView parameters sit side by side here, so a swapped argument in
   * bind compiles unnoticed; the call must keep this order.
   */
  private NoticeItemLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNews, @NonNull ImageView ivLike,
      @NonNull ImageView ivNewsImg, @NonNull TextView ivNewsTitle,
      @NonNull ImageView ivUserImg, @NonNull ImageView ivVideoPlay,
      @NonNull ImageView noticeLikeAudioImg, @NonNull TextView noticeNumberTv,
      @NonNull TextView tvCommentTime, @NonNull TextView tvContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flNews = flNews;
    this.ivLike = ivLike;
    this.ivNewsImg = ivNewsImg;
    this.ivNewsTitle = ivNewsTitle;
    this.ivUserImg = ivUserImg;
    this.ivVideoPlay = ivVideoPlay;
    this.noticeLikeAudioImg = noticeLikeAudioImg;
    this.noticeNumberTv = noticeNumberTv;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. Attaching is left to addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notice_item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemLikeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it at the first missing view. With
    // tv_comment_time missing, the eight earlier lookups succeed, tv_content and tv_user_name are
    // never searched, and the message names tv_comment_time.
    missingId: {
      id = R.id.fl_news;
      FrameLayout flNews = rootView.findViewById(id);
      if (flNews == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_news_img;
      ImageView ivNewsImg = rootView.findViewById(id);
      if (ivNewsImg == null) {
        break missingId;
      }

      id = R.id.iv_news_title;
      TextView ivNewsTitle = rootView.findViewById(id);
      if (ivNewsTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = rootView.findViewById(id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.notice_like_audio_img;
      ImageView noticeLikeAudioImg = rootView.findViewById(id);
      if (noticeLikeAudioImg == null) {
        break missingId;
      }

      id = R.id.notice_number_tv;
      TextView noticeNumberTv = rootView.findViewById(id);
      if (noticeNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; anything else throws
      // ClassCastException.
      return new NoticeItemLikeBinding((ConstraintLayout) rootView, flNews, ivLike, ivNewsImg,
          ivNewsTitle, ivUserImg, ivVideoPlay, noticeLikeAudioImg, noticeNumberTv, tvCommentTime,
          tvContent, tvUserName);
    }
    // Only a break reaches here; the message carries the full resource name of the id left by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
