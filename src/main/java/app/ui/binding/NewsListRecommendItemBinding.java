/*
 * Binds the four views of a news-list recommendation item to typed fields. Both inflate overloads
 * end in bind, which looks up more_arrow, reco_type_img, recommend_more_tv and recommend_title_tv
 * in that order. It throws a NullPointerException naming the first one missing, and it requires
 * the root to be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsListRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final ImageView recoTypeImage;

  @NonNull
  public final TextView recommendMoreText;

  @NonNull
  public final TextView recommendTitleText;

  /**
   * Only bind calls this. Its two ImageView and two TextView parameters must keep bind's argument
   * order, since swapping same-typed arguments would compile but cross the fields.
   */
  private NewsListRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreArrow, @NonNull ImageView recoTypeImage,
      @NonNull TextView recommendMoreText, @NonNull TextView recommendTitleText) {
    this.rootView = rootView;
    this.moreArrow = moreArrow;
    this.recoTypeImage = recoTypeImage;
    this.recommendMoreText = recommendMoreText;
    this.recommendTitleText = recommendTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens below so that root stays the
    // inflated item, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.news_list_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Success returns inside this block, and a null lookup breaks out with id set to that view's
    // ID; if only recommend_more_tv is absent, the exception names it and recommend_title_tv is
    // never looked up.
    missingId: {
      id = R.id.more_arrow;
      ImageView moreArrow = rootView.findViewById(id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.reco_type_img;
      ImageView recoTypeImage = rootView.findViewById(id);
      if (recoTypeImage == null) {
        break missingId;
      }

      id = R.id.recommend_more_tv;
      TextView recommendMoreText = rootView.findViewById(id);
      if (recommendMoreText == null) {
        break missingId;
      }

      id = R.id.recommend_title_tv;
      TextView recommendTitleText = rootView.findViewById(id);
      if (recommendTitleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // lookups have passed.
      return new NewsListRecommendItemBinding((LinearLayout) rootView, moreArrow, recoTypeImage,
          recommendMoreText, recommendTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
