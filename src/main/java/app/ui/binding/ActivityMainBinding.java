/*
 * Wraps the activity_main layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree detached, optionally adds it to a parent, and
 * hands it to bind. bind finds each required child by id, nests a MainContentBinding for the
 * content child, and treats the root itself as the drawer. If any lookup returns null, bind throws
 * instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final MainContentBinding content;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout menuFrame;

  private ActivityMainBinding(@NonNull DrawerLayout root,
      @NonNull MainContentBinding content,
      @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout menuFrame) {
    this.root = root;
    this.content = content;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.menuFrame = menuFrame;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind always receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below, so only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      MainContentBinding bindContent = MainContentBinding.bind(content);

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root doubles as the drawer, so drawerLayout and getRoot return the same object. The
      // cast throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_frame;
      FrameLayout menuFrame = rootView.findViewById(id);
      if (menuFrame == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bindContent, contentFrame, drawerLayout, menuFrame);
    }
    // For example, if menu_frame is missing, id still holds R.id.menu_frame, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
