/*
 * Wraps one inflated video_viral_item layout, keeping its LinearLayout root and sixteen child
 * views. Those children include a ViralVideoView, a ShapedImageView, several ImageViews, a plain
 * View bar and seven TextViews. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which searches for every
 * child ID in a fixed order and builds the binding only if all sixteen are found. The first absent
 * ID stops the search and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.modules.video.view.ViralVideoView;

public final class ViralVideoItemBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  /**
   * Declared as ShapedImageView; bind casts the found view to that class, so the layout must use
   * it for iv_video_author_portrait.
   */
  @NonNull
  public final ShapedImageView ivVideoAuthorPortrait;

  /**
   * Held as a plain View, so bind accepts any widget class with the ll_bar ID.
   */
  @NonNull
  public final View llBar;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Found under the ID top_close_btn and cast to ImageView.
   */
  @NonNull
  public final ImageView topCloseBtn;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVideoAuthorName;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Declared as ViralVideoView; a view of another class under video_view throws ClassCastException
   * in bind.
   */
  @NonNull
  public final ViralVideoView videoView;

  private ViralVideoItemBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clVideo, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull ShapedImageView ivVideoAuthorPortrait, @NonNull View llBar,
      @NonNull LinearLayout llTime, @NonNull ImageView topCloseBtn,
      @NonNull TextView tvComment, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvLike, @NonNull TextView tvShare,
      @NonNull TextView tvTotalTime, @NonNull TextView tvVideoAuthorName,
      @NonNull TextView tvVideoTitle, @NonNull ViralVideoView videoView) {
    this.root = root;
    this.clVideo = clVideo;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivVideoAuthorPortrait = ivVideoAuthorPortrait;
    this.llBar = llBar;
    this.llTime = llTime;
    this.topCloseBtn = topCloseBtn;
    this.tvComment = tvComment;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvTotalTime = tvTotalTime;
    this.tvVideoAuthorName = tvVideoAuthorName;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViralVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViralVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is video_viral_item. The view is always inflated unattached and added
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.video_viral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViralVideoItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, and a null result breaks out. For example, if cl_video
    // through ll_bar are all found but ll_time is missing, id holds R.id.ll_time at the break, and
    // the nine later IDs are never searched.
    missingId: {
      id = R.id.cl_video;
      ConstraintLayout clVideo = (ConstraintLayout) rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video_author_portrait;
      ShapedImageView ivVideoAuthorPortrait = (ShapedImageView) rootView.findViewById(id);
      if (ivVideoAuthorPortrait == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      // No cast, since the field is a plain View, so this step fails only if ll_bar is absent.
      View llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.top_close_btn;
      ImageView topCloseBtn = (ImageView) rootView.findViewById(id);
      if (topCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_video_author_name;
      TextView tvVideoAuthorName = (TextView) rootView.findViewById(id);
      if (tvVideoAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = (TextView) rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Last of the sixteen lookups; reaching the constructor below means every ID was found.
      ViralVideoView videoView = (ViralVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all children were found; any other root
      // class throws ClassCastException here.
      return new ViralVideoItemBinding((LinearLayout) rootView, clVideo, ivComment, ivLike, ivShare,
          ivVideoAuthorPortrait, llBar, llTime, topCloseBtn, tvComment, tvCurrentTime, tvLike,
          tvShare, tvTotalTime, tvVideoAuthorName, tvVideoTitle, videoView);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name, so the message names the one view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
