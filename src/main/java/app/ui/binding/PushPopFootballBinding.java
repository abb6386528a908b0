/*
 * Binds the push_pop_football_activity layout, a ConstraintLayout root holding a close image, a
 * CardView, a nested match item, an ok text view and the velvirio_logo image. The inflate
 * overloads inflate the layout and pass it to bind. bind checks ids in order and wraps the view at
 * match_info_layout in a FootballMatchItemBinding. It throws naming the first missing id;
 * otherwise it returns an instance whose contentLayout is also the root.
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

public final class PushPopFootballBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView contentView;

  /**
   * Holds a nested binding object rather than a view: bind wraps the view found at
   * R.id.match_info_layout with FootballMatchItemBinding.bind.
   */
  @NonNull
  public final FootballMatchItemBinding footballMatchItem;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView velvirioLogo;

  private PushPopFootballBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull CardView contentView,
      @NonNull FootballMatchItemBinding footballMatchItem,
      @NonNull TextView okTv, @NonNull ImageView velvirioLogo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.footballMatchItem = footballMatchItem;
    this.okTv = okTv;
    this.velvirioLogo = velvirioLogo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPopFootballBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching depends only on attachToParent; that flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.push_pop_football_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopFootballBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root itself, cast before content_card is looked up: a root of another type throws
      // ClassCastException here instead of reporting later missing ids.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.content_card;
      CardView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.match_info_layout;
      View footballMatchItem = rootView.findViewById(id);
      if (footballMatchItem == null) {
        break missingId;
      }
      // The nested bind runs on the found view before ok_tv and velvirio_logo are checked.
      FootballMatchItemBinding binding_footballMatchItem = FootballMatchItemBinding.bind(footballMatchItem);

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.velvirio_logo;
      ImageView velvirioLogo = rootView.findViewById(id);
      if (velvirioLogo == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the contentLayout field, so
      // the two are the same object.
      return new PushPopFootballBinding(contentLayout, closeButton, contentLayout,
          contentView, binding_footballMatchItem, okTv, velvirioLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
