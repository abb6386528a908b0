/*
 * Binds the news bar push-settings layout. inflate inflates R.layout.push_settings_news_bar and
 * calls bind, which finds seven child views in a fixed order and passes them with the root to the
 * private constructor. The first lookup that returns null stops bind and throws with that view's
 * resource name; otherwise getRoot returns the ConstraintLayout root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Instances come only from bind, so every field below is non-null and points into the one tree
 * passed to bind.
 */
public final class PushSettingsNewsBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as plain View, so any view class under R.id.divider passes.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView newsBarDesc;

  @NonNull
  public final ImageView newsBarImage;

  @NonNull
  public final SwitchCompat newsBarSwitch;

  @NonNull
  public final TextView newsBarTitle;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match bind's call. back and newsBarImage are both ImageView, and three
   * parameters are TextView, so a swap would compile and wire the wrong view.
   */
  private PushSettingsNewsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View divider,
      @NonNull TextView newsBarDesc, @NonNull ImageView newsBarImage,
      @NonNull SwitchCompat newsBarSwitch, @NonNull TextView newsBarTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.divider = divider;
    this.newsBarDesc = newsBarDesc;
    this.newsBarImage = newsBarImage;
    this.newsBarSwitch = newsBarSwitch;
    this.newsBarTitle = newsBarTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushSettingsNewsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSettingsNewsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own view and not parent;
    // parent, when given, still supplies layout params. parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.push_settings_news_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSettingsNewsBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource for the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.news_bar_desc;
      TextView newsBarDesc = rootView.findViewById(id);
      if (newsBarDesc == null) {
        break missingId;
      }

      id = R.id.news_bar_image;
      ImageView newsBarImage = rootView.findViewById(id);
      if (newsBarImage == null) {
        break missingId;
      }

      id = R.id.news_bar_switch;
      SwitchCompat newsBarSwitch = rootView.findViewById(id);
      if (newsBarSwitch == null) {
        break missingId;
      }

      id = R.id.news_bar_title;
      TextView newsBarTitle = rootView.findViewById(id);
      if (newsBarTitle == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id comes from butterknife.R rather than
      // com.torsalio.video.R. It must still resolve inside rootView's tree, or bind throws.
      id = butterknife.R.id.B;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PushSettingsNewsBarBinding((ConstraintLayout) rootView, back, divider, newsBarDesc,
          newsBarImage, newsBarSwitch, newsBarTitle, title);
    }
    // id still holds the lookup that failed, so the message names that resource; for the title
    // lookup, the resource name belongs to butterknife.R's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
