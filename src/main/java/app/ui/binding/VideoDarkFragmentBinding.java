/*
 * Gives typed access to a fragment screen with a ConstraintLayout root. It exposes eleven final
 * fields: the list, refresh layout, navigation bar, progress and empty views, and the scroll-tip
 * and loading views. Both inflate overloads build the view and end in bind. bind checks every
 * child id in a fixed order and throws a NullPointerException naming the first missing one. The
 * private constructor runs only after all eleven lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.NavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoDarkFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton goTopButton;

  @NonNull
  public final ConstraintLayout llScrollTip;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView slideUpTipImg;

  @NonNull
  public final TextView tvNewsRefresh;

  @NonNull
  public final ImageView videoLoadingImg;

  @NonNull
  public final TextView videoViralScrollReminderTv;

  /**
   * Private, so bind is the only caller and no field can be null once construction finishes.
   */
  private VideoDarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageButton goTopButton,
      @NonNull ConstraintLayout llScrollTip, @NonNull NavigationBar navigationBar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView slideUpTipImg,
      @NonNull TextView tvNewsRefresh, @NonNull ImageView videoLoadingImg,
      @NonNull TextView videoViralScrollReminderTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.goTopButton = goTopButton;
    this.llScrollTip = llScrollTip;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.slideUpTipImg = slideUpTipImg;
    this.tvNewsRefresh = tvNewsRefresh;
    this.videoLoadingImg = videoLoadingImg;
    this.videoViralScrollReminderTv = videoViralScrollReminderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams declared on the layout's root are not generated and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the fragment layout's own view and not parent. This
    // matters because bind casts root to ConstraintLayout.
    View root = inflater.inflate(R.layout.video_dark_fragment, parent, false);
    // parent is dereferenced only here, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after any addView, so a missing child still leaves the root attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static VideoDarkFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    // After a break, id keeps the value of the lookup that failed, and the message below names it.
    missingId: {
      id = R.id.empty_view;
      // findViewById is generic: a view with this id of a different class throws
      // ClassCastException on assignment rather than reaching the missing-view message.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.go_top_button;
      ImageButton goTopButton = rootView.findViewById(id);
      if (goTopButton == null) {
        break missingId;
      }

      id = R.id.ll_scroll_tip;
      ConstraintLayout llScrollTip = rootView.findViewById(id);
      if (llScrollTip == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationBar navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The field type is the refresh library's SmartRefreshLayout, so the view under
      // refresh_layout must be that class or a subclass.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.slide_up_tip_img;
      ImageView slideUpTipImg = rootView.findViewById(id);
      if (slideUpTipImg == null) {
        break missingId;
      }

      id = R.id.tv_news_refresh;
      TextView tvNewsRefresh = rootView.findViewById(id);
      if (tvNewsRefresh == null) {
        break missingId;
      }

      id = R.id.video_loading_img;
      ImageView videoLoadingImg = rootView.findViewById(id);
      if (videoLoadingImg == null) {
        break missingId;
      }

      id = R.id.video_viral_scroll_reminder_tv;
      TextView videoViralScrollReminderTv = rootView.findViewById(id);
      if (videoViralScrollReminderTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails here with
      // ClassCastException even when all eleven children were found.
      return new VideoDarkFragmentBinding((ConstraintLayout) rootView, emptyView, goTopButton,
          llScrollTip, navigationBar, progressBar, recyclerview, refreshLayout, slideUpTipImg,
          tvNewsRefresh, videoLoadingImg, videoViralScrollReminderTv);
    }
    // Example: if every view up to recyclerview is found but refresh_layout is not, id holds
    // R.id.refresh_layout. The message then ends with package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and either inflate overload without a binding being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
