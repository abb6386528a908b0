/*
 * Binds the follow find-more screen: bind looks up, in order, a fragment container, a divider
 * view, the search author area with its image and hint text, and an included toolbar. The toolbar
 * is found as a plain View and wrapped with CommonToolBarWhiteBinding.bind, and that result is
 * stored instead of the view. Any lookup that returns null ends the block and throws a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FollowFindMoreActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout searchAuthorLayout;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchReminder;

  /**
   * Holds the binding object for the included toolbar rather than the toolbar view itself.
   */
  @NonNull
  public final CommonToolBarWhiteBinding toolbar;

  private FollowFindMoreActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull View line,
      @NonNull ConstraintLayout searchAuthorLayout,
      @NonNull ImageView searchImg, @NonNull TextView searchReminder,
      @NonNull CommonToolBarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.line = line;
    this.searchAuthorLayout = searchAuthorLayout;
    this.searchImg = searchImg;
    this.searchReminder = searchReminder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs; parent
    // only lends layout params until addView runs.
    View root = inflater.inflate(R.layout.follow_find_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowFindMoreActivityBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Lookups happen in field order; when several views are missing, the error names only the
    // first one reached.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_author_cl;
      ConstraintLayout searchAuthorLayout = rootView.findViewById(id);
      if (searchAuthorLayout == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = rootView.findViewById(id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_reminder;
      TextView searchReminder = rootView.findViewById(id);
      if (searchReminder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; the nested bind call
      // below takes it from there.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null from this
      // method.
      CommonToolBarWhiteBinding toolbarBinding = CommonToolBarWhiteBinding.bind(toolbar);

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new FollowFindMoreActivityBinding((RelativeLayout) rootView, fragmentContainer, line,
          searchAuthorLayout, searchImg, searchReminder, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
