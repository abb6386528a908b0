package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;

/**
 * A view binding class for the layout <code>R.layout.author_center_activity</code>. Provides access to the subviews of the layout.
 */
public final class AuthorCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The subview with id <code>author_center_back</code>.
   */
  @NonNull
  public final ImageView authorCenterBack;

  /**
   * The subview with id <code>empty_view</code>.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * The root view, cast as <code>FrameLayout</code>.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * root and container receive the same FrameLayout instance, so both fields reach the root view.
   */
  private AuthorCenterBinding(@NonNull FrameLayout root, @NonNull ImageView authorCenterBack,
      @NonNull EmptyView emptyView, @NonNull FrameLayout container) {
    this.root = root;
    this.authorCenterBack = authorCenterBack;
    this.emptyView = emptyView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static AuthorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated layout as a child of the parent.
   * @param attachToParent Whether to attach the inflated layout to its parent.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static AuthorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.author_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to the specified view hierarchy.
   *
   * @param root The root view for binding.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static AuthorCenterBinding bind(@NonNull View root) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first view that was
    // not found.
    missingId: {
      id = R.id.author_center_back;
      ImageView authorCenterBack = root.findViewById(id);
      if (authorCenterBack == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = root.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast is unchecked. It runs only after both lookups pass, so a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) root;

      return new AuthorCenterBinding((FrameLayout) root, authorCenterBack, emptyView, container);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
