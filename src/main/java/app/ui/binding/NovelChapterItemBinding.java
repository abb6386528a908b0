/*
 * Binds a chapter row layout: a LinearLayout root with two text views for chapter number and
 * title, found once by id. inflate produces the row and passes its root to bind, which returns a
 * binding only when both views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NovelChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView novelChapterNum;

  @NonNull
  public final TextView novelChapterTitle;

  private NovelChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView novelChapterNum,
      @NonNull TextView novelChapterTitle) {
    this.rootView = rootView;
    this.novelChapterNum = novelChapterNum;
    this.novelChapterTitle = novelChapterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root
    // and returns the root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.novel_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelChapterItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The number is checked before the title, so if both are missing the exception names
    // novel_chapter_num.
    missingId: {
      id = R.id.novel_chapter_num;
      TextView novelChapterNum = rootView.findViewById(id);
      if (novelChapterNum == null) {
        break missingId;
      }

      id = R.id.novel_chapter_title;
      TextView novelChapterTitle = rootView.findViewById(id);
      if (novelChapterTitle == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new NovelChapterItemBinding((LinearLayout) rootView, novelChapterNum,
          novelChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
