/*
 * Binds the pics_normal_image_item layout, a ConstraintLayout root, and exposes its views,
 * including two included sections that are wrapped in their own binding types. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds each id in order. For the two
 * included sections it finds a plain View first and then passes it to the nested binding's bind.
 * Any lookup returning null stops the process and throws NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class PicsNormalImageItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView downloadingText;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout detailTopBar;

  /**
   * This is a nested binding object rather than a view, so callers reach the included section's
   * views through its own fields.
   */
  @androidx.annotation.NonNull
  public final PicsNewsDetailTopBinding picsNormal;

  @androidx.annotation.NonNull
  public final PgcPicsDetailTopBinding picsPgc;

  @androidx.annotation.NonNull
  public final android.widget.ImageView relatedImage;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar relatedProgressBar;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout relatedImageContainer;

  /**
   * This field is typed only as View. bind therefore accepts any view class under status_bar and
   * never casts it.
   */
  @androidx.annotation.NonNull
  public final android.view.View statusBar;

  private PicsNormalImageItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView downloadingText,
      @androidx.annotation.NonNull android.widget.LinearLayout detailTopBar,
      @androidx.annotation.NonNull PicsNewsDetailTopBinding picsNormal,
      @androidx.annotation.NonNull PgcPicsDetailTopBinding picsPgc,
      @androidx.annotation.NonNull android.widget.ImageView relatedImage,
      @androidx.annotation.NonNull android.widget.ProgressBar relatedProgressBar,
      @androidx.annotation.NonNull android.widget.FrameLayout relatedImageContainer,
      @androidx.annotation.NonNull android.view.View statusBar) {
    this.rootView = rootView;
    this.downloadingText = downloadingText;
    this.detailTopBar = detailTopBar;
    this.picsNormal = picsNormal;
    this.picsPgc = picsPgc;
    this.relatedImage = relatedImage;
    this.relatedProgressBar = relatedProgressBar;
    this.relatedImageContainer = relatedImageContainer;
    this.statusBar = statusBar;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PicsNormalImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PicsNormalImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent-based layout params. The manual
    // addView attaches it only when requested, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.pics_normal_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PicsNormalImageItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.downloading_tv;
      android.widget.TextView downloadingText = rootView.findViewById(id);
      if (downloadingText == null) {
        break missingId;
      }

      id = R.id.ll_detail_top_bar;
      android.widget.LinearLayout detailTopBar = rootView.findViewById(id);
      if (detailTopBar == null) {
        break missingId;
      }

      id = R.id.pics_normal_view;
      // The null check here covers only the outer id. Failures inside
      // PicsNewsDetailTopBinding.bind are not caught in this method and propagate to the caller
      // unchanged, without going through the labeled break.
      View picsNormalView = rootView.findViewById(id);
      if (picsNormalView == null) {
        break missingId;
      }
      // The nested binding is built immediately, so if a later lookup such as
      // related_image_progress_bar fails, the two nested bindings already created are dropped with
      // the exception.
      PicsNewsDetailTopBinding picsNormal = PicsNewsDetailTopBinding.bind(picsNormalView);

      id = R.id.pics_pgc_view;
      View picsPgcView = rootView.findViewById(id);
      if (picsPgcView == null) {
        break missingId;
      }
      // This follows the same pattern as pics_normal_view: the outer null check first, then
      // delegation to the included layout's own binding class.
      PgcPicsDetailTopBinding picsPgc = PgcPicsDetailTopBinding.bind(picsPgcView);

      id = R.id.pics_related_detail_item_image;
      android.widget.ImageView relatedImage = rootView.findViewById(id);
      if (relatedImage == null) {
        break missingId;
      }

      id = R.id.related_image_progress_bar;
      android.widget.ProgressBar relatedProgressBar = rootView.findViewById(id);
      if (relatedProgressBar == null) {
        break missingId;
      }

      id = R.id.related_ll_imageview;
      android.widget.FrameLayout relatedImageContainer = rootView.findViewById(id);
      if (relatedImageContainer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Only this cast depends on the root type. The nested bindings were built from child views
      // and are unaffected by it.
      return new PicsNormalImageItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          downloadingText, detailTopBar, picsNormal, picsPgc, relatedImage, relatedProgressBar,
          relatedImageContainer, statusBar);
    }
    // The reported name is always one of this layout's own ids, never one from inside the included
    // sections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
