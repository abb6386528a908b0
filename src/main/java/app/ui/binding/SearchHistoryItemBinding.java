/*
 * Wraps one search history list item: a FrameLayout root holding a required keyword TextView,
 * which bind finds by ID after inflate creates the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView keyword;

  private SearchHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView keyword) {
    this.rootView = rootView;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.search_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_history_list_item_keyword;
      // A view under this ID that is not a TextView throws ClassCastException at this assignment,
      // because findViewById's result is cast to the target type here.
      TextView keyword = rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SearchHistoryItemBinding((FrameLayout) rootView, keyword);
    }
    // Only the keyword ID can be reported, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
