/*
 * Binds the main content layout: a ConstraintLayout root with a divider view, a TabLayout and a
 * ViewPager2. bind checks the three children in that order and builds the instance only when all
 * are found. Otherwise it throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;

/**
 * A view binding class for the layout file R.layout.main_content
 */
public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without breaking bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpMain;

  private MainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; the flag below decides that, so callers get the same bind
    // path either way. Passing parent still lets its layout parameters apply to the root.
    View root = inflater.inflate(R.layout.main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = rootView.findViewById(R.id.vp_main);
      if (vpMain == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new MainContentBinding((ConstraintLayout) rootView, divider, tabLayout, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
