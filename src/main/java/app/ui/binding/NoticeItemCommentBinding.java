/*
 * Gives typed access to the notice_item_comment layout: a ConstraintLayout root with eleven views,
 * including user and news images, a play icon, several text views and a divider-like View. The
 * inflate overloads build the tree and call bind. bind checks the ids in declaration order, stops
 * at the first one that is absent and throws, and otherwise returns a holder of final fields. The
 * fields are fixed at construction, so a binding always refers to the tree it was created from.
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

public final class NoticeItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNews;

  @NonNull
  public final ImageView ivNewsImg;

  /**
   * Held as a TextView; if the view under iv_news_title is not one, the assignment in bind throws
   * ClassCastException.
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
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class in the layout under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; bind calls it only after all eleven lookups have returned non-null views.
   */
  private NoticeItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNews, @NonNull ImageView ivNewsImg,
      @NonNull TextView ivNewsTitle, @NonNull ImageView ivUserImg,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView noticeLikeAudioImg,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentType,
      @NonNull TextView tvContent, @NonNull TextView tvUserName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flNews = flNews;
    this.ivNewsImg = ivNewsImg;
    this.ivNewsTitle = ivNewsTitle;
    this.ivUserImg = ivUserImg;
    this.ivVideoPlay = ivVideoPlay;
    this.noticeLikeAudioImg = noticeLikeAudioImg;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentType = tvCommentType;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params at this point; addView below attaches the root, and it
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notice_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null one jumps to the throw. For example, if
    // tv_content and v_line are both absent, only tv_content is reported.
    missingId: {
      id = R.id.fl_news;
      // A view with this id that is not a FrameLayout makes the assignment throw
      // ClassCastException instead of producing the missing-view message.
      FrameLayout flNews = rootView.findViewById(id);
      if (flNews == null) {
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

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_type;
      TextView tvCommentType = rootView.findViewById(id);
      if (tvCommentType == null) {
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

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only once all eleven lookups have succeeded; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new NoticeItemCommentBinding((ConstraintLayout) rootView, flNews, ivNewsImg,
          ivNewsTitle, ivUserImg, ivVideoPlay, noticeLikeAudioImg, tvCommentTime, tvCommentType,
          tvContent, tvUserName, vLine);
    }
    // id is the one whose lookup returned null; getResourceName throws Resources.NotFoundException
    // if these resources do not contain it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
