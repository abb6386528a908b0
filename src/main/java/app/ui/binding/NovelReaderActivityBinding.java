/*
 * Gives typed access to the novel_reader_activity layout: a FrameLayout root with nine views.
 * These include a bottom bar, next and previous controls, an error view with a retry text, a guide
 * layout, chapter and progress texts, and a main TextView. The inflate overloads build the tree
 * and pass the root to bind. bind looks up the nine ids in a fixed order, throws at the first
 * absent one, and otherwise returns a holder of final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NovelReaderActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout novelReaderBottom;

  /**
   * Typed as plain View, as is novelReaderBtnPre, so any view class under these ids satisfies the
   * lookup; only View methods are available without a cast.
   */
  @NonNull
  public final View novelReaderBtnNext;

  @NonNull
  public final View novelReaderBtnPre;

  @NonNull
  public final RelativeLayout novelReaderErrorView;

  @NonNull
  public final LinearLayout novelReaderGuide;

  @NonNull
  public final TextView novelReaderReadingChapter;

  @NonNull
  public final TextView novelReaderReadingProgress;

  @NonNull
  public final TextView novelReaderRetryBtn;

  @NonNull
  public final TextView novelReaderTv;

  /**
   * Private; bind is the only caller, and it calls the constructor only after all nine views have
   * been found.
   */
  private NovelReaderActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout novelReaderBottom,
      @NonNull View novelReaderBtnNext, @NonNull View novelReaderBtnPre,
      @NonNull RelativeLayout novelReaderErrorView,
      @NonNull LinearLayout novelReaderGuide,
      @NonNull TextView novelReaderReadingChapter,
      @NonNull TextView novelReaderReadingProgress,
      @NonNull TextView novelReaderRetryBtn, @NonNull TextView novelReaderTv) {
    this.rootView = rootView;
    this.novelReaderBottom = novelReaderBottom;
    this.novelReaderBtnNext = novelReaderBtnNext;
    this.novelReaderBtnPre = novelReaderBtnPre;
    this.novelReaderErrorView = novelReaderErrorView;
    this.novelReaderGuide = novelReaderGuide;
    this.novelReaderReadingChapter = novelReaderReadingChapter;
    this.novelReaderReadingProgress = novelReaderReadingProgress;
    this.novelReaderRetryBtn = novelReaderRetryBtn;
    this.novelReaderTv = novelReaderTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelReaderActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelReaderActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false generates the root's layout params without attaching it. addView
    // attaches it only when asked, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.novel_reader_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelReaderActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each null lookup exits to the throw, skipping the rest. If novel_reader_btn_next and
    // novel_reader_tv are both absent, only the first is named.
    missingId: {
      id = R.id.novel_reader_bottom;
      // If the view under this id is not a RelativeLayout, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      RelativeLayout novelReaderBottom = rootView.findViewById(id);
      if (novelReaderBottom == null) {
        break missingId;
      }

      id = R.id.novel_reader_btn_next;
      View novelReaderBtnNext = rootView.findViewById(id);
      if (novelReaderBtnNext == null) {
        break missingId;
      }

      id = R.id.novel_reader_btn_pre;
      View novelReaderBtnPre = rootView.findViewById(id);
      if (novelReaderBtnPre == null) {
        break missingId;
      }

      id = R.id.novel_reader_error_view;
      RelativeLayout novelReaderErrorView = rootView.findViewById(id);
      if (novelReaderErrorView == null) {
        break missingId;
      }

      id = R.id.novel_reader_guide;
      LinearLayout novelReaderGuide = rootView.findViewById(id);
      if (novelReaderGuide == null) {
        break missingId;
      }

      id = R.id.novel_reader_reading_chapter;
      TextView novelReaderReadingChapter = rootView.findViewById(id);
      if (novelReaderReadingChapter == null) {
        break missingId;
      }

      id = R.id.novel_reader_reading_progress;
      TextView novelReaderReadingProgress = rootView.findViewById(id);
      if (novelReaderReadingProgress == null) {
        break missingId;
      }

      id = R.id.novel_reader_retry_btn;
      TextView novelReaderRetryBtn = rootView.findViewById(id);
      if (novelReaderRetryBtn == null) {
        break missingId;
      }

      id = R.id.novel_reader_tv;
      TextView novelReaderTv = rootView.findViewById(id);
      if (novelReaderTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new NovelReaderActivityBinding((FrameLayout) rootView, novelReaderBottom,
          novelReaderBtnNext, novelReaderBtnPre, novelReaderErrorView, novelReaderGuide,
          novelReaderReadingChapter, novelReaderReadingProgress, novelReaderRetryBtn,
          novelReaderTv);
    }
    // Builds the message from the failed id's resource name; an id unknown to these resources
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
