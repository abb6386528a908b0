package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.ui.AutoScaleTextView;

/**
 * A view binding class for the layout <code>R.layout.main_me_content</code>. Provides access to the subviews of the layout.
 */
public final class MainMeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The subview with id <code>app_bar_layout</code>.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The subview with id <code>bg_top</code>.
   */
  @NonNull
  public final View bgTop;

  /**
   * The subview with id <code>guideline1</code>.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * The subview with id <code>guideline2</code>.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * The subview with id <code>iv_sidebar</code>.
   */
  @NonNull
  public final ImageView ivSidebar;

  /**
   * The subview with id <code>siv_header</code>.
   */
  @NonNull
  public final ShapedImageView sivHeader;

  /**
   * The subview with id <code>siv_title_header</code>.
   */
  @NonNull
  public final ShapedImageView sivTitleHeader;

  /**
   * The subview with id <code>tab_layout</code>.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The subview with id <code>tv_author_name</code>.
   */
  @NonNull
  public final AutoScaleTextView tvAuthorName;

  /**
   * The subview with id <code>tv_login</code>.
   */
  @NonNull
  public final TextView tvLogin;

  /**
   * The subview with id <code>tv_profile_edit</code>.
   */
  @NonNull
  public final TextView tvProfileEdit;

  /**
   * The subview with id <code>vp_me</code>.
   */
  @NonNull
  public final ViewPager2 vpMe;

  /**
   * Takes the root plus twelve child views, including two Guidelines; no field aliases the root.
   */
  private MainMeContentBinding(@NonNull LinearLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull View bgTop,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView ivSidebar, @NonNull ShapedImageView sivHeader,
      @NonNull ShapedImageView sivTitleHeader, @NonNull TabLayout tabLayout,
      @NonNull AutoScaleTextView tvAuthorName, @NonNull TextView tvLogin,
      @NonNull TextView tvProfileEdit, @NonNull ViewPager2 vpMe) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.bgTop = bgTop;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivSidebar = ivSidebar;
    this.sivHeader = sivHeader;
    this.sivTitleHeader = sivTitleHeader;
    this.tabLayout = tabLayout;
    this.tvAuthorName = tvAuthorName;
    this.tvLogin = tvLogin;
    this.tvProfileEdit = tvProfileEdit;
    this.vpMe = vpMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static MainMeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated layout as a child of the parent.
   * @param attachToParent Whether to attach the inflated layout to its parent.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static MainMeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_me_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to the specified view hierarchy.
   *
   * @param root The root view for binding.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static MainMeContentBinding bind(@NonNull View root) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first view that was
    // not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so later ids are never
      // checked.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = root.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_top;
      // Typed as plain View, so any view class with this id is accepted; only its absence triggers
      // the break.
      View bgTop = root.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // A Guideline is a View, so it is found like any other child. A view with this id that is
      // not a Guideline throws ClassCastException here.
      Guideline guideline1 = root.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = root.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_sidebar;
      ImageView ivSidebar = root.findViewById(id);
      if (ivSidebar == null) {
        break missingId;
      }

      id = R.id.siv_header;
      ShapedImageView sivHeader = root.findViewById(id);
      if (sivHeader == null) {
        break missingId;
      }

      id = R.id.siv_title_header;
      ShapedImageView sivTitleHeader = root.findViewById(id);
      if (sivTitleHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = root.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      // The assignment casts to AutoScaleTextView; a plain TextView with this id fails with
      // ClassCastException, not the missing-id path.
      AutoScaleTextView tvAuthorName = root.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = root.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit;
      TextView tvProfileEdit = root.findViewById(id);
      if (tvProfileEdit == null) {
        break missingId;
      }

      id = R.id.vp_me;
      ViewPager2 vpMe = root.findViewById(id);
      if (vpMe == null) {
        break missingId;
      }

      // The unchecked cast runs only after all twelve lookups pass; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new MainMeContentBinding((LinearLayout) root, appBarLayout, bgTop, guideline1, guideline2,
          ivSidebar, sivHeader, sivTitleHeader, tabLayout, tvAuthorName, tvLogin, tvProfileEdit,
          vpMe);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
