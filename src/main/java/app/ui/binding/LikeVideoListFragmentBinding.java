/*
 * Gives typed access to the views of the like_video_list_fragment layout. Both inflate overloads
 * end in bind, which can also take a root inflated elsewhere. bind finds each required child by id
 * and calls the private constructor only after all six are found, so every public field is
 * non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LikeVideoListFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadFailed;

  @NonNull
  public final ExceptionTipView exceptionTipView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvFailedTip;

  private LikeVideoListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadFailed,
      @NonNull ExceptionTipView exceptionTipView, @NonNull ImageView ivLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVideos,
      @NonNull TextView tvFailedTip) {
    this.rootView = rootView;
    this.clLoadFailed = clLoadFailed;
    this.exceptionTipView = exceptionTipView;
    this.ivLoading = ivLoading;
    this.refreshLayout = refreshLayout;
    this.rvVideos = rvVideos;
    this.tvFailedTip = tvFailedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from it,
    // while adding is left to addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.like_video_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeVideoListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a null result breaks out with id naming the first
    // missing view. If iv_loading is absent, the first two lookups succeed and the message names
    // iv_loading.
    missingId: {
      id = R.id.cl_load_failed;
      ConstraintLayout clLoadFailed = rootView.findViewById(id);
      if (clLoadFailed == null) {
        break missingId;
      }

      id = R.id.exception_tip_view;
      ExceptionTipView exceptionTipView = rootView.findViewById(id);
      if (exceptionTipView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tv_failed_tip;
      TextView tvFailedTip = rootView.findViewById(id);
      if (tvFailedTip == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LikeVideoListFragmentBinding((ConstraintLayout) rootView, clLoadFailed,
          exceptionTipView, ivLoading, refreshLayout, rvVideos, tvFailedTip);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
