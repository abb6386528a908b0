/*
 * Binds the channel_select_fixed_channel_item layout. Its ConstraintLayout root also serves as the
 * container field, and it holds one required TextView. inflate creates the tree detached,
 * optionally adds it to parent, and delegates to bind, which throws when the name view is absent.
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

public final class ChannelSelectFixedChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  private ChannelSelectFixedChannelItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container,
      @NonNull TextView name) {
    this.root = root;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChannelSelectFixedChannelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSelectFixedChannelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards keeps the returned root as the item's own
    // view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.channel_select_fixed_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSelectFixedChannelItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    missingId: {
      // The root is reused as container, so container and getRoot refer to the same view. A root
      // of any other type fails this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ChannelSelectFixedChannelItemBinding((ConstraintLayout) rootView, container, name);
    }
    // Only R.id.name can reach this line, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
