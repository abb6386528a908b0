/*
 * Binds a dialog layout with a ConstraintLayout root and one required FrameLayout child,
 * llReplyBottom. inflate builds the tree, and bind checks that child before the instance is
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * A view binding class for the layout file R.layout.cmt_directly_dialog
 */
public final class CmtDirectlyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout llReplyBottom;

  private CmtDirectlyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llReplyBottom) {
    this.rootView = rootView;
    this.llReplyBottom = llReplyBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmtDirectlyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmtDirectlyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so both cases share one path.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cmt_directly_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmtDirectlyDialogBinding bind(@NonNull View rootView) {
    // id is set just before the only lookup, so a break always reports ll_reply_bottom. A root
    // that is not a ConstraintLayout passes the lookup and then fails the cast with
    // ClassCastException.
    int id;
    missingId: {
      id = R.id.ll_reply_bottom;
      FrameLayout llReplyBottom = rootView.findViewById(R.id.ll_reply_bottom);
      if (llReplyBottom == null) {
        break missingId;
      }

      return new CmtDirectlyDialogBinding((ConstraintLayout) rootView, llReplyBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
