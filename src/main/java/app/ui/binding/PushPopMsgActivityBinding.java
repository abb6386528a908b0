/*
 * Binds a pop-up message layout rooted at a ConstraintLayout. By ID it finds a close button, a
 * guideline, a news image, a title, a duration label, an image container, an inner pop container
 * and a logo. The root is also exposed as rootLayout, so getRoot() and rootLayout hold the same
 * view. inflate builds the tree, optionally attaches it and hands it to bind, which returns only
 * after all eight lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PushPopMsgActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapedImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsVideoDuration;

  @NonNull
  public final FrameLayout notificationImageContainer;

  @NonNull
  public final ConstraintLayout popContainer;

  @NonNull
  public final ImageView velvirioLogo;

  private PushPopMsgActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guideline, @NonNull ShapedImageView newsImage,
      @NonNull TextView newsTitle, @NonNull TextView newsVideoDuration,
      @NonNull FrameLayout notificationImageContainer,
      @NonNull ConstraintLayout popContainer,
      @NonNull ImageView velvirioLogo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.newsVideoDuration = newsVideoDuration;
    this.notificationImageContainer = notificationImageContainer;
    this.popContainer = popContainer;
    this.velvirioLogo = velvirioLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPopMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopMsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.push_pop_msg_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopMsgActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order with id set before each one, so the first absent ID is the
      // one reported after the block.
      id = R.id.close_pop;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after close_pop has already been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      // A Guideline is a ConstraintLayout helper that acts as an anchor for constraints. It is
      // still required here, and a missing one fails binding like any other child.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.news_image;
      // The image must be a ShapedImageView or a subclass. The generic findViewById casts at this
      // assignment, so a plain ImageView under news_image throws ClassCastException.
      ShapedImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_video_duration;
      TextView newsVideoDuration = rootView.findViewById(id);
      if (newsVideoDuration == null) {
        break missingId;
      }

      id = R.id.notification_image_container;
      FrameLayout notificationImageContainer = rootView.findViewById(id);
      if (notificationImageContainer == null) {
        break missingId;
      }

      id = R.id.pop_container;
      // pop_container is looked up separately from rootLayout. findViewById also checks the view
      // it is called on, so the two would be the same object only if the root itself carried this
      // ID.
      ConstraintLayout popContainer = rootView.findViewById(id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.velvirio_logo;
      ImageView velvirioLogo = rootView.findViewById(id);
      if (velvirioLogo == null) {
        break missingId;
      }

      return new PushPopMsgActivityBinding((ConstraintLayout) rootView, closeButton, rootLayout,
          guideline, newsImage, newsTitle, newsVideoDuration, notificationImageContainer,
          popContainer, velvirioLogo);
    }
    // If news_title is the first absent ID, the message ends with ":id/news_title" in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
