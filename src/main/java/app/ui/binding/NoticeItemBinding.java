/*
 * Binds the system notice list item, a ConstraintLayout root with three image views and four text
 * views, each exposed as a final field. Both inflate overloads lead into bind. bind looks up the
 * seven children in a fixed order and throws a NullPointerException naming the first id it does
 * not find. An instance is built only when all seven are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView likeAudioImage;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView userName;

  /**
   * Receives the seven views bind has already checked for null, which keeps each public field
   * non-null for the lifetime of the binding.
   */
  private NoticeItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView newsImage,
      @NonNull ImageView userImage, @NonNull ImageView likeAudioImage,
      @NonNull TextView numberText, @NonNull TextView commentTime, @NonNull TextView content,
      @NonNull TextView userName) {
    this.root = root;
    this.newsImage = newsImage;
    this.userImage = userImage;
    this.likeAudioImage = likeAudioImage;
    this.numberText = numberText;
    this.commentTime = commentTime;
    this.content = content;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates notice_item_system without attaching so that the layout root, not the parent, is
    // returned. Attaching is done separately below and assumes parent is non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notice_item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. A layout missing both
      // iv_news_img and tv_user_name reports only iv_news_img.
      id = R.id.iv_news_img;
      ImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.notice_like_audio_img;
      ImageView likeAudioImage = rootView.findViewById(id);
      if (likeAudioImage == null) {
        break missingId;
      }

      id = R.id.notice_number_tv;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown here, after all seven lookups have succeeded.
      return new NoticeItemBinding((ConstraintLayout) rootView, newsImage, userImage, likeAudioImage,
          numberText, commentTime, content, userName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
