/*
 * Binds a layout with a ConstraintLayout root and three required text views. Both inflate
 * overloads use the same layout resource and end in bind, which looks up tv_get_it, tv_me and
 * tv_tip in that order. If any is missing, bind throws a NullPointerException naming the first
 * one; otherwise it returns a binding whose three fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class VideoDownloadTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGetIt;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that only bind, after its checks, can create instances.
   */
  private VideoDownloadTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGetIt, @NonNull TextView tvMe,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvGetIt = tvGetIt;
    this.tvMe = tvMe;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDownloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than a parent keeps the ConstraintLayout cast in bind
    // valid. addView afterwards handles attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.video_download_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDownloadTipBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_get_it;
      TextView tvGetIt = rootView.findViewById(id);
      if (tvGetIt == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = rootView.findViewById(id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new VideoDownloadTipBinding((ConstraintLayout) rootView, tvGetIt, tvMe, tvTip);
    }
    // For example, a layout lacking tv_me passes the first lookup and breaks at the second, so the
    // message names tv_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
