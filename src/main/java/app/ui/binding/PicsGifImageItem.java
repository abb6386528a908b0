/*
 * Binds pics_gif_image_item, a ConstraintLayout root with six required children: an ImageView, a
 * GifImageView from the pl.droidsonroids.gif package, a LinearLayout, an ImageContentScrollView, a
 * ProgressBar and a plain View. bind resolves them in the order of the fields and breaks to a
 * NullPointerException naming the first missing id. Only after all six are found does it cast the
 * root and build the holder. inflate always ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.pics.view.ImageContentScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.droidsonroids.gif.GifImageView;

public final class PicsGifImageItem implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageContentScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so any view class under status_bar passes the lookup.
   */
  @NonNull
  public final View statusBar;

  private PicsGifImageItem(@NonNull ConstraintLayout root,
      @NonNull ImageView image, @NonNull GifImageView gifImage,
      @NonNull LinearLayout topBar,
      @NonNull ImageContentScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull View statusBar) {
    this.root = root;
    this.image = image;
    this.gifImage = gifImage;
    this.topBar = topBar;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicsGifImageItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicsGifImageItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // returning the root itself. The addView below attaches it only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pics_gif_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicsGifImageItem bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // First in the chain: if gif_error_img is among several missing ids, it is the one reported.
      id = R.id.gif_error_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.gif_glide;
      // A view under gif_glide of another class throws ClassCastException on this assignment,
      // outside the missing-id path.
      GifImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
        break missingId;
      }
      id = R.id.ll_detail_top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      id = R.id.pics_scroll;
      ImageContentScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      return new PicsGifImageItem((ConstraintLayout) rootView, image, gifImage, topBar, scrollView, progressBar, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
