/*
 * Binds the news_list_bottom_divider layout: a LinearLayout root holding two divider views,
 * fetched as plain View since no narrower type is needed. Callers inflate through inflate or
 * inflateAndAttach, or bind an existing root. bind looks up the fat divider and then the thin one,
 * and it fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsListBottomDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View newsListDividerFat;

  @NonNull
  public final View newsListDividerThin;

  private NewsListBottomDividerBinding(@NonNull LinearLayout root,
      @NonNull View newsListDividerFat, @NonNull View newsListDividerThin) {
    this.root = root;
    this.newsListDividerFat = newsListDividerFat;
    this.newsListDividerThin = newsListDividerThin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsListBottomDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static NewsListBottomDividerBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root that bind expects;
    // attaching to parent, when asked, happens afterwards.
    View root = inflater.inflate(R.layout.news_list_bottom_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBottomDividerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.news_list_divider_fat;
      // Kept as a plain View, so no cast can fail for this child.
      View newsListDividerFat = rootView.findViewById(id);
      if (newsListDividerFat == null) {
        break missingId;
      }

      id = R.id.news_list_divider_thin;
      View newsListDividerThin = rootView.findViewById(id);
      if (newsListDividerThin == null) {
        break missingId;
      }

      // Both dividers were found. The root must be a LinearLayout, or this cast throws.
      return new NewsListBottomDividerBinding((LinearLayout) rootView, newsListDividerFat,
          newsListDividerThin);
    }
    // If both dividers were absent, only the fat divider's name is reported, since its lookup
    // fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
