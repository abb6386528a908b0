/*
 * Wraps the base_recycler_item_error layout, a LinearLayout root holding one TextView, in a typed
 * holder. Both inflate overloads end in bind. bind finds the TextView by id, casts the root and
 * returns the holder, or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class BaseRecyclerItemError implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView errorText;

  private BaseRecyclerItemError(@NonNull LinearLayout root,
      @NonNull TextView errorText) {
    this.root = root;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseRecyclerItemError inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerItemError inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. attachToRoot stays
    // false because inflating with true would return the parent instead of the new root that bind
    // expects.
    View root = inflater.inflate(R.layout.base_recycler_item_error, parent, false);
    // Callers passing attachToParent as true must supply a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerItemError bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.base_recycler_item_error_tv;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      return new BaseRecyclerItemError((LinearLayout) rootView, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
