package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * A view binding class for the layout <code>R.layout.news_detail_item_comments_empty</code>. Provides access to the subviews of the layout.
 */
public final class NewsDetailCommentsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The root view, cast as <code>LinearLayout</code>.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The subview with id <code>new_detail_item_comments_empty_container</code>.
   */
  @NonNull
  public final LinearLayout commentsEmptyContainer;

  /**
   * root and container receive the same LinearLayout instance; commentsEmptyContainer is looked up
   * separately by id.
   */
  private NewsDetailCommentsEmptyBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container,
      @NonNull LinearLayout commentsEmptyContainer) {
    this.root = root;
    this.container = container;
    this.commentsEmptyContainer = commentsEmptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static NewsDetailCommentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static NewsDetailCommentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_detail_item_comments_empty, parent, false);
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
  public static NewsDetailCommentsEmptyBinding bind(@NonNull View root) {
    int id;
    // id holds the last id looked up, so the break below leaves it naming
    // new_detail_item_comments_empty_container.
    missingId: {
      // This cast runs before the lookup. A root that is not a LinearLayout fails with
      // ClassCastException even when the child exists.
      LinearLayout container = (LinearLayout) root;

      id = R.id.new_detail_item_comments_empty_container;
      // findViewById also matches the root itself, so if the root carries this id, this field and
      // root are the same view.
      LinearLayout commentsEmptyContainer = root.findViewById(id);
      if (commentsEmptyContainer == null) {
        break missingId;
      }

      return new NewsDetailCommentsEmptyBinding((LinearLayout) root, container, commentsEmptyContainer
          );
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
