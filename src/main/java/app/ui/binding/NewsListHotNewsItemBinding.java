package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

/**
 * A view binding class for the layout <code>R.layout.news_list_hot_news_item</code>. Provides access to the subviews of the layout.
 */
public final class NewsListHotNewsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The subview with id <code>bottom_cs</code>.
   */
  @NonNull
  public final ConstraintLayout bottomCs;

  /**
   * The subview with id <code>hot_news_item_bg_poster</code>.
   */
  @NonNull
  public final ShapedImageView hotNewsItemBgPoster;

  /**
   * The subview with id <code>hot_news_item_news_title</code>.
   */
  @NonNull
  public final TextView hotNewsItemNewsTitle;

  /**
   * The subview with id <code>hot_news_tag</code>.
   */
  @NonNull
  public final TextView hotNewsTag;

  /**
   * The subview with id <code>tv_news_date</code>.
   */
  @NonNull
  public final TextView tvNewsDate;

  /**
   * The subview with id <code>tv_news_date_img</code>.
   */
  @NonNull
  public final ImageView tvNewsDateImg;

  /**
   * The subview with id <code>tv_news_view_num</code>.
   */
  @NonNull
  public final TextView tvNewsViewNum;

  /**
   * The subview with id <code>view_num_img</code>.
   */
  @NonNull
  public final ImageView viewNumImg;

  /**
   * Takes the root plus eight child views; no field aliases the root.
   */
  private NewsListHotNewsItemBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout bottomCs,
      @NonNull ShapedImageView hotNewsItemBgPoster,
      @NonNull TextView hotNewsItemNewsTitle, @NonNull TextView hotNewsTag,
      @NonNull TextView tvNewsDate, @NonNull ImageView tvNewsDateImg,
      @NonNull TextView tvNewsViewNum, @NonNull ImageView viewNumImg) {
    this.root = root;
    this.bottomCs = bottomCs;
    this.hotNewsItemBgPoster = hotNewsItemBgPoster;
    this.hotNewsItemNewsTitle = hotNewsItemNewsTitle;
    this.hotNewsTag = hotNewsTag;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsDateImg = tvNewsDateImg;
    this.tvNewsViewNum = tvNewsViewNum;
    this.viewNumImg = viewNumImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static NewsListHotNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated layout as a child of the parent.
   * @param attachToParent Whether to attach the inflated layout to its parent.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static NewsListHotNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_list_hot_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to the specified view hierarchy.
   *
   * @param root The root view for binding.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static NewsListHotNewsItemBinding bind(@NonNull View root) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first view that was
    // not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so later ids are never
      // checked.
      id = R.id.bottom_cs;
      ConstraintLayout bottomCs = root.findViewById(id);
      if (bottomCs == null) {
        break missingId;
      }

      id = R.id.hot_news_item_bg_poster;
      // The assignment casts to ShapedImageView; a view with this id of another class throws
      // ClassCastException instead of taking the break.
      ShapedImageView hotNewsItemBgPoster = root.findViewById(id);
      if (hotNewsItemBgPoster == null) {
        break missingId;
      }

      id = R.id.hot_news_item_news_title;
      TextView hotNewsItemNewsTitle = root.findViewById(id);
      if (hotNewsItemNewsTitle == null) {
        break missingId;
      }

      id = R.id.hot_news_tag;
      TextView hotNewsTag = root.findViewById(id);
      if (hotNewsTag == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      TextView tvNewsDate = root.findViewById(id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_news_date_img;
      // Bound as an ImageView; a view with this id of another class throws ClassCastException at
      // this assignment rather than the missing-id exception.
      ImageView tvNewsDateImg = root.findViewById(id);
      if (tvNewsDateImg == null) {
        break missingId;
      }

      id = R.id.tv_news_view_num;
      TextView tvNewsViewNum = root.findViewById(id);
      if (tvNewsViewNum == null) {
        break missingId;
      }

      id = R.id.view_num_img;
      ImageView viewNumImg = root.findViewById(id);
      if (viewNumImg == null) {
        break missingId;
      }

      // The unchecked cast runs only after all eight lookups pass; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new NewsListHotNewsItemBinding((RelativeLayout) root, bottomCs, hotNewsItemBgPoster,
          hotNewsItemNewsTitle, hotNewsTag, tvNewsDate, tvNewsDateImg, tvNewsViewNum, viewNumImg);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
