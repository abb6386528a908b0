/*
 * Inflates or wraps the top bar of the picture news detail screen and binds three share icons and
 * a back icon. bind checks the share icons first and the back icon last, throwing
 * NullPointerException naming the first missing id. The RelativeLayout root is exposed twice,
 * through getRoot() and as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PicsNewsDetailTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView facebookShareIcon;

  @NonNull
  public final ImageView twitterShareIcon;

  @NonNull
  public final ImageView whatsUpShareIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView newsDetailBackIcon;

  private PicsNewsDetailTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView facebookShareIcon,
      @NonNull ImageView twitterShareIcon,
      @NonNull ImageView whatsUpShareIcon,
      @NonNull RelativeLayout rootLayout,
      @NonNull ImageView newsDetailBackIcon) {
    this.rootView = rootView;
    this.facebookShareIcon = facebookShareIcon;
    this.twitterShareIcon = twitterShareIcon;
    this.whatsUpShareIcon = whatsUpShareIcon;
    this.rootLayout = rootLayout;
    this.newsDetailBackIcon = newsDetailBackIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicsNewsDetailTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent layout params, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicsNewsDetailTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation; the next lines
    // add the root only when asked and need a non-null parent.
    View root = inflater.inflate(R.layout.pics_news_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicsNewsDetailTopBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_facebook_share_icon;
      ImageView facebookShareIcon = rootView.findViewById(id);
      if (facebookShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_twitter_share_icon;
      ImageView twitterShareIcon = rootView.findViewById(id);
      if (twitterShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_whats_up_share_icon;
      ImageView whatsUpShareIcon = rootView.findViewById(id);
      if (whatsUpShareIcon == null) {
        break missingId;
      }

      // rootLayout is the root cast rather than a lookup, so it skips the null check; a
      // non-RelativeLayout root throws ClassCastException here, after the three share icons were
      // found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.news_detail_back_iv;
      ImageView newsDetailBackIcon = rootView.findViewById(id);
      if (newsDetailBackIcon == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, so changes through either affect the same
      // view.
      return new PicsNewsDetailTopBinding((RelativeLayout) rootView, facebookShareIcon,
          twitterShareIcon, whatsUpShareIcon, rootLayout, newsDetailBackIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
