/*
 * Binds the news_spicy_video_dislike_layout layout, exposing its text, image, checkbox and
 * container views through typed fields. inflate and inflateAndAttach inflate the layout and hand
 * the root to bind. bind looks up ten children by id in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The root ConstraintLayout is stored twice: as
 * the private root returned by getRoot and as the public contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, so every public field is non-null and fixed for the life of the
 * binding.
 */
public final class NewsSpicyVideoDislikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView askReminder;

  @NonNull
  public final CheckBox askSpicyStatus;

  @NonNull
  public final ImageView continueImage;

  @NonNull
  public final TextView continueReminder;

  @NonNull
  public final ConstraintLayout dislikeContainer;

  @NonNull
  public final ImageView dislikeImage;

  @NonNull
  public final TextView dislikeReminder;

  /**
   * Same view that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout videoContinueContainer;

  @NonNull
  public final ImageView videoDislikeCover;

  @NonNull
  public final TextView videoDislikeTitle;

  private NewsSpicyVideoDislikeBinding(@NonNull ConstraintLayout root,
      @NonNull TextView askReminder, @NonNull CheckBox askSpicyStatus,
      @NonNull ImageView continueImage, @NonNull TextView continueReminder,
      @NonNull ConstraintLayout dislikeContainer,
      @NonNull ImageView dislikeImage, @NonNull TextView dislikeReminder,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout videoContinueContainer,
      @NonNull ImageView videoDislikeCover,
      @NonNull TextView videoDislikeTitle) {
    this.root = root;
    this.askReminder = askReminder;
    this.askSpicyStatus = askSpicyStatus;
    this.continueImage = continueImage;
    this.continueReminder = continueReminder;
    this.dislikeContainer = dislikeContainer;
    this.dislikeImage = dislikeImage;
    this.dislikeReminder = dislikeReminder;
    this.contentLayout = contentLayout;
    this.videoContinueContainer = videoContinueContainer;
    this.videoDislikeCover = videoDislikeCover;
    this.videoDislikeTitle = videoDislikeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsSpicyVideoDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static NewsSpicyVideoDislikeBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching to parent is
    // done afterwards when requested.
    View root = inflater.inflate(R.layout.news_spicy_video_dislike_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSpicyVideoDislikeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    // Lookup order decides which id is reported. With both ask_reminder and dislike_img absent,
    // the exception names ask_reminder because it is checked first.
    missingId: {
      id = R.id.ask_reminder;
      TextView askReminder = (TextView) rootView.findViewById(id);
      if (askReminder == null) {
        break missingId;
      }

      id = R.id.ask_spicy_status;
      CheckBox askSpicyStatus = (CheckBox) rootView.findViewById(id);
      if (askSpicyStatus == null) {
        break missingId;
      }

      id = R.id.continue_img;
      ImageView continueImage = (ImageView) rootView.findViewById(id);
      if (continueImage == null) {
        break missingId;
      }

      id = R.id.continue_reminder;
      TextView continueReminder = (TextView) rootView.findViewById(id);
      if (continueReminder == null) {
        break missingId;
      }

      id = R.id.dislike_cs;
      ConstraintLayout dislikeContainer = (ConstraintLayout) rootView.findViewById(id);
      if (dislikeContainer == null) {
        break missingId;
      }

      id = R.id.dislike_img;
      ImageView dislikeImage = (ImageView) rootView.findViewById(id);
      if (dislikeImage == null) {
        break missingId;
      }

      id = R.id.dislike_reminder;
      TextView dislikeReminder = (TextView) rootView.findViewById(id);
      if (dislikeReminder == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id set, so a later break still reports the last
      // looked-up child and never the root.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.video_continue_cs;
      ConstraintLayout videoContinueContainer = (ConstraintLayout) rootView.findViewById(id);
      if (videoContinueContainer == null) {
        break missingId;
      }

      id = R.id.video_dislike_cover;
      ImageView videoDislikeCover = (ImageView) rootView.findViewById(id);
      if (videoDislikeCover == null) {
        break missingId;
      }

      id = R.id.video_dislike_title;
      TextView videoDislikeTitle = (TextView) rootView.findViewById(id);
      if (videoDislikeTitle == null) {
        break missingId;
      }

      // The first argument and contentLayout are both rootView, so getRoot() and contentLayout
      // return the same object.
      return new NewsSpicyVideoDislikeBinding((ConstraintLayout) rootView, askReminder,
          askSpicyStatus, continueImage, continueReminder, dislikeContainer, dislikeImage,
          dislikeReminder, contentLayout, videoContinueContainer, videoDislikeCover,
          videoDislikeTitle);
    }
    // Resolves the id of the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
