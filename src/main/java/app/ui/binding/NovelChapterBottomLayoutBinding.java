/*
 * Binds the novel chapter bottom bar: a download group and a read group, each a LinearLayout, plus
 * the image and texts shown in them. Both inflate overloads end in bind, which resolves six
 * required views in a fixed order. bind throws a NullPointerException naming the first missing ID
 * and casts the root to LinearLayout.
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

public final class NovelChapterBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadBookImage;

  @NonNull
  public final TextView downloadBookSize;

  @NonNull
  public final TextView downloadBookTag;

  /**
   * Bound from R.id.ll_download_book.
   */
  @NonNull
  public final LinearLayout downloadBookLayout;

  /**
   * Bound from R.id.ll_read_book.
   */
  @NonNull
  public final LinearLayout readBookLayout;

  @NonNull
  public final TextView readBookTag;

  /**
   * Only bind calls this, with all six views already null-checked. downloadBookSize,
   * downloadBookTag and readBookTag share the TextView type, so their positions must match bind's
   * argument list or the fields would be crossed silently.
   */
  private NovelChapterBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadBookImage, @NonNull TextView downloadBookSize,
      @NonNull TextView downloadBookTag, @NonNull LinearLayout downloadBookLayout,
      @NonNull LinearLayout readBookLayout, @NonNull TextView readBookTag) {
    this.rootView = rootView;
    this.downloadBookImage = downloadBookImage;
    this.downloadBookSize = downloadBookSize;
    this.downloadBookTag = downloadBookTag;
    this.downloadBookLayout = downloadBookLayout;
    this.readBookLayout = readBookLayout;
    this.readBookTag = readBookTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelChapterBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelChapterBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand so that root stays
    // the inflated bar; passing attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.novel_chapter_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelChapterBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup. For example, if download_book_img and
    // download_book_size are present but download_book_tag is not, the break leaves id at
    // R.id.download_book_tag and that name appears in the exception.
    missingId: {
      id = R.id.download_book_img;
      // findViewById searches the root and its descendants; a match of the wrong class throws
      // ClassCastException here rather than reaching the null check.
      ImageView downloadBookImage = rootView.findViewById(id);
      if (downloadBookImage == null) {
        break missingId;
      }

      id = R.id.download_book_size;
      TextView downloadBookSize = rootView.findViewById(id);
      if (downloadBookSize == null) {
        break missingId;
      }

      id = R.id.download_book_tag;
      TextView downloadBookTag = rootView.findViewById(id);
      if (downloadBookTag == null) {
        break missingId;
      }

      id = R.id.ll_download_book;
      LinearLayout downloadBookLayout = rootView.findViewById(id);
      if (downloadBookLayout == null) {
        break missingId;
      }

      id = R.id.ll_read_book;
      LinearLayout readBookLayout = rootView.findViewById(id);
      if (readBookLayout == null) {
        break missingId;
      }

      id = R.id.read_book_tag;
      TextView readBookTag = rootView.findViewById(id);
      if (readBookTag == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new NovelChapterBottomLayoutBinding((LinearLayout) rootView, downloadBookImage,
          downloadBookSize, downloadBookTag, downloadBookLayout, readBookLayout, readBookTag);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
