/*
 * Binds the match_list_fragment layout, whose root is a LinearLayout, to seven typed child views:
 * back icon, title, date bar, shimmer layout, pull-refresh view, RecyclerView and empty view. The
 * inflate methods create the tree and pass it to bind, which looks up each child by ID in a fixed
 * order and casts the root. The binding holds only final view references and no other state, so a
 * new view tree needs a new binding from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.view.pullrefreshview.PullRefreshView;
import com.torsalio.video.base.widget.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class MatchListFragmentBinding implements ViewBinding {
  /**
   * Back icon of the match list
   */
  @NonNull
  public final ImageView matchListBackIv;

  /**
   * The date bar of the match list
   */
  @NonNull
  public final TextView matchListDateBar;

  /**
   * Empty view of the match list.
   */
  @NonNull
  public final EmptyView matchListEmptyView;

  /**
   * Pull refresh view of the match list.
   */
  @NonNull
  public final PullRefreshView matchListPullRefreshView;

  /**
   * The recycler view of the match list.
   */
  @NonNull
  public final RecyclerView matchListRecyclerView;

  /**
   * Shimmer layout of the match list.
   */
  @NonNull
  public final ShimmerLayout matchListSl;

  /**
   * The page title of match list
   */
  @NonNull
  public final TextView matchListTitle;

  @NonNull
  private final LinearLayout rootView;

  private MatchListFragmentBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView matchListBackIv,
      @NonNull TextView matchListDateBar,
      @NonNull EmptyView matchListEmptyView,
      @NonNull PullRefreshView matchListPullRefreshView,
      @NonNull RecyclerView matchListRecyclerView,
      @NonNull ShimmerLayout matchListSl,
      @NonNull TextView matchListTitle) {
    this.rootView = rootView;
    this.matchListBackIv = matchListBackIv;
    this.matchListDateBar = matchListDateBar;
    this.matchListEmptyView = matchListEmptyView;
    this.matchListPullRefreshView = matchListPullRefreshView;
    this.matchListRecyclerView = matchListRecyclerView;
    this.matchListSl = matchListSl;
    this.matchListTitle = matchListTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchListFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can report which
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order, from back icon to title, and only the first missing ID is
      // reported; a layout lacking both match_list_sl and match_list_title fails naming
      // match_list_sl.
      id = R.id.match_list_back_iv;
      ImageView matchListBackIv = rootView.findViewById(id);
      if (matchListBackIv == null) {
        break missingId;
      }

      id = R.id.match_list_date_bar;
      TextView matchListDateBar = rootView.findViewById(id);
      if (matchListDateBar == null) {
        break missingId;
      }

      id = R.id.match_list_empty_view;
      EmptyView matchListEmptyView = rootView.findViewById(id);
      if (matchListEmptyView == null) {
        break missingId;
      }

      id = R.id.match_list_pull_refresh_view;
      PullRefreshView matchListPullRefreshView = rootView.findViewById(id);
      if (matchListPullRefreshView == null) {
        break missingId;
      }

      id = R.id.match_list_recycler_view;
      RecyclerView matchListRecyclerView = rootView.findViewById(id);
      if (matchListRecyclerView == null) {
        break missingId;
      }

      id = R.id.match_list_sl;
      ShimmerLayout matchListSl = rootView.findViewById(id);
      if (matchListSl == null) {
        break missingId;
      }

      id = R.id.match_list_title;
      TextView matchListTitle = rootView.findViewById(id);
      if (matchListTitle == null) {
        break missingId;
      }

      // bind also accepts views that inflate did not create, and a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new MatchListFragmentBinding((LinearLayout) rootView, matchListBackIv, matchListDateBar, matchListEmptyView, matchListPullRefreshView, matchListRecyclerView, matchListSl, matchListTitle);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so the
    // NullPointerException message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MatchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so the inflater still uses parent for layout params without attaching;
    // the addView below attaches the root when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.match_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
