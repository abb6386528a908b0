/*
 * Holds references to the comment screen's title bar, back icon, title text, list and refresh
 * container, plus the flBase and llReplyBottom frames. All of them are looked up once from the
 * inflated root. inflate inflates the layout, optionally attaches it, then hands the root to bind.
 * bind checks seven ids in a fixed order and throws on the first one not found, so a returned
 * binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llReplyBottom;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private CommentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBase, @NonNull ImageView ivBack,
      @NonNull FrameLayout llReplyBottom, @NonNull LinearLayout llTitleBar,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBase = flBase;
    this.ivBack = ivBack;
    this.llReplyBottom = llReplyBottom;
    this.llTitleBar = llTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params, while the
    // return value stays the inflated root for bind. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step assigns id before searching, so the block can leave at any check and the code
    // after it still knows which id failed.
    missingId: {
      id = R.id.fl_base;
      // findViewById searches rootView and all its descendants, so a child with this id nested at
      // any depth passes the check.
      FrameLayout flBase = rootView.findViewById(id);
      if (flBase == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_reply_bottom;
      FrameLayout llReplyBottom = rootView.findViewById(id);
      if (llReplyBottom == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new CommentFragmentBinding((ConstraintLayout) rootView, flBase, ivBack, llReplyBottom,
          llTitleBar, recyclerView, refreshLayout, tvTitle);
    }
    // getResourceName gives the full name (package, type and entry), so the exception points at
    // the exact id. For example, with tv_title absent the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
