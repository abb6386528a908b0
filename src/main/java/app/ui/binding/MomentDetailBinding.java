/*
 * Binds the moment-detail screen layout to an object with typed references to its views. Two
 * children are included layouts: the country selector and the bottom comment bar. Each is found as
 * a plain view and then wrapped in its own binding, so the fields expose those bindings rather
 * than the raw views. inflate and bind share one path. bind checks each id in turn and throws with
 * the resource name of the first view not found. Only after all of them are present does the
 * private constructor build the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.modules.follow.view.FollowButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MomentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backIcon;

  /**
   * Holds the nested binding, not the view, so callers reach the selector's children through this
   * object; the selector's root view is available through that binding.
   */
  @NonNull
  public final DetailCountrySelectBinding countrySelect;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final LinearLayout followButtonLayout;

  /**
   * Like countrySelect, this is a nested binding for the bottom comment area.
   */
  @NonNull
  public final CommentBottomLayoutBinding bottomComment;

  @NonNull
  public final ImageView pgcHeadImage;

  @NonNull
  public final TextView pgcNameText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which verify every
   * argument first.
   */
  private MomentDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backIcon,
      @NonNull DetailCountrySelectBinding countrySelect,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull FollowButton followButton,
      @NonNull LinearLayout followButtonLayout,
      @NonNull CommentBottomLayoutBinding bottomComment,
      @NonNull ImageView pgcHeadImage, @NonNull TextView pgcNameText,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShimmerLayout shimmerLayout,
      @NonNull TextView detailText, @NonNull Barrier topBarrier) {
    this.root = root;
    this.backIcon = backIcon;
    this.countrySelect = countrySelect;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.followButton = followButton;
    this.followButtonLayout = followButtonLayout;
    this.bottomComment = bottomComment;
    this.pgcHeadImage = pgcHeadImage;
    this.pgcNameText = pgcNameText;
    this.refreshLayout = refreshLayout;
    this.shimmerLayout = shimmerLayout;
    this.detailText = detailText;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; it is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The order of these lookups decides which id is reported when several views are absent,
    // because the first failed check breaks out.
    missingId: {
      id = R.id.back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.country_select;
      // Found as a plain View and wrapped only after the null check, so this check covers only the
      // container. Its inner views are resolved inside DetailCountrySelectBinding.bind.
      View countrySelect = rootView.findViewById(id);
      if (countrySelect == null) {
        break missingId;
      }
      DetailCountrySelectBinding binding_countrySelect = DetailCountrySelectBinding.bind(countrySelect);

      id = R.id.detail_empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_button_ll;
      LinearLayout followButtonLayout = rootView.findViewById(id);
      if (followButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_news_detail_bottom_comment;
      View bottomComment = rootView.findViewById(id);
      if (bottomComment == null) {
        break missingId;
      }
      // The comment bar is wrapped the same way, after its container passes the null check.
      CommentBottomLayoutBinding binding_bottomComment = CommentBottomLayoutBinding.bind(bottomComment);

      id = R.id.pgc_head;
      ImageView pgcHeadImage = rootView.findViewById(id);
      if (pgcHeadImage == null) {
        break missingId;
      }

      id = R.id.pgc_name;
      TextView pgcNameText = rootView.findViewById(id);
      if (pgcNameText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_detail_sl;
      ShimmerLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups here, so the view in the
      // layout must carry that same id for the lookup to succeed.
      id = butterknife.R.id.A;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper, but it is looked up and checked for null like any
      // other child.
      id = R.id.top_barrier;
      Barrier topBarrier = rootView.findViewById(id);
      if (topBarrier == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // fails here with a ClassCastException.
      return new MomentDetailBinding((ConstraintLayout) rootView, backIcon, binding_countrySelect,
          emptyView, recyclerView, followButton, followButtonLayout, binding_bottomComment,
          pgcHeadImage, pgcNameText, refreshLayout, shimmerLayout, detailText, topBarrier);
    }
    // id still holds the value set just before the lookup that failed. getResourceName turns it
    // into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
