package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;
import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the download pager layout: a ViewPager2 for videos, a refresh container and an
 * exception tip view. All three are required.
 */
public final class FragmentDownloadPagerBinding implements c_2 {
  @j0
  private final ConstraintLayout rootView;

  @j0
  public final ExceptionTipView exceptionTipView;

  @j0
  public final SmartRefreshLayout refreshLayout;

  @j0
  public final ViewPager2 videoPager;

  private FragmentDownloadPagerBinding(@j0 ConstraintLayout rootView,
      @j0 ExceptionTipView exceptionTipView,
      @j0 SmartRefreshLayout refreshLayout,
      @j0 ViewPager2 videoPager) {
    this.rootView = rootView;
    this.exceptionTipView = exceptionTipView;
    this.refreshLayout = refreshLayout;
    this.videoPager = videoPager;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static FragmentDownloadPagerBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static FragmentDownloadPagerBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as this layout's root. Passing true would hand bind the
    // parent.
    View root = inflater.inflate(R.layout.fragment_download_pager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static FragmentDownloadPagerBinding bind(@j0 View rootView) {
    int id;
    // id is set before each lookup, so the exception names the view that was not found.
    missingId: {
      id = R.id.exception_tip_view;
      ExceptionTipView exceptionTipView = rootView.findViewById(id);
      if (exceptionTipView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_video;
      ViewPager2 videoPager = rootView.findViewById(id);
      if (videoPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDownloadPagerBinding((ConstraintLayout) rootView, exceptionTipView,
          refreshLayout, videoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
