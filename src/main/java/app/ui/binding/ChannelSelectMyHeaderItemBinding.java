/*
 * Holds the views of the channel_select_my_header_item layout: a ConstraintLayout root with two
 * TextView children. inflate builds the layout and hands its root to bind. bind finds each child
 * in a fixed order and fails fast with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ChannelSelectMyHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final TextView actionText;

  private ChannelSelectMyHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reminderText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.reminderText = reminderText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSelectMyHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSelectMyHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_select_my_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSelectMyHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reminder;
      TextView reminderText = rootView.findViewById(R.id.reminder);
      if (reminderText == null) {
        break missingId;
      }

      // The second view is looked up under butterknife.R.id.B, an id from another package's R
      // class, so the layout must give the view that same id for the lookup to succeed.
      id = butterknife.R.id.B;
      TextView actionText = rootView.findViewById(butterknife.R.id.B);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ChannelSelectMyHeaderItemBinding((ConstraintLayout) rootView, reminderText,
          actionText);
    }
    // getResourceName turns the stored int id into its full package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
