/*
 * Connects the random_videos_download layout to typed fields: the close and status images, the
 * download animation, the progress row and bar, and the start, retry, cancel, status, percent, tip
 * and title texts. inflate builds the view tree and passes it to bind, which looks up thirteen
 * views by id and hands them with the root to the private constructor. Once built, every field is
 * final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torsalio.video.R;

/**
 * Binds random_videos_download, the bottom dialog of the random-videos download. Every view is
 * required.
 */
public final class RandomVideosDownloadBinding implements ViewBinding {
  /**
   * The inflated layout root, which bind casts to ConstraintLayout, so the layout must have one at
   * its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LottieAnimationView lavDownloading;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusPercent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all thirteen lookups succeeded.
   */
  private RandomVideosDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFailed, @NonNull ImageView ivLoading,
      @NonNull LottieAnimationView lavDownloading, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvCancel, @NonNull TextView tvRetry,
      @NonNull TextView tvStart, @NonNull TextView tvStatus, @NonNull TextView tvStatusPercent,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFailed = ivFailed;
    this.ivLoading = ivLoading;
    this.lavDownloading = lavDownloading;
    this.llProgress = llProgress;
    this.pbDownload = pbDownload;
    this.tvCancel = tvCancel;
    this.tvRetry = tvRetry;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvStatusPercent = tvStatusPercent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static RandomVideosDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomVideosDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root rather than the
    // parent, then attaches by hand when asked.
    View root = inflater.inflate(R.layout.random_videos_download, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomVideosDownloadBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the exception below, with id still holding the
    // id that was not found.
    missingId: {
      // id is set before each lookup so the exception names the exact view that failed.
      id = R.id.iv_close;
      // findViewById searches the whole tree under rootView, including rootView itself.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.lav_downloading;
      LottieAnimationView lavDownloading = rootView.findViewById(id);
      if (lavDownloading == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_percent;
      TextView tvStatusPercent = rootView.findViewById(id);
      if (tvStatusPercent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RandomVideosDownloadBinding((ConstraintLayout) rootView, ivClose, ivFailed,
          ivLoading, lavDownloading, llProgress, pbDownload, tvCancel, tvRetry, tvStart, tvStatus,
          tvStatusPercent, tvTip, tvTitle);
    }
    // The full resource name for the missing id, used to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
