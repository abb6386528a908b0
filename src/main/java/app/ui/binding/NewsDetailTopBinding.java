/*
 * Binds a header layout with a RelativeLayout root. It finds a share icon, a back button and a
 * headline text by ID, and also exposes the root itself as rootLayout. A lookup that finds nothing
 * stops binding with a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsDetailTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemShareIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headline;

  private NewsDetailTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView systemShareIcon, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView backButton, @NonNull TextView headline) {
    this.rootView = rootView;
    this.systemShareIcon = systemShareIcon;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.headline = headline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attachment is done explicitly below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_system_share_icon;
      ImageView systemShareIcon = rootView.findViewById(id);
      if (systemShareIcon == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a lookup, so it cannot be missing, and getRoot() and
      // rootLayout return the same object. A root that is not a RelativeLayout throws
      // ClassCastException here, after the share icon was already found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.news_detail_back_iv;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.news_detail_headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      return new NewsDetailTopBinding((RelativeLayout) rootView, systemShareIcon, rootLayout, backButton, headline);
    }
    // The share icon is checked first, so a layout lacking both it and the headline reports
    // iv_system_share_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
