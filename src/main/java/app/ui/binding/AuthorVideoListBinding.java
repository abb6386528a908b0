/*
 * Gives typed access to the views of the author video list fragment layout. Both inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on a hierarchy that was
 * inflated elsewhere. bind looks up six required child views in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first missing id. The fields
 * are final and set once, so each binding belongs to exactly one hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AuthorVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout failedLayout;

  @NonNull
  public final ExceptionTipView exceptionTipView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final TextView failedTipText;

  private AuthorVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout failedLayout,
      @NonNull ExceptionTipView exceptionTipView,
      @NonNull ImageView loadingImage,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView videoList, @NonNull TextView failedTipText) {
    this.rootView = rootView;
    this.failedLayout = failedLayout;
    this.exceptionTipView = exceptionTipView;
    this.loadingImage = loadingImage;
    this.refreshLayout = refreshLayout;
    this.videoList = videoList;
    this.failedTipText = failedTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout parameters. Attaching
    // happens by hand below, so passing attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.author_video_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that was not
    // found. If iv_loading is missing, for example, the later lookups never run and iv_loading is
    // the id that gets reported.
    missingId: {
      id = R.id.cl_load_failed;
      ConstraintLayout failedLayout = rootView.findViewById(id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.exception_tip_view;
      ExceptionTipView exceptionTipView = rootView.findViewById(id);
      if (exceptionTipView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.tv_failed_tip;
      TextView failedTipText = rootView.findViewById(id);
      if (failedTipText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, and the cast is reached only once
      // every lookup has succeeded.
      return new AuthorVideoListBinding((ConstraintLayout) rootView, failedLayout, exceptionTipView,
          loadingImage, refreshLayout, videoList, failedTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
