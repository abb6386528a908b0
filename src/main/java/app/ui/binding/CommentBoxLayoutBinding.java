/*
 * Gives typed access to the three required views of comment_box_layout: an icon, an inner linear
 * layout and a text view, all under a LinearLayout root. inflate builds the layout and passes it
 * to bind. bind finds each child by id and either returns a fully populated instance or throws an
 * exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class CommentBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LinearLayout llDetailBottomComment;

  @NonNull
  public final TextView tvComment;

  private CommentBoxLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComment,
      @NonNull LinearLayout llDetailBottomComment, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.llDetailBottomComment = llDetailBottomComment;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_box_layout, parent, false);
    // A true flag with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, inner layout, text. If both iv_comment and tv_comment are
    // absent, only iv_comment is reported, since the first break ends the search.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ll_detail_bottom_comment;
      LinearLayout llDetailBottomComment = rootView.findViewById(id);
      if (llDetailBottomComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new CommentBoxLayoutBinding((LinearLayout) rootView, ivComment, llDetailBottomComment,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
