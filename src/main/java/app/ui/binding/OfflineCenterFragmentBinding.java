/*
 * Binds the offline_center_fragment layout, a ConstraintLayout holding a back image, a divider
 * view, a TabLayout, a title text and an EagleViewPager, to public typed fields. Both inflate
 * overloads inflate the tree detached and hand the root to bind. bind looks up the five children
 * in order, fails fast with a NullPointerException naming the first missing id, and otherwise
 * returns an immutable holder whose getRoot is the ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.view.EagleViewPager;

public final class OfflineCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EagleViewPager viewPager;

  private OfflineCenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View line,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText,
      @NonNull EagleViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.line = line;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not resolved against a container
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters while attaching stays off, so root is the
    // layout's own ConstraintLayout. When attachToParent is true, addView attaches it next and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.offline_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out leaves it naming the view that was not
    // found. Later lookups are skipped, so only the first gap is reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = butterknife.R.id.B;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      EagleViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type, after
      // all five children were found.
      return new OfflineCenterFragmentBinding((ConstraintLayout) rootView, back, line, tabLayout,
          titleText, viewPager);
    }
    // Only a break reaches this line. getResourceName maps the stored id to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
