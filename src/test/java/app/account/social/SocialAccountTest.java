/*
 * Binds and unbinds social accounts from SocialAccountActivity's list for a freshly registered
 * account, answering the sign-in screens through Robolectric's activity-result shadow instead of
 * real providers. Rows are addressed by adapter position, and each row's label shows either the
 * connect text or the bound account's display name. Outcomes are checked on the row label, the
 * latest toast, and the third_infos array the server returns for the app's current token.
 */
package app.account.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.torsalio.video.R;
import com.torsalio.video.modules.account.personal.socialaccount.SocialAccountActivity;

import app.account.AccountJobs;
import app.account.data.model.Account2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** U13: bind (E37) and unbind (E38) social accounts; sign-in failures come back as the bind error. */
@RunWith(RobolectricTestRunner.class)
public class SocialAccountTest {

  /**
   * Adapter positions of the three rows in the social account list.
   */
  private static final int FACEBOOK = 0;
  private static final int TWITTER = 1;
  private static final int GOOGLE = 2;

  private Account2 me;
  private SocialAccountActivity activity;

  @Before
  public void setUp() throws Exception {
    AccountJobs.device();
    // A new account per test, so no binding from an earlier test is present; its sid also makes
    // the Google id unique.
    me = AccountJobs.signedUp("social");
    // The system starts the manifest's providers with the process; FacebookInitProvider sets up the SDK.
    Robolectric.setupContentProvider(FacebookInitProvider.class);
    activity = Robolectric.buildActivity(SocialAccountActivity.class).setup().get();
    // Lets the list load, so rows exist for findViewHolderForAdapterPosition.
    AccountJobs.settle();
  }

  /**
   * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
   * relies on the list having settled.
   */
  private View row(int position) {
    RecyclerView list = activity.findViewById(R.id.account_social_recycler_view);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private String label(int position) {
    return ((TextView) row(position).findViewById(R.id.account_social_account_item_social_name)).getText().toString();
  }

  /**
   * Asks the server with the token the app holds now, so the answer reflects the app's current
   * account.
   */
  private JSONArray serverThirds() throws Exception {
    return AccountJobs.serverProfile(AccountJobs.currentToken()).getJSONObject("data").getJSONArray("third_infos");
  }

  /** Taps a row; the sign-in ends (at once, or when its screen answers "cancelled") as the bind error. */
  private void bindFails(int position, boolean screen) throws Exception {
    // Clears earlier toasts so the wait below only matches one raised by this attempt.
    ShadowToast.reset();
    row(position).performClick();
    // Rows whose sign-in opens a screen get a RESULT_CANCELED answer with no data; the others fail
    // without one.
    if (screen) {
      Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
      shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
    }
    assertTrue(AccountJobs.waitFor(() -> activity.getString(R.string.account_bind_social_account_fail)
        .equals(ShadowToast.getTextOfLatestToast())));
  }

  @Test
  public void googleBindsAndUnbinds() throws Exception {
    String connect = activity.getString(R.string.account_connect);
    assertEquals(connect, label(GOOGLE));
    row(GOOGLE).performClick();
    ShadowActivity shadow = shadowOf(activity);
    Intent signIn = shadow.getNextStartedActivityForResult().intent;
    // The Google account is built from JSON; its displayName Gina is what the row must show once
    // the bind succeeds.
    GoogleSignInAccount google = GoogleSignInAccount.zab(
        "{\"id\":\"g-" + me.sid + "\",\"displayName\":\"Gina\",\"email\":\"gina@example.com\","
            + "\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]}");
    long binds = AccountJobs.count("/s/internal/passport/user/bind-third-party");
    // Returns the account under the googleSignInAccount extra, as a successful sign-in screen
    // would.
    shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", google));
    assertTrue(AccountJobs.waitFor(() -> "Gina".equals(label(GOOGLE))));
    assertEquals(binds + 1, AccountJobs.count("/s/internal/passport/user/bind-third-party"));
    // One bind-third-party request, and the server lists the binding with account_type google.
    assertEquals("google", serverThirds().getJSONObject(0).getString("account_type"));

    // Tapping an already bound row asks for confirmation before unbinding.
    row(GOOGLE).performClick();
    AccountJobs.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomDialogFragment") != null);
    activity.getSupportFragmentManager().findFragmentByTag("CustomDialogFragment").getView()
        .findViewById(R.id.positive_btn).performClick();
    // After confirming, the row goes back to the connect label, the server lists no binding, and
    // the success toast shows.
    assertTrue(AccountJobs.waitFor(() -> connect.equals(label(GOOGLE))));
    assertEquals(0, serverThirds().size());
    assertEquals(activity.getString(R.string.account_unbind_social_account_success), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void offlineSignInsEndAsTheBindError() throws Exception {
    // Twitter fails without a screen; Facebook and Google fail when their screens answer
    // cancelled.
    bindFails(TWITTER, false);
    bindFails(FACEBOOK, true);
    bindFails(GOOGLE, true);
    // None of the failures leaves a binding on the server, and the Google row still offers to
    // connect.
    assertEquals(0, serverThirds().size());
    assertEquals(activity.getString(R.string.account_connect), label(GOOGLE));
  }
}
