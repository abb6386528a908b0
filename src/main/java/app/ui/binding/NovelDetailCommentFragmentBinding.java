/*
 * Binds the comment fragment layout of a detail screen. inflate builds the tree detached and
 * optionally adds it to a parent, then bind finds a shimmer layout, an empty view, a RecyclerView
 * and a bottom LinearLayout, storing them with the RelativeLayout root. Lookups run in that order,
 * and the first missing id raises a NullPointerException carrying its resource name, so either
 * every field is filled or no binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class NovelDetailCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerLayout commentFragmentSl;

  @NonNull
  public final EmptyView detailEmptyView;

  /**
   * Found by id only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final LinearLayout llNewsDetailBottomComment;

  private NovelDetailCommentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerLayout commentFragmentSl, @NonNull EmptyView detailEmptyView,
      @NonNull RecyclerView detailRecyclerView,
      @NonNull LinearLayout llNewsDetailBottomComment) {
    this.rootView = rootView;
    this.commentFragmentSl = commentFragmentSl;
    this.detailEmptyView = detailEmptyView;
    this.detailRecyclerView = detailRecyclerView;
    this.llNewsDetailBottomComment = llNewsDetailBottomComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelDetailCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDetailCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false limits the parent to layout params; attaching with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.novel_detail_comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDetailCommentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.comment_fragment_sl;
      ShimmerLayout commentFragmentSl = rootView.findViewById(id);
      if (commentFragmentSl == null) {
        break missingId;
      }

      id = R.id.detail_empty_view;
      // If the view under detail_empty_view is of another class, the typed assignment throws
      // ClassCastException rather than the missing-view error.
      EmptyView detailEmptyView = rootView.findViewById(id);
      if (detailEmptyView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = rootView.findViewById(id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_news_detail_bottom_comment;
      LinearLayout llNewsDetailBottomComment = rootView.findViewById(id);
      if (llNewsDetailBottomComment == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new NovelDetailCommentFragmentBinding((RelativeLayout) rootView, commentFragmentSl,
          detailEmptyView, detailRecyclerView, llNewsDetailBottomComment);
    }
    // For a missing ll_news_detail_bottom_comment the message ends with
    // id/ll_news_detail_bottom_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
