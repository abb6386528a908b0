/*
 * Holds typed references to the four required child views of the browser_activity layout, under a
 * LinearLayout root. Callers either inflate the layout, which always ends in bind, or pass an
 * inflated root to bind directly. bind builds the holder only if browser_back_btn, browser_title,
 * browser_title_container and fl_base are all found, checked in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BrowserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView browserBackBtn;

  @NonNull
  public final TextView browserTitle;

  @NonNull
  public final LinearLayout browserTitleContainer;

  @NonNull
  public final FrameLayout flBase;

  private BrowserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView browserBackBtn, @NonNull TextView browserTitle,
      @NonNull LinearLayout browserTitleContainer, @NonNull FrameLayout flBase) {
    this.rootView = rootView;
    this.browserBackBtn = browserBackBtn;
    this.browserTitle = browserTitle;
    this.browserTitleContainer = browserTitleContainer;
    this.flBase = flBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false keeps the return value the layout
    // root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id naming the view just tried. For example, if both
    // browser_title and fl_base are absent, only browser_title is reported.
    missingId: {
      id = R.id.browser_back_btn;
      ImageView browserBackBtn = rootView.findViewById(id);
      if (browserBackBtn == null) {
        break missingId;
      }

      id = R.id.browser_title;
      TextView browserTitle = rootView.findViewById(id);
      if (browserTitle == null) {
        break missingId;
      }

      id = R.id.browser_title_container;
      LinearLayout browserTitleContainer = rootView.findViewById(id);
      if (browserTitleContainer == null) {
        break missingId;
      }

      id = R.id.fl_base;
      FrameLayout flBase = rootView.findViewById(id);
      if (flBase == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new BrowserActivityBinding((LinearLayout) rootView, browserBackBtn, browserTitle,
          browserTitleContainer, flBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
