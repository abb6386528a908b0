/*
 * Binds the video pager layout to typed references to its four children: an error tip view, a
 * loading icon, a refresh container and a ViewPager2. inflate creates the layout and hands its
 * root to bind. bind resolves the children in a fixed order and throws with the resource name of
 * the first one missing. Instances exist only once all four have been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ExceptionTipView exceptionTipView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so each instance comes from bind with all four views already confirmed present.
   */
  private VideoPagerBinding(@NonNull ConstraintLayout root,
      @NonNull ExceptionTipView exceptionTipView,
      @NonNull ImageView loadingIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.exceptionTipView = exceptionTipView;
    this.loadingIcon = loadingIcon;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_video_pager, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it. For
    // example, if both iv_loading and vp_video are absent, iv_loading is reported.
    missingId: {
      id = R.id.exception_tip_view;
      ExceptionTipView exceptionTipView = rootView.findViewById(id);
      if (exceptionTipView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_video;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any type other than ConstraintLayout fails
      // here with a ClassCastException.
      return new VideoPagerBinding((ConstraintLayout) rootView, exceptionTipView, loadingIcon,
          refreshLayout, viewPager);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
