/*
 * Binds the search_activity layout, a LinearLayout root, and exposes seven of its children: the
 * search input, its clear image, a guide area with its image, and a history section with a clear
 * image and a RecyclerView. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each id in turn and throws a NullPointerException naming the first one it cannot
 * find, so every field of a returned instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final LinearLayout searchGuideArea;

  @NonNull
  public final ImageView searchGuideIc;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final ImageView searchHistoryClear;

  @NonNull
  public final RecyclerView searchHistoryList;

  /**
   * The EditText is the last view checked in bind, so it is reported only when all six earlier ids
   * are present.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private SearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchClear,
      @NonNull LinearLayout searchGuideArea,
      @NonNull ImageView searchGuideIc,
      @NonNull LinearLayout searchHistory,
      @NonNull ImageView searchHistoryClear,
      @NonNull RecyclerView searchHistoryList,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchGuideArea = searchGuideArea;
    this.searchGuideIc = searchGuideIc;
    this.searchHistory = searchHistory;
    this.searchHistoryClear = searchHistoryClear;
    this.searchHistoryList = searchHistoryList;
    this.searchInput = searchInput;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for root
    // without adding it; addView does that only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root, because the return statement casts it;
   * findViewById searches the root and its whole subtree.
   */
  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_guide_area;
      LinearLayout searchGuideArea = rootView.findViewById(id);
      if (searchGuideArea == null) {
        break missingId;
      }

      id = R.id.search_guide_ic;
      ImageView searchGuideIc = rootView.findViewById(id);
      if (searchGuideIc == null) {
        break missingId;
      }

      // The section container and the RecyclerView below are bound from separate ids,
      // search_history and search_history_list.
      id = R.id.search_history;
      LinearLayout searchHistory = rootView.findViewById(id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_history_clear;
      ImageView searchHistoryClear = rootView.findViewById(id);
      if (searchHistoryClear == null) {
        break missingId;
      }

      id = R.id.search_history_list;
      RecyclerView searchHistoryList = rootView.findViewById(id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SearchActivityBinding((LinearLayout) rootView, searchClear, searchGuideArea,
          searchGuideIc, searchHistory, searchHistoryClear, searchHistoryList, searchInput);
    }
    // For example, if search_history_clear is missing while the four ids before it are found, id
    // holds R.id.search_history_clear and the message ends with its
    // package:id/search_history_clear name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
