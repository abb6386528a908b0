/*
 * Wraps the root of the account_personal_center_favorites_fragment layout and holds typed
 * references to five of its child views. Either inflate overload inflates the layout and hands the
 * root to bind, or bind can be called on a view inflated elsewhere. bind looks up each child by id
 * in a fixed order and throws at the first id it cannot find, so a returned instance has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.view.pullrefreshview.PullRefreshView;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class AccountFavoritesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton goTopButton;

  @NonNull
  public final ShimmerLayout newsListSl;

  @NonNull
  public final PullRefreshView pullRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores what it receives
   * without checking it.
   */
  private AccountFavoritesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView,
      @NonNull ImageButton goTopButton,
      @NonNull ShimmerLayout newsListSl,
      @NonNull PullRefreshView pullRefreshView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.goTopButton = goTopButton;
    this.newsListSl = newsListSl;
    this.pullRefreshView = pullRefreshView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static AccountFavoritesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFavoritesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: the inflater still uses parent to build layout params for
    // root, and the addView below does any attaching. Precondition: parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.account_personal_center_favorites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, and the cast at construction
   * requires the layout's root to be a RelativeLayout.
   */
  @NonNull
  public static AccountFavoritesFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.go_top_button;
      ImageButton goTopButton = rootView.findViewById(id);
      if (goTopButton == null) {
        break missingId;
      }

      id = R.id.news_list_sl;
      ShimmerLayout newsListSl = rootView.findViewById(id);
      if (newsListSl == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullRefreshView pullRefreshView = rootView.findViewById(id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AccountFavoritesFragmentBinding((RelativeLayout) rootView, emptyView, goTopButton,
          newsListSl, pullRefreshView, recyclerView);
    }
    // For example, if empty_view is found but go_top_button is not, id still holds
    // R.id.go_top_button, and the message ends with that id's full resource name in the
    // package:id/go_top_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
