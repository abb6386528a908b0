/*
 * Binds recommend_video_big_item, a CardView whose children include a background image, a main
 * image, a play icon, a FrameLayout container, a duration row with its TextView, and name and
 * source-name TextViews. Both inflate overloads end in bind. bind resolves all eight ids in a
 * fixed order and constructs the binding only when every lookup succeeded. The constructor is
 * private, so bind is the only way an instance is created, and each field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class RecommendVideoBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bigBgImg;

  /**
   * bigDurationLayout and bigDurationTv are each found directly from the root, so neither lookup
   * depends on the other.
   */
  @NonNull
  public final LinearLayout bigDurationLayout;

  @NonNull
  public final TextView bigDurationTv;

  @NonNull
  public final ImageView bigImg;

  @NonNull
  public final FrameLayout bigLayout;

  @NonNull
  public final TextView bigNameTv;

  @NonNull
  public final ImageView bigPlayImg;

  @NonNull
  public final TextView bigSourceNameTv;

  private RecommendVideoBigBinding(@NonNull CardView rootView, @NonNull ImageView bigBgImg,
      @NonNull LinearLayout bigDurationLayout, @NonNull TextView bigDurationTv,
      @NonNull ImageView bigImg, @NonNull FrameLayout bigLayout, @NonNull TextView bigNameTv,
      @NonNull ImageView bigPlayImg, @NonNull TextView bigSourceNameTv) {
    this.rootView = rootView;
    this.bigBgImg = bigBgImg;
    this.bigDurationLayout = bigDurationLayout;
    this.bigDurationTv = bigDurationTv;
    this.bigImg = bigImg;
    this.bigLayout = bigLayout;
    this.bigNameTv = bigNameTv;
    this.bigPlayImg = bigPlayImg;
    this.bigSourceNameTv = bigSourceNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendVideoBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach is the separate addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_video_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendVideoBigBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order. With several views absent, the message names
      // the earliest: if both the bg and play images are missing, it reports
      // recommend_video_big_bg_img.
      id = R.id.recommend_video_big_bg_img;
      ImageView bigBgImg = (ImageView) rootView.findViewById(id);
      if (bigBgImg == null) {
        break missingId;
      }

      id = R.id.recommend_video_big_duration_layout;
      LinearLayout bigDurationLayout = (LinearLayout) rootView.findViewById(id);
      if (bigDurationLayout == null) {
        break missingId;
      }

      id = R.id.recommend_video_big_duration_tv;
      TextView bigDurationTv = (TextView) rootView.findViewById(id);
      if (bigDurationTv == null) {
        break missingId;
      }

      id = R.id.recommend_video_big_img;
      ImageView bigImg = (ImageView) rootView.findViewById(id);
      if (bigImg == null) {
        break missingId;
      }

      id = R.id.recommend_video_big_layout;
      // findViewById searches the whole tree under the root, so each view is found wherever it
      // sits, including inside this FrameLayout.
      FrameLayout bigLayout = (FrameLayout) rootView.findViewById(id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.recommend_video_big_name_tv;
      TextView bigNameTv = (TextView) rootView.findViewById(id);
      if (bigNameTv == null) {
        break missingId;
      }

      id = R.id.recommend_video_big_play_img;
      ImageView bigPlayImg = (ImageView) rootView.findViewById(id);
      if (bigPlayImg == null) {
        break missingId;
      }

      id = R.id.recommend_video_big_source_name_tv;
      TextView bigSourceNameTv = (TextView) rootView.findViewById(id);
      if (bigSourceNameTv == null) {
        break missingId;
      }

      // The root cast requires a CardView; a different root type throws ClassCastException even
      // after all eight lookups have passed.
      return new RecommendVideoBigBinding((CardView) rootView, bigBgImg, bigDurationLayout,
          bigDurationTv, bigImg, bigLayout, bigNameTv, bigPlayImg, bigSourceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
