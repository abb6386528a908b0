/*
 * Binds a layout consisting of a single TextView with no children. bind checks the root for null
 * and casts it. The binding then exposes that same view twice: as the root and as
 * noMoreRepliesText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ReplyNoMoreRepliesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final TextView noMoreRepliesText;

  private ReplyNoMoreRepliesBinding(@NonNull TextView rootView,
      @NonNull TextView noMoreRepliesText) {
    this.rootView = rootView;
    this.noMoreRepliesText = noMoreRepliesText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyNoMoreRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyNoMoreRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the TextView itself, which bind requires. A parent
    // here only contributes layout params.
    View root = inflater.inflate(R.layout.reply_no_more_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyNoMoreRepliesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    TextView rootTextView = (TextView) rootView;
    // No findViewById is done, so the ID on the root is never checked; any TextView root is
    // accepted.
    TextView noMoreRepliesText = (TextView) rootView;

    return new ReplyNoMoreRepliesBinding(rootTextView, noMoreRepliesText);
  }
}
