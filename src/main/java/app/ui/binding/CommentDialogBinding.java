/*
 * Builds a typed holder for the comment dialog layout by looking up six child views by ID under an
 * XConstraintLayout root. inflate creates the view tree and hands it to bind, which checks each
 * view in a fixed order and stops at the first one absent. Callers therefore get either a fully
 * populated binding or an exception that names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.ui.XConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final TextView anonymousText;

  @NonNull
  public final EditText editCommentContent;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final View imExtensionDivider;

  @NonNull
  public final CheckBox checkboxComment;

  @NonNull
  public final ImageView submitButton;

  private CommentDialogBinding(@NonNull XConstraintLayout rootView,
      @NonNull TextView anonymousText, @NonNull EditText editCommentContent,
      @NonNull RecyclerView emojiRecyclerView,
      @NonNull View imExtensionDivider, @NonNull CheckBox checkboxComment,
      @NonNull ImageView submitButton) {
    this.rootView = rootView;
    this.anonymousText = anonymousText;
    this.editCommentContent = editCommentContent;
    this.emojiRecyclerView = emojiRecyclerView;
    this.imExtensionDivider = imExtensionDivider;
    this.checkboxComment = checkboxComment;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while attachment happens below. With a null parent those params are not
    // applied.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // holding the ID that failed. The code after the block depends on that.
    missingId: {
      id = R.id.anonymous;
      TextView anonymousText = rootView.findViewById(id);
      if (anonymousText == null) {
        break missingId;
      }

      id = R.id.edit_comment_content;
      EditText editCommentContent = rootView.findViewById(id);
      if (editCommentContent == null) {
        break missingId;
      }

      id = R.id.emoji_recycler_view;
      RecyclerView emojiRecyclerView = rootView.findViewById(id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.im_extension_divider;
      View imExtensionDivider = rootView.findViewById(id);
      if (imExtensionDivider == null) {
        break missingId;
      }

      id = R.id.tv_checkbox_comment;
      // findViewById is generic, so a view under this ID that is not a CheckBox throws
      // ClassCastException at this assignment rather than breaking out.
      CheckBox checkboxComment = rootView.findViewById(id);
      if (checkboxComment == null) {
        break missingId;
      }

      id = R.id.tv_edit_comment_submit_btn;
      ImageView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned views. The cast needs the layout's
      // top-level view to be an XConstraintLayout.
      return new CommentDialogBinding((XConstraintLayout) rootView, anonymousText, editCommentContent, emojiRecyclerView, imExtensionDivider, checkboxComment, submitButton);
    }
    // getResourceName yields the qualified package:id/name form. If edit_comment_content is
    // absent, the message ends with ":id/edit_comment_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
