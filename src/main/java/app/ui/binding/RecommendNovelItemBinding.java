/*
 * Binds the recommend_novel_item layout, a LinearLayout root with a cover image and a name text,
 * to two public fields. The inflate overloads inflate the layout and delegate to bind. bind looks
 * up the cover first and then the name, and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class RecommendNovelItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The cover is typed as the project's ShapedImageView, so bind requires that exact class, or a
   * subclass, under recommend_novel_cover_img.
   */
  @androidx.annotation.NonNull
  public final com.torsalio.video.base.widget.ShapedImageView coverImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameText;

  private RecommendNovelItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.torsalio.video.base.widget.ShapedImageView coverImage,
      @androidx.annotation.NonNull android.widget.TextView nameText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RecommendNovelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecommendNovelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. Passing true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.recommend_novel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecommendNovelItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Because the cover is checked first, a layout missing both views reports
    // recommend_novel_cover_img and never looks up recommend_novel_name_tv.
    missingId: {
      id = R.id.recommend_novel_cover_img;
      com.torsalio.video.base.widget.ShapedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.recommend_novel_name_tv;
      android.widget.TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Both views are non-null here. The root must be a LinearLayout for this cast to succeed.
      return new RecommendNovelItemBinding((android.widget.LinearLayout) rootView, coverImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
