/*
 * Binds the nav_person_layout tree, a ConstraintLayout root with eight TextViews, to public fields
 * so callers can reach each entry without doing their own lookups. The inflate overloads inflate
 * the layout and then delegate to bind. bind searches the root for the eight ids one after
 * another. A null result at any step ends the search and throws NullPointerException naming that
 * id. Success requires every TextView to exist and the root to be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class NavPersonBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView navComments;

  @androidx.annotation.NonNull
  public final android.widget.TextView navFacebook;

  @androidx.annotation.NonNull
  public final android.widget.TextView navFollowText;

  @androidx.annotation.NonNull
  public final android.widget.TextView navInbox;

  @androidx.annotation.NonNull
  public final android.widget.TextView navPrivacyPolicy;

  @androidx.annotation.NonNull
  public final android.widget.TextView navStorage;

  @androidx.annotation.NonNull
  public final android.widget.TextView navTermsService;

  @androidx.annotation.NonNull
  public final android.widget.TextView navUpdate;

  /**
   * The parameters follow the same order as the field declarations, and bind passes its lookups in
   * that order.
   */
  private NavPersonBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView navComments,
      @androidx.annotation.NonNull android.widget.TextView navFacebook,
      @androidx.annotation.NonNull android.widget.TextView navFollowText,
      @androidx.annotation.NonNull android.widget.TextView navInbox,
      @androidx.annotation.NonNull android.widget.TextView navPrivacyPolicy,
      @androidx.annotation.NonNull android.widget.TextView navStorage,
      @androidx.annotation.NonNull android.widget.TextView navTermsService,
      @androidx.annotation.NonNull android.widget.TextView navUpdate) {
    this.rootView = rootView;
    this.navComments = navComments;
    this.navFacebook = navFacebook;
    this.navFollowText = navFollowText;
    this.navInbox = navInbox;
    this.navPrivacyPolicy = navPrivacyPolicy;
    this.navStorage = navStorage;
    this.navTermsService = navTermsService;
    this.navUpdate = navUpdate;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NavPersonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This overload is equivalent to inflating with a null parent and no attaching, so the root
    // keeps only the layout params written in its own XML.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NavPersonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Attaching is done manually below, which
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.nav_person_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NavPersonBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups share one labeled block so that any failure jumps straight to the error path
    // with id still set. For example, if nav_personal_inbox is absent, the first three TextViews
    // are found, id equals R.id.nav_personal_inbox, and storage, terms and update are never
    // searched.
    missingId: {
      id = R.id.nav_personal_comments;
      // findViewById infers its type from the variable. A view with this id that is not a TextView
      // throws ClassCastException rather than taking the null path.
      android.widget.TextView navComments = rootView.findViewById(id);
      if (navComments == null) {
        break missingId;
      }

      id = R.id.nav_personal_facebook;
      android.widget.TextView navFacebook = rootView.findViewById(id);
      if (navFacebook == null) {
        break missingId;
      }

      id = R.id.nav_personal_follow_text;
      android.widget.TextView navFollowText = rootView.findViewById(id);
      if (navFollowText == null) {
        break missingId;
      }

      id = R.id.nav_personal_inbox;
      android.widget.TextView navInbox = rootView.findViewById(id);
      if (navInbox == null) {
        break missingId;
      }

      id = R.id.nav_personal_privacy_policy;
      android.widget.TextView navPrivacyPolicy = rootView.findViewById(id);
      if (navPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.nav_personal_storage;
      android.widget.TextView navStorage = rootView.findViewById(id);
      if (navStorage == null) {
        break missingId;
      }

      id = R.id.nav_personal_terms_service;
      android.widget.TextView navTermsService = rootView.findViewById(id);
      if (navTermsService == null) {
        break missingId;
      }

      id = R.id.nav_personal_update;
      android.widget.TextView navUpdate = rootView.findViewById(id);
      if (navUpdate == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new NavPersonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          navComments, navFacebook, navFollowText, navInbox, navPrivacyPolicy, navStorage,
          navTermsService, navUpdate);
    }
    // Only the first missing id is reported, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
