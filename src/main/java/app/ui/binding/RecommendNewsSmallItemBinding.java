/*
 * Binds a small recommendation card. inflate builds the layout detached and optionally adds it to
 * a parent, and bind finds one image and two text views under the CardView root. Lookups go image,
 * name text, then source name text, and the first missing id ends binding with a
 * NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class RecommendNewsSmallItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ShapedImageView found under recommend_news_small_img; a view of another type there throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final ShapedImageView recommendNewsSmallImg;

  @NonNull
  public final TextView recommendNewsSmallNameTv;

  @NonNull
  public final TextView recommendNewsSmallSourceNameTv;

  private RecommendNewsSmallItemBinding(@NonNull CardView rootView,
      @NonNull ShapedImageView recommendNewsSmallImg,
      @NonNull TextView recommendNewsSmallNameTv,
      @NonNull TextView recommendNewsSmallSourceNameTv) {
    this.rootView = rootView;
    this.recommendNewsSmallImg = recommendNewsSmallImg;
    this.recommendNewsSmallNameTv = recommendNewsSmallNameTv;
    this.recommendNewsSmallSourceNameTv = recommendNewsSmallSourceNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendNewsSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendNewsSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.recommend_news_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendNewsSmallItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recommend_news_small_img;
      ShapedImageView recommendNewsSmallImg = rootView.findViewById(id);
      if (recommendNewsSmallImg == null) {
        break missingId;
      }

      id = R.id.recommend_news_small_name_tv;
      TextView recommendNewsSmallNameTv = rootView.findViewById(id);
      if (recommendNewsSmallNameTv == null) {
        break missingId;
      }

      id = R.id.recommend_news_small_source_name_tv;
      TextView recommendNewsSmallSourceNameTv = rootView.findViewById(id);
      if (recommendNewsSmallSourceNameTv == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws ClassCastException.
      return new RecommendNewsSmallItemBinding((CardView) rootView, recommendNewsSmallImg,
          recommendNewsSmallNameTv, recommendNewsSmallSourceNameTv);
    }
    // If only the source name view is missing, both earlier lookups pass and the message ends with
    // id/recommend_news_small_source_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
