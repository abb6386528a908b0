/*
 * Binds the push pop-up screen layout: a ConstraintLayout root holding a card with news image,
 * title and time, a close icon, a logo, and a start button. inflate builds the tree and delegates
 * to bind. bind finds each required child in order and builds the instance only after every lookup
 * succeeds. A missing child ends the build with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class PushPopCommonActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapedImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ConstraintLayout popContainer;

  @NonNull
  public final ImageView velvirioLogo;

  @NonNull
  public final TextView startBtn;

  /**
   * Private, reached only from bind. container and rootView receive the same object.
   */
  private PushPopCommonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePop, @NonNull ConstraintLayout container,
      @NonNull CardView contentCard, @NonNull TextView messageTime,
      @NonNull ShapedImageView newsImage, @NonNull TextView newsTitle,
      @NonNull ConstraintLayout popContainer, @NonNull ImageView velvirioLogo,
      @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.container = container;
    this.contentCard = contentCard;
    this.messageTime = messageTime;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.popContainer = popContainer;
    this.velvirioLogo = velvirioLogo;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPopCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root gets no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind. The parent only supplies
    // layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.push_pop_common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopCommonActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first missing view wins. For example, if close_pop is found but content_card is not, id
    // is R.id.content_card when the block is left, and the later lookups are skipped.
    missingId: {
      id = R.id.close_pop;
      ImageView closePop = (ImageView) rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      // No id lookup is done here: container is the root cast to ConstraintLayout. It cannot be
      // missing, and it fails only with ClassCastException if the root has another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_card;
      CardView contentCard = (CardView) rootView.findViewById(id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.news_image;
      ShapedImageView newsImage = (ShapedImageView) rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = (TextView) rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // Unlike container, popContainer is a separate ConstraintLayout found by its own id inside
      // the root.
      id = R.id.pop_container;
      ConstraintLayout popContainer = (ConstraintLayout) rootView.findViewById(id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.velvirio_logo;
      ImageView velvirioLogo = (ImageView) rootView.findViewById(id);
      if (velvirioLogo == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = (TextView) rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. rootView is passed twice, once as the root and
      // once as container.
      return new PushPopCommonActivityBinding((ConstraintLayout) rootView, closePop, container,
          contentCard, messageTime, newsImage, newsTitle, popContainer, velvirioLogo, startBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
