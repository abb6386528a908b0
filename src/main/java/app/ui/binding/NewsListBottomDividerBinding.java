package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsalio.video.R;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

/**
 * Binds the two divider views of news_list_bottom_divider. Both are plain Views, so only the
 * LinearLayout root needs a cast.
 */
public final class NewsListBottomDividerBinding implements c_2 {
  @j0
  private final LinearLayout root;

  @j0
  public final View newsListDividerFat;

  @j0
  public final View newsListDividerThin;

  private NewsListBottomDividerBinding(@j0 LinearLayout root,
      @j0 View newsListDividerFat, @j0 View newsListDividerThin) {
    this.root = root;
    this.newsListDividerFat = newsListDividerFat;
    this.newsListDividerThin = newsListDividerThin;
  }

  @Override
  @j0
  public LinearLayout getRoot() {
    return root;
  }

  @j0
  public static NewsListBottomDividerBinding inflate(@j0 LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @j0
  public static NewsListBottomDividerBinding inflateAndAttach(
      @j0 LayoutInflater inflater, @k0 ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind still runs on the layout's own
    // root.
    View root = inflater.inflate(R.layout.news_list_bottom_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static NewsListBottomDividerBinding bind(@j0 View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.news_list_divider_fat;
      View newsListDividerFat = rootView.findViewById(id);
      if (newsListDividerFat == null) {
        break missingId;
      }

      id = R.id.news_list_divider_thin;
      View newsListDividerThin = rootView.findViewById(id);
      if (newsListDividerThin == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new NewsListBottomDividerBinding((LinearLayout) rootView, newsListDividerFat,
          newsListDividerThin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
