/*
 * Binds the recommend_video_small_item layout, a CardView root with images, text views and a
 * ConstraintLayout container. Callers can inflate through inflate or inflateAndAttach, which both
 * end in bind, or they can pass an existing root to bind directly. bind resolves nine required
 * children by id in a fixed order and constructs the binding only when each lookup succeeds. The
 * first null result stops the scan and throws a NullPointerException naming that id. Several field
 * names differ from their ids, such as playImage under play and the fields found under ids ending
 * in _tv and _img.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once by the private constructor, which only bind reaches.
 */
public final class RecommendVideoSmallItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Found under the id play.
   */
  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView recommendSmallBgImage;

  @NonNull
  public final TextView recommendSmallDurationText;

  @NonNull
  public final ImageView recommendSmallImage;

  @NonNull
  public final TextView recommendSmallNameText;

  @NonNull
  public final TextView recommendSmallSourceNameText;

  /**
   * Found under the id view_num_cs.
   */
  @NonNull
  public final ConstraintLayout viewNumContainer;

  @NonNull
  public final ImageView viewNumImage;

  @NonNull
  public final TextView viewNumText;

  private RecommendVideoSmallItemBinding(@NonNull CardView root,
      @NonNull ImageView playImage, @NonNull ImageView recommendSmallBgImage,
      @NonNull TextView recommendSmallDurationText,
      @NonNull ImageView recommendSmallImage,
      @NonNull TextView recommendSmallNameText,
      @NonNull TextView recommendSmallSourceNameText,
      @NonNull ConstraintLayout viewNumContainer,
      @NonNull ImageView viewNumImage, @NonNull TextView viewNumText) {
    this.root = root;
    this.playImage = playImage;
    this.recommendSmallBgImage = recommendSmallBgImage;
    this.recommendSmallDurationText = recommendSmallDurationText;
    this.recommendSmallImage = recommendSmallImage;
    this.recommendSmallNameText = recommendSmallNameText;
    this.recommendSmallSourceNameText = recommendSmallSourceNameText;
    this.viewNumContainer = viewNumContainer;
    this.viewNumImage = viewNumImage;
    this.viewNumText = viewNumText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RecommendVideoSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static RecommendVideoSmallItemBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself; attaching is done afterwards,
    // and only when asked.
    View root = inflater.inflate(R.layout.recommend_video_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendVideoSmallItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    // Lookups run in field order. For example, if both view_num_img and play are absent, play is
    // reported because it is checked first.
    missingId: {
      id = R.id.play;
      ImageView playImage = (ImageView) rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.recommend_video_small_bg_img;
      ImageView recommendSmallBgImage = (ImageView) rootView.findViewById(id);
      if (recommendSmallBgImage == null) {
        break missingId;
      }

      id = R.id.recommend_video_small_duration_tv;
      TextView recommendSmallDurationText = (TextView) rootView.findViewById(id);
      if (recommendSmallDurationText == null) {
        break missingId;
      }

      id = R.id.recommend_video_small_img;
      ImageView recommendSmallImage = (ImageView) rootView.findViewById(id);
      if (recommendSmallImage == null) {
        break missingId;
      }

      id = R.id.recommend_video_small_name_tv;
      TextView recommendSmallNameText = (TextView) rootView.findViewById(id);
      if (recommendSmallNameText == null) {
        break missingId;
      }

      id = R.id.recommend_video_small_source_name_tv;
      TextView recommendSmallSourceNameText = (TextView) rootView.findViewById(id);
      if (recommendSmallSourceNameText == null) {
        break missingId;
      }

      id = R.id.view_num_cs;
      ConstraintLayout viewNumContainer = (ConstraintLayout) rootView.findViewById(id);
      if (viewNumContainer == null) {
        break missingId;
      }

      id = R.id.view_num_img;
      ImageView viewNumImage = (ImageView) rootView.findViewById(id);
      if (viewNumImage == null) {
        break missingId;
      }

      id = R.id.view_num_tv;
      TextView viewNumText = (TextView) rootView.findViewById(id);
      if (viewNumText == null) {
        break missingId;
      }

      // All nine children were found. The root is cast to CardView, so a layout with another root
      // type throws ClassCastException here.
      return new RecommendVideoSmallItemBinding((CardView) rootView, playImage, recommendSmallBgImage, recommendSmallDurationText, recommendSmallImage, recommendSmallNameText, recommendSmallSourceNameText, viewNumContainer, viewNumImage, viewNumText);
    }
    // id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
