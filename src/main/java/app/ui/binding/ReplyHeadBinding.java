/*
 * Binds the reply header layout, whose LinearLayout root contains one TextView. The root is
 * exposed twice, through getRoot and as the public container field. bind throws naming
 * reply_head_tv if that text view is absent. inflate builds the tree detached and optionally
 * attaches it before calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ReplyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView replyHeadText;

  private ReplyHeadBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView replyHeadText) {
    this.root = root;
    this.container = container;
    this.replyHeadText = replyHeadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that bind receives the LinearLayout root. Attaching on
    // request needs a non-null parent.
    View root = inflater.inflate(R.layout.reply_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyHeadBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before the text view is checked.
    LinearLayout container = (LinearLayout) rootView;

    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.reply_head_tv;
      TextView replyHeadText = rootView.findViewById(id);
      if (replyHeadText == null) {
        break missingId;
      }

      // container and the root argument are the same object, so getRoot() and container always
      // refer to one view.
      return new ReplyHeadBinding((LinearLayout) rootView, container, replyHeadText);
    }
    // With only one lookup, id here can only be reply_head_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
