/*
 * Gives typed access to the exception tip view, refresh layout and video pager of the download
 * pager layout. The inflate overloads inflate the layout and pass its root to bind, which can also
 * wrap an existing hierarchy. bind finds the three children in order and builds the binding only
 * when all exist; otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDownloadPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExceptionTipView exceptionTipView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 videoPager;

  private FragmentDownloadPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExceptionTipView exceptionTipView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 videoPager) {
    this.rootView = rootView;
    this.exceptionTipView = exceptionTipView;
    this.refreshLayout = refreshLayout;
    this.videoPager = videoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so parent only supplies layout parameters. Attaching
    // is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_pager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadPagerBinding bind(@NonNull View rootView) {
    int id;
    // With exception_tip_view and refresh_layout present but vp_video absent, both earlier lookups
    // pass, id ends at vp_video, and the thrown message names that id.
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

      // The root must be a ConstraintLayout, so any other root type fails this cast after the
      // lookups have passed.
      return new FragmentDownloadPagerBinding((ConstraintLayout) rootView, exceptionTipView,
          refreshLayout, videoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
