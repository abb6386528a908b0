/*
 * Drives the nickname login through the real MainActivity against the local backend: a signed-out
 * device opens the Me tab, taps login, submits a nickname in the silent-login dialog, then logs
 * out through the sidebar and its confirm dialog. Each step waits on a visible change or a backend
 * request counter, so the assertions follow the app's asynchronous work instead of fixed delays.
 * Counters are read just before an action and compared after it, not to fixed numbers.
 */
package app.account;

import static app.account.AccountJobs.count;
import static app.account.AccountJobs.offMain;
import static app.account.AccountJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;
import com.torsalio.video.modules.account.data.source.local.AccountDatabase;
import com.torsalio.video.modules.home.MainActivity;

import app.account.data.model.Account2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U10: log in with a nickname from the Me tab, then log out from the sidebar. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

  /**
   * Reads the account row from account.db through Room, off the main thread as offMain requires;
   * after logout this must be null.
   */
  private static Account2 stored() throws Exception {
    return offMain(() -> AccountDatabase.getInstance(RuntimeEnvironment.getApplication()).accountDao().loadAccount());
  }

  /**
   * True only when the login view exists and is shown, so a view that is present but hidden does
   * not count.
   */
  private static boolean loginShown(MainActivity main) {
    return main.findViewById(R.id.tv_login) != null && main.findViewById(R.id.tv_login).isShown();
  }

  @Test
  public void nicknameLoginShowsOnMeAndLogoutClearsIt() throws Exception {
    AccountJobs.device();
    AccountJobs.signedOut();
    // Read before the activity is built, so the wait below can see the request that onResume adds.
    long silentChecks = count("/s/internal/passport/user/get-account-v4");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTrue("MainActivity.onResume asks for a silent account (E81)",
        waitFor(() -> count("/s/internal/passport/user/get-account-v4") > silentChecks));
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
    // Tab index 1 is the Me tab; the login view shows there while signed out.
    assertTrue(waitFor(() -> loginShown(main)));

    main.findViewById(R.id.tv_login).performClick();
    // The dialog is added asynchronously after the click, so it is waited for before being fetched
    // by tag.
    assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SilentLoginFragment") != null));
    Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("SilentLoginFragment");
    // The modulo keeps the nickname short but varying between runs; for example 123456789 ns gives
    // nick56789.
    String nickname = "nick" + System.nanoTime() % 100000;
    ((EditText) dialog.getView().findViewById(R.id.silent_nickname_edit)).setText(nickname);
    // Read before submitting, so exactly one face/update request can be checked once the login
    // completes.
    long avatars = count("/s/member/app/face/update");
    dialog.getView().findViewById(R.id.silent_submit).performClick();

    TextView name = main.findViewById(R.id.tv_author_name);
    // contentEquals compares directly with the CharSequence from getText; the wait ends when the
    // Me tab shows the new nickname.
    assertTrue(waitFor(() -> nickname.contentEquals(name.getText())));
    Account2 account = stored();
    assertEquals(nickname, account.profile.userName);
    // The nickname must agree in three places: the screen, account.db, and the server's profile
    // for the stored token.
    assertEquals(nickname, AccountJobs.serverProfile(account.accessToken).getJSONObject("data").getString("user_name"));
    assertTrue(waitFor(() -> count("/s/member/app/face/update") == avatars + 1));

    main.findViewById(R.id.iv_sidebar).performClick();
    // The drawer slides in on draw passes, which Robolectric does not run; its view is there already.
    Fragment sidebar = main.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
    sidebar.getView().findViewById(R.id.nav_personal_log_out).performClick();
    AccountJobs.waitFor(() -> sidebar.getChildFragmentManager().findFragmentByTag("CustomDialogFragment") != null);
    Fragment confirm = sidebar.getChildFragmentManager().findFragmentByTag("CustomDialogFragment");
    confirm.getView().findViewById(R.id.positive_btn).performClick();
    // The in-memory account is cleared first; account.db is checked separately on the next line.
    assertTrue(waitFor(() -> AccountFactory.createRepository().getAccount() == null));
    assertNull(stored());
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
    ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
    // After switching to another tab and back, the Me tab must again show the login view.
    assertTrue(waitFor(() -> loginShown(main)));
  }
}
