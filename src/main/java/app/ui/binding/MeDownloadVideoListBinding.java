/*
 * Wraps one inflated me_download_video_list layout, keeping its ConstraintLayout root, an
 * ExceptionTipView, a loading image, a SmartRefreshLayout and a RecyclerView. Both inflate
 * overloads end in bind, which looks up the four children in order and builds the binding only if
 * all of them are present. Otherwise it throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MeDownloadVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as ExceptionTipView; bind casts to that class, so the layout must use it for
   * exception_tip_view.
   */
  @NonNull
  public final ExceptionTipView exceptionTipView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideos;

  private MeDownloadVideoListBinding(@NonNull ConstraintLayout root,
      @NonNull ExceptionTipView exceptionTipView,
      @NonNull ImageView ivLoading,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVideos) {
    this.root = root;
    this.exceptionTipView = exceptionTipView;
    this.ivLoading = ivLoading;
    this.refreshLayout = refreshLayout;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MeDownloadVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeDownloadVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view itself, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.me_download_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDownloadVideoListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // For example, if exception_tip_view and iv_loading are found but refresh_layout is absent,
    // the break leaves id on R.id.refresh_layout, and rv_videos is never searched.
    missingId: {
      id = R.id.exception_tip_view;
      ExceptionTipView exceptionTipView = (ExceptionTipView) rootView.findViewById(id);
      if (exceptionTipView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = (RecyclerView) rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all four children were found; any other root
      // class throws ClassCastException.
      return new MeDownloadVideoListBinding((ConstraintLayout) rootView, exceptionTipView, ivLoading,
          refreshLayout, rvVideos);
    }
    // Reached only through a break; the ID is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
