/*
 * Inflates or wraps the back-and-title bar layout and keeps typed references to its back icon and
 * title text. Both inflate overloads end in bind, which fetches each required child and throws
 * NullPointerException naming the first one it cannot find. The root serves both as getRoot() and
 * as titleLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityBackTopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ActivityBackTopTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackTopTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackTopTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent's layout params are applied but
    // attaching happens on the next lines; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_back_top_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackTopTitleBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // titleLayout is the root itself, not a lookup, so it has no null check; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityBackTopTitleBinding((LinearLayout) rootView, backIcon, titleLayout,
          titleText);
    }
    // Only a break reaches this point, so id still holds the failed lookup: with iv_back present
    // and tv_title absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
