/*
 * Binds the novel_list_downloaded_novel_list layout: a LinearLayout root holding a RecyclerView
 * and an image and a text named as a no-novel tip. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the three ids in order and returns the binding only when
 * all are present. On the first miss it throws NullPointerException naming that id. The binding
 * itself sets no visibility or adapter; that is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class NovelListDownloadedBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView novelRecyclerView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView noNovelTipImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView noNovelTipText;

  /**
   * bind is the only caller, so the RecyclerView and both tip views are guaranteed non-null.
   */
  private NovelListDownloadedBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView novelRecyclerView,
      @androidx.annotation.NonNull android.widget.ImageView noNovelTipImage,
      @androidx.annotation.NonNull android.widget.TextView noNovelTipText) {
    this.rootView = rootView;
    this.novelRecyclerView = novelRecyclerView;
    this.noNovelTipImage = noNovelTipImage;
    this.noNovelTipText = noNovelTipText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NovelListDownloadedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NovelListDownloadedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. attaching happens below, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.novel_list_downloaded_novel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NovelListDownloadedBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Example: if the RecyclerView is found but no_novel_tip_image_view is not, the block breaks
    // with id equal to R.id.no_novel_tip_image_view and the tip text is never looked up.
    missingId: {
      id = R.id.downloaded_novel_list_recycler_view;
      androidx.recyclerview.widget.RecyclerView novelRecyclerView = rootView.findViewById(id);
      if (novelRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_novel_tip_image_view;
      android.widget.ImageView noNovelTipImage = rootView.findViewById(id);
      if (noNovelTipImage == null) {
        break missingId;
      }

      id = R.id.no_novel_tip_text_view;
      android.widget.TextView noNovelTipText = rootView.findViewById(id);
      if (noNovelTipText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a wrong root type is
      // reported as ClassCastException, not by the missing-view message.
      return new NovelListDownloadedBinding((android.widget.LinearLayout) rootView, novelRecyclerView,
          noNovelTipImage, noNovelTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
