/*
 * Gives typed access to the views of the home_fragment layout through one object of final fields,
 * so callers never look views up themselves. Both inflate methods end in bind, and bind also
 * accepts a root that was inflated elsewhere. bind finds each of the fifteen required children
 * under the root and passes the network_cl subtree to NetworkWarnBinding. It builds the binding
 * only after every lookup has succeeded, so no returned binding has a null field. Any missing view
 * aborts the whole call with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.EagleViewPager;
import com.torsalio.video.base.widget.ShapedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView channelEditImg;

  @NonNull
  public final ImageView channelEditUpdateImg;

  @NonNull
  public final ConstraintLayout channelSelectCl;

  @NonNull
  public final ConstraintLayout flUserHeadImg;

  @NonNull
  public final ShapedImageView homeCountryLogo;

  @NonNull
  public final MagicIndicator homeMagicIndicator;

  @NonNull
  public final View homeMagicIndicatorLine;

  @NonNull
  public final TextView homeStartAuthorArticle;

  @NonNull
  public final LinearLayout homeTitleTimerContainer;

  @NonNull
  public final ImageView homeTitleUserHeadImg;

  @NonNull
  public final EagleViewPager homeViewPager;

  @NonNull
  public final View llBar;

  /**
   * This field is a nested binding, not a view. The included layout's own children are reached
   * through it, and its root through its getRoot.
   */
  @NonNull
  public final NetworkWarnBinding networkCl;

  @NonNull
  public final TextView search;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after all
   * fifteen lookups have returned non-null views.
   */
  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView channelEditImg,
      @NonNull ImageView channelEditUpdateImg, @NonNull ConstraintLayout channelSelectCl,
      @NonNull ConstraintLayout flUserHeadImg, @NonNull ShapedImageView homeCountryLogo,
      @NonNull MagicIndicator homeMagicIndicator, @NonNull View homeMagicIndicatorLine,
      @NonNull TextView homeStartAuthorArticle, @NonNull LinearLayout homeTitleTimerContainer,
      @NonNull ImageView homeTitleUserHeadImg, @NonNull EagleViewPager homeViewPager,
      @NonNull View llBar, @NonNull NetworkWarnBinding networkCl, @NonNull TextView search,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.channelEditImg = channelEditImg;
    this.channelEditUpdateImg = channelEditUpdateImg;
    this.channelSelectCl = channelSelectCl;
    this.flUserHeadImg = flUserHeadImg;
    this.homeCountryLogo = homeCountryLogo;
    this.homeMagicIndicator = homeMagicIndicator;
    this.homeMagicIndicatorLine = homeMagicIndicatorLine;
    this.homeStartAuthorArticle = homeStartAuthorArticle;
    this.homeTitleTimerContainer = homeTitleTimerContainer;
    this.homeTitleUserHeadImg = homeTitleUserHeadImg;
    this.homeViewPager = homeViewPager;
    this.llBar = llBar;
    this.networkCl = networkCl;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the new root is not attached anywhere and gets no layout params
    // from a parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the root's layout attributes are turned
    // into LayoutParams for that parent, while adding stays under this method's control. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached, so the required-view checks
    // apply to both paths.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id holding the constant that was just tried and breaks out of this
    // block, which skips the return. Code after the block therefore runs only on failure. The
    // order of the lookups decides which missing view gets reported when several are absent.
    missingId: {
      id = R.id.channel_edit_img;
      ImageView channelEditImg = rootView.findViewById(id);
      if (channelEditImg == null) {
        break missingId;
      }

      id = R.id.channel_edit_update_img;
      ImageView channelEditUpdateImg = rootView.findViewById(id);
      if (channelEditUpdateImg == null) {
        break missingId;
      }

      id = R.id.channel_select_cl;
      ConstraintLayout channelSelectCl = rootView.findViewById(id);
      if (channelSelectCl == null) {
        break missingId;
      }

      id = R.id.fl_user_head_img;
      ConstraintLayout flUserHeadImg = rootView.findViewById(id);
      if (flUserHeadImg == null) {
        break missingId;
      }

      id = R.id.home_country_logo;
      ShapedImageView homeCountryLogo = rootView.findViewById(id);
      if (homeCountryLogo == null) {
        break missingId;
      }

      id = R.id.home_magic_indicator;
      MagicIndicator homeMagicIndicator = rootView.findViewById(id);
      if (homeMagicIndicator == null) {
        break missingId;
      }

      id = R.id.home_magic_indicator_line;
      View homeMagicIndicatorLine = rootView.findViewById(id);
      if (homeMagicIndicatorLine == null) {
        break missingId;
      }

      id = R.id.home_start_author_article;
      TextView homeStartAuthorArticle = rootView.findViewById(id);
      if (homeStartAuthorArticle == null) {
        break missingId;
      }

      id = R.id.home_title_timer_container;
      LinearLayout homeTitleTimerContainer = rootView.findViewById(id);
      if (homeTitleTimerContainer == null) {
        break missingId;
      }

      id = R.id.home_title_user_head_img;
      ImageView homeTitleUserHeadImg = rootView.findViewById(id);
      if (homeTitleUserHeadImg == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      EagleViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      View llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.network_cl;
      // Found here as a plain View, because only its presence is checked at this level. Its
      // children are checked in the next statement.
      View networkCl = rootView.findViewById(id);
      if (networkCl == null) {
        break missingId;
      }
      // If NetworkWarnBinding.bind throws, that exception escapes before search and toolbar are
      // ever looked up.
      NetworkWarnBinding binding_networkCl = NetworkWarnBinding.bind(networkCl);

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the root is anything
      // other than a RelativeLayout. A child of the wrong type fails the same way at the typed
      // assignment from findViewById.
      return new HomeFragmentBinding((RelativeLayout) rootView, channelEditImg,
          channelEditUpdateImg, channelSelectCl, flUserHeadImg, homeCountryLogo, homeMagicIndicator,
          homeMagicIndicatorLine, homeStartAuthorArticle, homeTitleTimerContainer,
          homeTitleUserHeadImg, homeViewPager, llBar, binding_networkCl, search, toolbar);
    }
    // getResourceName turns the numeric id into the package:type/name form, for example a missing
    // toolbar is reported with id/toolbar in its name. That text is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
