/*
 * Binds a news-list item that shows a GIF: a LinearLayout root holding a card container, an icon,
 * a GifImageView, a progress bar, a title and an included bottom-info layout. bind finds the views
 * in order, and for the included layout it delegates to NewsInfoContainerBinding.bind, which
 * produces the nested binding stored in newsBottomInfo. An instance is built only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public final class NewsListGifNormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView gifContainer;

  @NonNull
  public final ImageView gifIcon;

  @NonNull
  public final GifImageView newsImage;

  /**
   * A nested binding rather than a view. Its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final NewsInfoContainerBinding newsBottomInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView newsTitle;

  private NewsListGifNormalItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView gifContainer, @NonNull ImageView gifIcon,
      @NonNull GifImageView newsImage,
      @NonNull NewsInfoContainerBinding newsBottomInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.gifIcon = gifIcon;
    this.newsImage = newsImage;
    // Stores the nested binding made in bind, not the raw included root view.
    this.newsBottomInfo = newsBottomInfo;
    this.progressBar = progressBar;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListGifNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListGifNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the nested binding is built inside bind, both inflate overloads also bind the
    // included layout.
    View root = inflater.inflate(R.layout.news_list_gif_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListGifNormalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_news_gif;
      CardView gifContainer = rootView.findViewById(id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.iv_gif_icon;
      ImageView gifIcon = rootView.findViewById(id);
      if (gifIcon == null) {
        break missingId;
      }

      id = R.id.iv_news_image;
      GifImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      // The included layout is first found by its container id, so its absence is reported with
      // that id. NewsInfoContainerBinding.bind then binds its children. Anything that call throws
      // leaves this method unchanged, before progressBar is looked up.
      id = R.id.news_bottom_info_container;
      View newsBottomInfo = rootView.findViewById(id);
      if (newsBottomInfo == null) {
        break missingId;
      }
      NewsInfoContainerBinding newsBottomInfoBinding = NewsInfoContainerBinding.bind(newsBottomInfo);

      id = R.id.progress_news_list_normal_gif;
      // This lookup runs only after the nested bind has returned, so a broken included layout is
      // reported before a missing progress bar.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The constructor receives the nested binding object, while the included root view found
      // above stays a local only.
      return new NewsListGifNormalItemBinding((LinearLayout) rootView, gifContainer, gifIcon,
          newsImage, newsBottomInfoBinding, progressBar, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
