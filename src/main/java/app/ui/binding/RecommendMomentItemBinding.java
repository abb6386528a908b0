/*
 * Binds the recommended moment card: bind finds the cover image, like icon and count, share icon
 * and count, and title by ID in that order. The cover uses the project's ShapedImageView type. Any
 * lookup that returns null ends the labeled block, and the method throws a NullPointerException
 * naming that ID. A binding is returned only when all six views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecommendMomentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapedImageView, so the view under recommend_moment_cover must be of that class.
   */
  @NonNull
  public final ShapedImageView recommendMomentCover;

  @NonNull
  public final ImageView recommendMomentLike;

  @NonNull
  public final TextView recommendMomentLikeNumberTv;

  @NonNull
  public final ImageView recommendMomentShareImg;

  @NonNull
  public final TextView recommendMomentShareNumberTv;

  @NonNull
  public final TextView recommendMomentTitle;

  private RecommendMomentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView recommendMomentCover,
      @NonNull ImageView recommendMomentLike,
      @NonNull TextView recommendMomentLikeNumberTv,
      @NonNull ImageView recommendMomentShareImg,
      @NonNull TextView recommendMomentShareNumberTv,
      @NonNull TextView recommendMomentTitle) {
    this.rootView = rootView;
    this.recommendMomentCover = recommendMomentCover;
    this.recommendMomentLike = recommendMomentLike;
    this.recommendMomentLikeNumberTv = recommendMomentLikeNumberTv;
    this.recommendMomentShareImg = recommendMomentShareImg;
    this.recommendMomentShareNumberTv = recommendMomentShareNumberTv;
    this.recommendMomentTitle = recommendMomentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card root, which bind needs; attaching to
    // parent is a separate addView step and requires a non-null parent.
    View root = inflater.inflate(R.layout.recommend_moment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendMomentItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Example: if only the like count view is absent, the cover and like icon lookups succeed, id
    // becomes recommend_moment_like_number_tv, the null check breaks out, and the error names that
    // ID.
    missingId: {
      id = R.id.recommend_moment_cover;
      // findViewById is generic, so a view under this ID of another class fails with
      // ClassCastException at this assignment rather than at the null check.
      ShapedImageView recommendMomentCover = rootView.findViewById(id);
      if (recommendMomentCover == null) {
        break missingId;
      }

      id = R.id.recommend_moment_like;
      ImageView recommendMomentLike = rootView.findViewById(id);
      if (recommendMomentLike == null) {
        break missingId;
      }

      id = R.id.recommend_moment_like_number_tv;
      TextView recommendMomentLikeNumberTv = rootView.findViewById(id);
      if (recommendMomentLikeNumberTv == null) {
        break missingId;
      }

      id = R.id.recommend_moment_share_img;
      ImageView recommendMomentShareImg = rootView.findViewById(id);
      if (recommendMomentShareImg == null) {
        break missingId;
      }

      id = R.id.recommend_moment_share_number_tv;
      TextView recommendMomentShareNumberTv = rootView.findViewById(id);
      if (recommendMomentShareNumberTv == null) {
        break missingId;
      }

      id = R.id.recommend_moment_title;
      TextView recommendMomentTitle = rootView.findViewById(id);
      if (recommendMomentTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the card's root is
      // another type.
      return new RecommendMomentItemBinding((ConstraintLayout) rootView, recommendMomentCover,
          recommendMomentLike, recommendMomentLikeNumberTv, recommendMomentShareImg,
          recommendMomentShareNumberTv, recommendMomentTitle);
    }
    // getResourceName converts the failed integer ID into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
