/*
 * Holds typed references to thirteen child views of the activity_author_detail layout, under a
 * LinearLayout root. Both inflate methods end in bind, and bind can also take a root inflated
 * elsewhere. bind looks up the thirteen IDs in a fixed order and builds the holder only when every
 * one is found. Otherwise it throws a NullPointerException naming the first ID it could not find.
 * Every field is final and set once in the private constructor, so the holder never changes
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.ui.AutoScaleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AuthorDetailBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. getRoot returns it unchanged, and every
   * other field was found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgTop;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTitleLoading;

  @NonNull
  public final ShapedImageView sivHeader;

  @NonNull
  public final ShapedImageView sivTitleHeader;

  @NonNull
  public final AutoScaleTextView tvAuthorName;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvTitleFollow;

  private AuthorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bgBottom,
      @NonNull View bgTop, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivLoading,
      @NonNull ImageView ivTitleLoading, @NonNull ShapedImageView sivHeader,
      @NonNull ShapedImageView sivTitleHeader,
      @NonNull AutoScaleTextView tvAuthorName, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowers, @NonNull TextView tvTitleFollow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ivTitleLoading = ivTitleLoading;
    this.sivHeader = sivHeader;
    this.sivTitleHeader = sivTitleHeader;
    this.tvAuthorName = tvAuthorName;
    this.tvFollow = tvFollow;
    this.tvFollowers = tvFollowers;
    this.tvTitleFollow = tvTitleFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. attachToRoot stays
    // false so inflate returns the layout's own root rather than the parent, because bind needs
    // that root as its argument.
    View root = inflater.inflate(R.layout.activity_author_detail, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below,
    // with id still holding the ID just tried. For example, if bg_bottom is absent, the search
    // stops there and bg_top and the later views are never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches rootView and its descendants, so a match can sit at any depth. If
      // the view with this ID is of another class, the typed assignment throws ClassCastException
      // instead of reporting a missing ID.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      View bgBottom = rootView.findViewById(id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_title_loading;
      ImageView ivTitleLoading = rootView.findViewById(id);
      if (ivTitleLoading == null) {
        break missingId;
      }

      id = R.id.siv_header;
      ShapedImageView sivHeader = rootView.findViewById(id);
      if (sivHeader == null) {
        break missingId;
      }

      id = R.id.siv_title_header;
      ShapedImageView sivTitleHeader = rootView.findViewById(id);
      if (sivTitleHeader == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      AutoScaleTextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_title_follow;
      TextView tvTitleFollow = rootView.findViewById(id);
      if (tvTitleFollow == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, even after every child was found.
      return new AuthorDetailBinding((LinearLayout) rootView, appBarLayout, bgBottom, bgTop,
          flContainer, ivBack, ivLoading, ivTitleLoading, sivHeader, sivTitleHeader, tvAuthorName,
          tvFollow, tvFollowers, tvTitleFollow);
    }
    // getResourceName gives the fully qualified package:id/entry form, so in the example above the
    // name ends in id/bg_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
