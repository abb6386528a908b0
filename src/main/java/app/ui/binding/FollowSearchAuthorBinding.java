/*
 * Gives typed access to ten child views of the follow_search_author_layout layout, whose root is a
 * ConstraintLayout. Among them are a back icon, an EditText for search input, a clear icon, a
 * refresh layout, a RecyclerView, an EmptyView and a ShimmerLayout. Each inflate overload builds
 * the tree and then calls bind. bind looks the views up in a fixed order, throws at the first one
 * that is absent, and otherwise returns a holder of final fields. A failed bind returns nothing,
 * so callers only ever see a fully populated binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FollowSearchAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Held as a plain View, so any view class under the line id satisfies the lookup, and only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EmptyView searchEmpty;

  @NonNull
  public final EditText searchInputEdit;

  @NonNull
  public final ShimmerLayout searchProgress;

  /**
   * Private and reached only from bind, after every lookup has returned a non-null view.
   */
  private FollowSearchAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View line,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView search, @NonNull ConstraintLayout searchCl,
      @NonNull ImageView searchClear, @NonNull EmptyView searchEmpty,
      @NonNull EditText searchInputEdit,
      @NonNull ShimmerLayout searchProgress) {
    this.rootView = rootView;
    this.back = back;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchCl = searchCl;
    this.searchClear = searchClear;
    this.searchEmpty = searchEmpty;
    this.searchInputEdit = searchInputEdit;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowSearchAuthorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent-derived layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowSearchAuthorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when parent is given: parent only supplies layout params, and
    // attaching is left to addView below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.follow_search_author_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowSearchAuthorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The first null lookup jumps to the throw, and later lookups are skipped. For example, if
    // search_clear and search_empty are both absent, only search_clear is named.
    missingId: {
      id = R.id.back;
      // A view found under back that is not an ImageView makes this assignment throw
      // ClassCastException rather than reach the missing-view error.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_cl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_empty;
      EmptyView searchEmpty = rootView.findViewById(id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_input_edit;
      EditText searchInputEdit = rootView.findViewById(id);
      if (searchInputEdit == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ShimmerLayout searchProgress = rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FollowSearchAuthorBinding((ConstraintLayout) rootView, back, line, recyclerView,
          refreshLayout, search, searchCl, searchClear, searchEmpty, searchInputEdit,
          searchProgress);
    }
    // Converts the last id tried into its resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
