/*
 * Gives typed access to the 21 child views of nav_head_layout, a ConstraintLayout root that holds
 * a scroll view, a head image card, login and update rows and many text entries. inflate creates
 * the view tree and hands the root to bind. bind finds each view by id in a fixed sequence and
 * passes them to the private constructor in that same sequence. At the first absent id it throws a
 * NullPointerException naming that id. All fields are final, so a newly inflated layout needs a
 * new binding instance.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class NavHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the app's ShapedImageView, so the view under nav_personal_center_head must be that
   * class or a subclass.
   */
  @NonNull
  public final ShapedImageView centerHead;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView countryLanguageText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView followText;

  @NonNull
  public final CardView headCardView;

  @NonNull
  public final TextView inbox;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView loginBtn;

  /**
   * Bound to id nav_personal_login_btn_rl.
   */
  @NonNull
  public final RelativeLayout loginBtnLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView termsService;

  @NonNull
  public final TextView update;

  /**
   * Bound to id nav_user_prefer.
   */
  @NonNull
  public final TextView userPrefer;

  /**
   * Bound to id rl_update.
   */
  @NonNull
  public final RelativeLayout updateLayout;

  /**
   * Bound to id tv_version.
   */
  @NonNull
  public final TextView versionText;

  /**
   * bind must pass its arguments in exactly this order. Many neighbouring parameters are all
   * TextView, so swapping two of them would still compile but would put the wrong views in the
   * fields.
   */
  private NavHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ShapedImageView centerHead,
      @NonNull TextView comments, @NonNull TextView countryLanguageText,
      @NonNull TextView editText, @NonNull TextView facebook,
      @NonNull TextView followText, @NonNull CardView headCardView,
      @NonNull TextView inbox, @NonNull TextView logOut,
      @NonNull TextView loginBtn, @NonNull RelativeLayout loginBtnLayout,
      @NonNull TextView name, @NonNull TextView privacyPolicy,
      @NonNull NestedScrollView scrollView, @NonNull TextView storage,
      @NonNull TextView termsService, @NonNull TextView update,
      @NonNull TextView userPrefer, @NonNull RelativeLayout updateLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.back = back;
    this.centerHead = centerHead;
    this.comments = comments;
    this.countryLanguageText = countryLanguageText;
    this.editText = editText;
    this.facebook = facebook;
    this.followText = followText;
    this.headCardView = headCardView;
    this.inbox = inbox;
    this.logOut = logOut;
    this.loginBtn = loginBtn;
    this.loginBtnLayout = loginBtnLayout;
    this.name = name;
    this.privacyPolicy = privacyPolicy;
    this.scrollView = scrollView;
    this.storage = storage;
    this.termsService = termsService;
    this.update = update;
    this.userPrefer = userPrefer;
    this.updateLayout = updateLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameter order. An id absent from the layout ends
      // the block before any later lookup runs.
      id = R.id.nav_personal_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nav_personal_center_head;
      // findViewById takes its type from this variable. A view of another class under this id
      // fails with ClassCastException instead of reaching the null check.
      ShapedImageView centerHead = rootView.findViewById(id);
      if (centerHead == null) {
        break missingId;
      }

      id = R.id.nav_personal_comments;
      TextView comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.nav_personal_country_language_text;
      TextView countryLanguageText = rootView.findViewById(id);
      if (countryLanguageText == null) {
        break missingId;
      }

      id = R.id.nav_personal_edit_text;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nav_personal_facebook;
      TextView facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.nav_personal_follow_text;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.nav_personal_head_cardview;
      CardView headCardView = rootView.findViewById(id);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.nav_personal_inbox;
      TextView inbox = rootView.findViewById(id);
      if (inbox == null) {
        break missingId;
      }

      id = R.id.nav_personal_log_out;
      TextView logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.nav_personal_login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.nav_personal_login_btn_rl;
      RelativeLayout loginBtnLayout = rootView.findViewById(id);
      if (loginBtnLayout == null) {
        break missingId;
      }

      id = R.id.nav_personal_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nav_personal_privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.nav_personal_scrollview;
      // findViewById searches the whole subtree, so views nested inside this scroll view or the
      // card are still found from the root.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.nav_personal_storage;
      TextView storage = rootView.findViewById(id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.nav_personal_terms_service;
      TextView termsService = rootView.findViewById(id);
      if (termsService == null) {
        break missingId;
      }

      id = R.id.nav_personal_update;
      TextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // This id and the two after it are the only ones here without the nav_personal_ prefix.
      id = R.id.nav_user_prefer;
      TextView userPrefer = rootView.findViewById(id);
      if (userPrefer == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // All 21 views plus the root go in, in constructor order. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new NavHeadLayoutBinding((ConstraintLayout) rootView, back, centerHead, comments,
          countryLanguageText, editText, facebook, followText, headCardView, inbox, logOut,
          loginBtn, loginBtnLayout, name, privacyPolicy, scrollView, storage, termsService, update,
          userPrefer, updateLayout, versionText);
    }
    // Example: if only tv_version is absent, all 20 earlier lookups succeed, id holds
    // R.id.tv_version, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
