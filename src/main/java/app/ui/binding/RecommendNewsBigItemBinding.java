/*
 * Holds typed references to the image view and two text views of the recommend_news_big_item
 * layout, whose root is a CardView. The inflate methods pass the inflated root to bind. bind finds
 * the three IDs in order and builds the holder only when all exist. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecommendNewsBigItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapedImageView recommendNewsBigImg;

  @NonNull
  public final TextView recommendNewsBigNameTv;

  @NonNull
  public final TextView recommendNewsBigSourceNameTv;

  private RecommendNewsBigItemBinding(@NonNull CardView rootView,
      @NonNull ShapedImageView recommendNewsBigImg,
      @NonNull TextView recommendNewsBigNameTv,
      @NonNull TextView recommendNewsBigSourceNameTv) {
    this.rootView = rootView;
    this.recommendNewsBigImg = recommendNewsBigImg;
    this.recommendNewsBigNameTv = recommendNewsBigNameTv;
    this.recommendNewsBigSourceNameTv = recommendNewsBigSourceNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendNewsBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendNewsBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params, and the root is added by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recommend_news_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendNewsBigItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recommend_news_big_img;
      // The view under recommend_news_big_img must be a ShapedImageView or a subclass. Otherwise
      // the assignment throws ClassCastException instead of reporting a missing ID.
      ShapedImageView recommendNewsBigImg = rootView.findViewById(id);
      if (recommendNewsBigImg == null) {
        break missingId;
      }

      id = R.id.recommend_news_big_name_tv;
      TextView recommendNewsBigNameTv = rootView.findViewById(id);
      if (recommendNewsBigNameTv == null) {
        break missingId;
      }

      id = R.id.recommend_news_big_source_name_tv;
      TextView recommendNewsBigSourceNameTv = rootView.findViewById(id);
      if (recommendNewsBigSourceNameTv == null) {
        break missingId;
      }

      // Every lookup has succeeded here, and the cast needs a CardView root.
      return new RecommendNewsBigItemBinding((CardView) rootView, recommendNewsBigImg,
          recommendNewsBigNameTv, recommendNewsBigSourceNameTv);
    }
    // For example, if only the source name view is absent, this gives a name ending in
    // id/recommend_news_big_source_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
