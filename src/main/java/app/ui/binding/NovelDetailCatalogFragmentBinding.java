/*
 * Gives typed access to three children of the novel_detail_catalog_fragment layout: a
 * RecyclerView, a FrameLayout and a LinearLayout under a RelativeLayout root. Both inflate methods
 * create the root and pass it to bind. bind checks the three views in order and throws on the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NovelDetailCatalogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final FrameLayout novelContent;

  @NonNull
  public final LinearLayout novelBottom;

  private NovelDetailCatalogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView detailRecyclerView, @NonNull FrameLayout novelContent,
      @NonNull LinearLayout novelBottom) {
    this.rootView = rootView;
    this.detailRecyclerView = detailRecyclerView;
    this.novelContent = novelContent;
    this.novelBottom = novelBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelDetailCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDetailCatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies LayoutParams. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.novel_detail_catalog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDetailCatalogFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id keeps the last constant tried, so a break out of this block leaves it pointing at the
    // view that was not found.
    missingId: {
      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = rootView.findViewById(id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_novel_content;
      FrameLayout novelContent = rootView.findViewById(id);
      if (novelContent == null) {
        break missingId;
      }

      id = R.id.ll_novel_bottom;
      LinearLayout novelBottom = rootView.findViewById(id);
      if (novelBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. A child of the
      // wrong type fails the same way at its typed findViewById assignment.
      return new NovelDetailCatalogFragmentBinding((RelativeLayout) rootView, detailRecyclerView,
          novelContent, novelBottom);
    }
    // This line is reached only by a break. getResourceName resolves the id to its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
