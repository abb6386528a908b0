/*
 * Binds the favorites item footer, which holds a publish-time text view and a source-name text
 * view. bind finds both by ID, in that order, and throws a NullPointerException naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeItemFavoritesBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView sourceName;

  private IncludeItemFavoritesBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publishTime, @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.publishTime = publishTime;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemFavoritesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemFavoritesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the footer root itself, which bind expects;
    // attaching to parent, when requested, is done separately.
    View root = inflater.inflate(R.layout.include_item_favorites_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemFavoritesBottomBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      // Publish time is checked first, so a layout lacking both views reports tv_publish_time.
      id = R.id.tv_publish_time;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView sourceName = rootView.findViewById(id);
      if (sourceName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new IncludeItemFavoritesBottomBinding((LinearLayout) rootView, publishTime, sourceName);
    }
    // Reached only via break; getResourceName turns the failed ID into its resource name, e.g. a
    // missing source-name view gives a message ending in "<package>:id/tv_source_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
