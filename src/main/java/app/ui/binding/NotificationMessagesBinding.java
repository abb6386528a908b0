/*
 * Binds notification_custom_view_for_messages: a RelativeLayout root with an app icon, a content
 * text and a title text. inflate builds the tree and hands it to bind. bind looks up the icon, the
 * content and the title in that order, and constructs the binding only when all three are present;
 * otherwise it throws with the first missing id's resource name.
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

public final class NotificationMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messagesAppIcon;

  @NonNull
  public final TextView messagesContent;

  @NonNull
  public final TextView messagesTitle;

  private NotificationMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messagesAppIcon, @NonNull TextView messagesContent,
      @NonNull TextView messagesTitle) {
    this.rootView = rootView;
    this.messagesAppIcon = messagesAppIcon;
    this.messagesContent = messagesContent;
    this.messagesTitle = messagesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root's XML layout params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches; parent only supplies layout params.
    View root = inflater.inflate(R.layout.notification_custom_view_for_messages, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, because parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and goes to the error path below.
    missingId: {
      id = R.id.messages_app_icon;
      ImageView messagesAppIcon = rootView.findViewById(id);
      if (messagesAppIcon == null) {
        break missingId;
      }

      // The content view is looked up before the title; with both absent, only messages_content is
      // named.
      id = R.id.messages_content;
      TextView messagesContent = rootView.findViewById(id);
      if (messagesContent == null) {
        break missingId;
      }

      id = R.id.messages_title;
      TextView messagesTitle = rootView.findViewById(id);
      if (messagesTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException after the
      // lookups pass.
      return new NotificationMessagesBinding((RelativeLayout) rootView, messagesAppIcon,
          messagesContent, messagesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
