/*
 * Binds a list layout with a close icon, a refresh icon, its own refresh container and a list, all
 * beneath a ConstraintLayout root. inflate leads to bind, which finds four children by id and
 * fails on the first missing one with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class PushPopNewsListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ConstraintLayout refreshContainer;

  private PushPopNewsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refresh,
      @NonNull ConstraintLayout refreshContainer) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPopNewsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopNewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attach is false here. Attaching, when
    // asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.push_pop_news_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopNewsListFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // content is not looked up by id: it is the root itself. So content and getRoot return the
      // same object, and no missing-view check applies to it.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      // refreshContainer is found by id and, unlike content, is a different view from the root.
      ConstraintLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      return new PushPopNewsListFragmentBinding((ConstraintLayout) rootView, close, content,
          recyclerView, refresh, refreshContainer);
    }
    // id holds whichever of close, recycler_view, refresh or refresh_container failed. For
    // example, a missing refresh icon reports refresh, because close and the list were found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
