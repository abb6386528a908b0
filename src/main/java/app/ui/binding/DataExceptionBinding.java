package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * A view binding class for the layout <code>R.layout.com_data_exception</code>. Provides access to the subviews of the layout.
 */
public final class DataExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The root view, cast as <code>LinearLayout</code>.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The subview with id <code>iv_exception</code>.
   */
  @NonNull
  public final ImageView ivException;

  /**
   * The subview with id <code>tv_refresh</code>.
   */
  @NonNull
  public final TextView tvRefresh;

  /**
   * The subview with id <code>tv_tip</code>.
   */
  @NonNull
  public final TextView tvTip;

  /**
   * root and container receive the same LinearLayout instance, so both fields reach the root view.
   */
  private DataExceptionBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull ImageView ivException,
      @NonNull TextView tvRefresh, @NonNull TextView tvTip) {
    this.root = root;
    this.container = container;
    this.ivException = ivException;
    this.tvRefresh = tvRefresh;
    this.tvTip = tvTip;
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
  public static DataExceptionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DataExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.com_data_exception, parent, false);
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
  public static DataExceptionBinding bind(@NonNull View root) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first view that was
    // not found.
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even when every child view exists.
      LinearLayout container = (LinearLayout) root;

      // Lookups run in this fixed order and stop at the first missing view, so later ids are never
      // checked.
      id = R.id.iv_exception;
      ImageView ivException = root.findViewById(id);
      if (ivException == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = root.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = root.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new DataExceptionBinding((LinearLayout) root, container, ivException, tvRefresh, tvTip);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
