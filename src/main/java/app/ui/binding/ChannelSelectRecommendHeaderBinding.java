/*
 * Binds the recommend header item, a ConstraintLayout root with two text views. reminder is found
 * by this app's R id, while subtitle is found by an id from the butterknife R class. inflate
 * builds the tree detached, attaches it on request, and calls bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ChannelSelectRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final TextView subtitle;

  private ChannelSelectRecommendHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull TextView reminder, @NonNull TextView subtitle) {
    this.root = root;
    this.reminder = reminder;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChannelSelectRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSelectRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the layout root, not the parent,
    // comes back. Attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_select_recommend_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSelectRecommendHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.reminder;
      TextView reminder = rootView.findViewById(id);
      if (reminder == null) {
        break missingId;
      }

      // The subtitle lookup uses an id from a different R class than the reminder lookup. If it
      // misses, getResourceName resolves that id for the message in the same way.
      id = butterknife.R.id.B;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException even though both lookups passed.
      return new ChannelSelectRecommendHeaderBinding((ConstraintLayout) rootView, reminder,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
