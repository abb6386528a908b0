/*
 * Holds typed references to the channel_name text, the channel_red_dot image and the drag_button
 * image of channel_item_layout, whose root must be a RelativeLayout. A caller either inflates the
 * layout through one of the inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a built instance never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView channelRedDot;

  @NonNull
  public final ImageView dragButton;

  /**
   * Private so that every instance comes from bind, after all three lookups have succeeded.
   */
  private ChannelItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView channelName,
      @NonNull ImageView channelRedDot, @NonNull ImageView dragButton) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.channelRedDot = channelRedDot;
    this.dragButton = dragButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // throw below; the return is the only normal way out.
    missingId: {
      id = R.id.channel_name;
      TextView channelName = (TextView) rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.channel_red_dot;
      ImageView channelRedDot = (ImageView) rootView.findViewById(id);
      if (channelRedDot == null) {
        break missingId;
      }

      id = R.id.drag_button;
      ImageView dragButton = (ImageView) rootView.findViewById(id);
      if (dragButton == null) {
        break missingId;
      }

      return new ChannelItemBinding((RelativeLayout) rootView, channelName, channelRedDot,
          dragButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
