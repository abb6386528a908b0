/*
 * Wraps the inflated follow-list screen layout, holding references to its empty view, list,
 * refresh container and a nested toolbar binding. Both inflate overloads end in bind, and callers
 * with an already inflated root can call bind directly. bind looks up each child by id once, so
 * later code reads fields instead of repeating lookups. A missing child fails fast with the
 * resource name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AccountPersonalMyFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonToolBarWhiteBinding toolbar;

  private AccountPersonalMyFollowFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonToolBarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPersonalMyFollowFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPersonalMyFollowFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when a parent is given. The parent still supplies layout params, but
    // the call returns the inflated root instead of the parent, and bind needs that root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.account_personal_my_follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPersonalMyFollowFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its children are wrapped by their own binding over
      // the found view. Anything that bind throws passes straight out of this method.
      CommonToolBarWhiteBinding binding_toolbar = CommonToolBarWhiteBinding.bind(toolbar);

      return new AccountPersonalMyFollowFragmentBinding((ConstraintLayout) rootView, emptyView,
          recyclerView, refreshLayout, binding_toolbar);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in check order. For example, with the list absent it names recycler_view, even
    // if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
