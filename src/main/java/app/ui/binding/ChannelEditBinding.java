/*
 * Gives typed access to the views of channel_edit_layout under a LinearLayout root: a RecyclerView
 * list, a back ImageView, a top LinearLayout bar and a title TextView. Both inflate overloads lead
 * into bind. bind looks up the four children in a fixed order and builds the binding only if all
 * are present. Otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ChannelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout settingsTop;

  @NonNull
  public final TextView tvSettingsTitle;

  private ChannelEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelList, @NonNull ImageView ivBack,
      @NonNull LinearLayout settingsTop, @NonNull TextView tvSettingsTitle) {
    this.rootView = rootView;
    this.channelList = channelList;
    this.ivBack = ivBack;
    this.settingsTop = settingsTop;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind runs, so if a child is missing the exception is
    // thrown after the view is already in parent.
    View root = inflater.inflate(R.layout.channel_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelEditBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.channel_list;
      // Each cast assumes the layout declares that id with a compatible type; a mismatch raises
      // ClassCastException, not the missing-view error.
      RecyclerView channelList = (RecyclerView) rootView.findViewById(id);
      if (channelList == null) {
        break missingId;
      }

      // Lookups follow a fixed order. If both iv_back and tv_settings_title are absent, the break
      // happens at iv_back, and only that name appears in the message.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.settings_top;
      LinearLayout settingsTop = (LinearLayout) rootView.findViewById(id);
      if (settingsTop == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = (TextView) rootView.findViewById(id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind also requires the passed view to be a
      // LinearLayout.
      return new ChannelEditBinding((LinearLayout) rootView, channelList, ivBack, settingsTop,
          tvSettingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
