/*
 * Binds dialog_video_download, whose ConstraintLayout root holds two Guidelines, a ShapedImageView
 * preview, a ProgressBar and five TextViews. bind looks up all nine ids in a fixed order and
 * returns an instance only when every one is found. Otherwise it throws a NullPointerException
 * naming the first id that came back null. Both inflate methods inflate the layout without
 * attaching it, add it to the parent if asked, and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class VideoDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required just like the visible views, so deleting either guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ShapedImageView ivVideoPreview;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadStatusTip;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTip;

  private VideoDownloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ShapedImageView ivVideoPreview, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvCancel, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadStatusTip, @NonNull TextView tvRetry,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivVideoPreview = ivVideoPreview;
    this.pbDownload = pbDownload;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvDownloadStatusTip = tvDownloadStatusTip;
    this.tvRetry = tvRetry;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDownloadDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    missingId: {
      // Checks run top to bottom and break at the first null; if both tv_retry and tv_tip were
      // missing, the exception would name tv_retry.
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_video_preview;
      ShapedImageView ivVideoPreview = (ShapedImageView) rootView.findViewById(id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.pb_download;
      // Each result is cast before its null check, so a view of the wrong type under pb_download
      // fails with a ClassCastException instead of the missing-view message.
      ProgressBar pbDownload = (ProgressBar) rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_status_tip;
      TextView tvDownloadStatusTip = (TextView) rootView.findViewById(id);
      if (tvDownloadStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new VideoDownloadDialogBinding((ConstraintLayout) rootView, guideline1, guideline2,
          ivVideoPreview, pbDownload, tvCancel, tvDownload, tvDownloadStatusTip, tvRetry, tvTip);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows the id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_download, parent, false);
    // parent must be non-null whenever attachToParent is true; the one-argument inflate always
    // passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
