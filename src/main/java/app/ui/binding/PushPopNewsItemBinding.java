/*
 * Binds the pop-up news list item: a ConstraintLayout root with a time label, a shaped news image,
 * a title and a logo image. inflate creates the row and hands it to bind, which resolves the four
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class PushPopNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapedImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  /**
   * Filled from a lookup under a logo id whose resource name differs from this field's name, so
   * search the layout by that id, not by appLogo.
   */
  @NonNull
  public final ImageView appLogo;

  private PushPopNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTime, @NonNull ShapedImageView newsImage,
      @NonNull TextView newsTitle, @NonNull ImageView appLogo) {
    this.rootView = rootView;
    this.messageTime = messageTime;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.appLogo = appLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPopNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root without attaching it. The explicit addView
    // below runs only for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.push_pop_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopNewsItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_time;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.news_image;
      // The declared type forces a cast, so the view under news_image must be a ShapedImageView or
      // this throws ClassCastException.
      ShapedImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.velvirio_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all four lookups return
      // non-null.
      return new PushPopNewsItemBinding((ConstraintLayout) rootView, messageTime, newsImage,
          newsTitle, appLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
