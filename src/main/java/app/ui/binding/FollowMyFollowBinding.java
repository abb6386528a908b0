/*
 * Binds follow_my_follow_activity. Its RelativeLayout root holds an EmptyView, a ShimmerLayout
 * with id progress_view, a RecyclerView and a toolbar. The toolbar is not stored as a plain view.
 * bind finds its root by id and wraps it in a CommonToolBarWhiteBinding, so the toolbar's children
 * are reached through that nested binding. Both inflate overloads end in bind, which checks the
 * ids in declaration order and stops at the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class FollowMyFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the toolbar subtree, built from the view found at R.id.toolbar.
   */
  @NonNull
  public final CommonToolBarWhiteBinding toolbar;

  private FollowMyFollowBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ShimmerLayout progressView, @NonNull RecyclerView recyclerView,
      @NonNull CommonToolBarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.follow_my_follow_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMyFollowBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ShimmerLayout progressView = (ShimmerLayout) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only the nested binding uses it, so no cast is needed here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws passes straight out of this method instead of going through the
      // missing-id path.
      CommonToolBarWhiteBinding bindingToolbar = CommonToolBarWhiteBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new FollowMyFollowBinding((RelativeLayout) rootView, emptyView, progressView,
          recyclerView, bindingToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
