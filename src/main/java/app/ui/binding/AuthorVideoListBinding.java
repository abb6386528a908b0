package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;
import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the author video list layout: a loading image, a failure layout with tip text, an
 * exception tip view and the refreshable list. All fields are final and non-null once built.
 */
public final class AuthorVideoListBinding implements c_2 {
  @j0
  private final ConstraintLayout rootView;

  @j0
  public final ConstraintLayout failedLayout;

  @j0
  public final ExceptionTipView exceptionTipView;

  @j0
  public final ImageView loadingImage;

  @j0
  public final SmartRefreshLayout refreshLayout;

  @j0
  public final RecyclerView videoList;

  @j0
  public final TextView failedTipText;

  private AuthorVideoListBinding(@j0 ConstraintLayout rootView,
      @j0 ConstraintLayout failedLayout,
      @j0 ExceptionTipView exceptionTipView,
      @j0 ImageView loadingImage,
      @j0 SmartRefreshLayout refreshLayout,
      @j0 RecyclerView videoList, @j0 TextView failedTipText) {
    this.rootView = rootView;
    this.failedLayout = failedLayout;
    this.exceptionTipView = exceptionTipView;
    this.loadingImage = loadingImage;
    this.refreshLayout = refreshLayout;
    this.videoList = videoList;
    this.failedTipText = failedTipText;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static AuthorVideoListBinding inflate(@j0 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @j0
  public static AuthorVideoListBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the new root rather than the parent. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.author_video_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static AuthorVideoListBinding bind(@j0 View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's ID,
    // which the message then names.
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

      // The root must itself be a ConstraintLayout. It is cast, not looked up by ID.
      return new AuthorVideoListBinding((ConstraintLayout) rootView, failedLayout, exceptionTipView,
          loadingImage, refreshLayout, videoList, failedTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
