/*
 * Exercises AccountManager2's login task case by case through loginWithCallback, hosted by a
 * SocialAccountActivity with the local backend answering. Each test puts the account store and
 * silent-login cache into a known state, calls login(), then checks what was emitted, what
 * account.db and the in-memory repository hold, and which backend paths were hit. login() returns
 * the first emitted value, or null when nothing was emitted because the silent-login dialog is
 * open and waiting for the user. Request counts are read before each login and compared after it.
 */
package app.account;

import static app.account.AccountJobs.count;
import static app.account.AccountJobs.offMain;
import static app.account.AccountJobs.serverProfile;
import static app.account.AccountJobs.signedOut;
import static app.account.AccountJobs.signedUp;
import static app.account.AccountJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.data.exception.AccountException;
import com.torsalio.video.modules.account.data.source.local.AccountDatabase;
import com.torsalio.video.modules.account.personal.socialaccount.SocialAccountActivity;
import com.torsalio.video.modules.login.module.entry.SilentJsonBeans;

import java.util.ArrayList;
import java.util.List;

import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.silent.SilentLoginCache;
import app.trace.source.SourceBean;
import io.reactivex.disposables.Disposable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AccountManager2.LoginTask: stored account, profile fetch, token refresh, silent login, dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {

  /**
   * Collects successes and errors alike, in arrival order; login() clears it before each call so
   * results.get(0) belongs to that call.
   */
  private final List<Object> results = new ArrayList<>();
  /** Held like a caller's disposables: the login dialog keeps its emitter only weakly. */
  private Disposable subscription;
  /**
   * The activity whose fragment manager receives the silent-login dialog when the task falls back
   * to it.
   */
  private SocialAccountActivity host;
  private AccountRepository repository;

  @Before
  public void setUp() {
    AccountJobs.device();
    host = Robolectric.buildActivity(SocialAccountActivity.class).setup().get();
    repository = AccountFactory.createRepository();
  }

  /**
   * Waits until a result arrives or the dialog is added, then settles so follow-up work and
   * requests finish before the caller asserts.
   */
  private Object login() throws Exception {
    results.clear();
    subscription = AccountFactory.getAccountManager().loginWithCallback(host, new LoginConfig.Builder()
        .setCallback(new SourceBean()).setTag("test").build())
        .subscribe(results::add, results::add);
    waitFor(() -> !results.isEmpty()
        || host.getSupportFragmentManager().findFragmentByTag("SilentLoginFragment") != null);
    AccountJobs.settle();
    // Null here means the dialog opened and the task emitted nothing yet.
    return results.isEmpty() ? null : results.get(0);
  }

  /**
   * Fails with the result itself as the message when it is not a succeeded DataResult, so an
   * unexpected error shows in the failure.
   */
  private Account2 loggedIn(Object result) {
    assertTrue(String.valueOf(result), result instanceof DataResult && ((DataResult<?>) result).succeeded);
    return ((DataResult<Account2>) result).data;
  }

  private Account2 stored() throws Exception {
    return offMain(() -> AccountDatabase.getInstance(RuntimeEnvironment.getApplication())
        .accountDao().loadAccount());
  }

  @Test
  public void storedAccountIsUsedFetchedOrRefreshedAsNeeded() throws Exception {
    Account2 account = signedUp("stored");
    assertEquals(account.accessToken, stored().accessToken);
    long info = count("/meow/user/info");
    assertEquals(account.sid, loggedIn(login()).sid);
    // A stored account with a token and profile is returned as is, without a profile request.
    assertEquals("no request for a complete stored account", info, count("/meow/user/info"));

    // Removing the profile makes the stored account incomplete, so the next login must fetch it
    // once from /meow/user/info.
    account.profile = null;
    offMain(() -> {
      repository.setAccount(account);
      return null;
    });
    // signedUp registered a nickname starting with "stored", so a fetched profile carries that
    // prefix.
    assertTrue(loggedIn(login()).profile.userName.startsWith("stored"));
    assertEquals(info + 1, count("/meow/user/info"));

    String oldToken = repository.getAccount().accessToken;
    offMain(() -> {
      // With the access token cleared, the next login must go through one token refresh.
      repository.clearAccountToken();
      return null;
    });
    long refresh = count("/s/internal/passport/user/access-token");
    Account2 refreshed = loggedIn(login());
    assertEquals(refresh + 1, count("/s/internal/passport/user/access-token"));
    assertNotEquals(oldToken, refreshed.accessToken);
    // The refreshed token is both returned and persisted to account.db.
    assertEquals(refreshed.accessToken, stored().accessToken);
    assertEquals(0, serverProfile(refreshed.accessToken).getIntValue("code"));
    // The server answers the new token with code 0 and the replaced one with 5658.
    assertEquals(5658, serverProfile(oldToken).getIntValue("code"));
  }

  @Test
  public void unusableRefreshTokenSignsOut() throws Exception {
    Account2 account = signedUp("refresh");
    // No access token forces a refresh, and a refresh token the server cannot accept makes that
    // refresh fail.
    account.accessToken = null;
    account.refreshToken = "not-a-refresh-token";
    offMain(() -> {
      repository.setAccount(account);
      return null;
    });
    // The login emits something other than a DataResult, and both the in-memory and stored account
    // are removed.
    assertFalse(login() instanceof DataResult);
    assertNull(repository.getAccount());
    assertNull(stored());
  }

  @Test
  public void silentLoginRestoresTheDevicesAccount() throws Exception {
    Account2 account = signedUp("silent");
    // Signed out, but the backend still knows this device's account, so login can restore it
    // without the dialog.
    signedOut();
    long e81 = count("/s/internal/passport/user/get-account-v4");
    long e80 = count("/s/internal/passport/user/login-v4");
    Account2 restored = loggedIn(login());
    assertEquals(e81 + 1, count("/s/internal/passport/user/get-account-v4"));
    // Exactly one get-account-v4 lookup and one login-v4 request each for the restore.
    assertEquals(e80 + 1, count("/s/internal/passport/user/login-v4"));
    assertEquals(account.sid, restored.sid);
    assertEquals(restored.accessToken, stored().accessToken);
    // The profile is waited for rather than read at once, since it may land after the login
    // result.
    assertTrue(waitFor(() -> repository.getAccount().profile != null));
    assertEquals(account.profile.userName, repository.getAccount().profile.userName);
  }

  @Test
  public void failedSilentLoginHandsOverToTheDialog() throws Exception {
    signedOut();
    SilentJsonBeans beans = new SilentJsonBeans();
    // A cached answer saying the device has an account with sid "0" is used in place of a lookup;
    // the test expects the silent login to fail and the dialog to open.
    beans.setHasAccout(true);
    beans.setSid("0");
    SilentLoginCache.getInstance().setBeans(beans);
    assertNull("nothing is reported while the dialog is open", login());
    Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("SilentLoginFragment");
    assertTrue(dialog != null && dialog.isAdded());
    assertNull(repository.getAccount());

    dialog.getView().findViewById(R.id.silent_cancle).performClick();
    waitFor(() -> !results.isEmpty());
    // Cancelling the dialog ends the login with an AccountException carrying CODE_CANCEL.
    assertEquals(AccountException.CODE_CANCEL, ((AccountException) results.get(0)).getCode());
  }

  @Test
  public void dialogRefusesShortOrEmptyNicknames() throws Exception {
    signedOut();
    SilentJsonBeans beans = new SilentJsonBeans();
    // A cached answer without an account sends the task straight to the dialog, with no login-v4
    // request.
    beans.setHasAccout(false);
    SilentLoginCache.getInstance().setBeans(beans);
    long e80 = count("/s/internal/passport/user/login-v4");
    assertNull(login());
    assertEquals("no silent login for a device without one", e80, count("/s/internal/passport/user/login-v4"));
    View view = host.getSupportFragmentManager().findFragmentByTag("SilentLoginFragment").getView();
    long e31 = count("/s/internal/passport/user/register-v4");
    View submit = view.findViewById(R.id.silent_submit);
    assertFalse(submit.isEnabled());
    // Clicking the disabled submit button must not start a registration.
    submit.performClick();
    ((EditText) view.findViewById(R.id.silent_nickname_edit)).setText("abcd");
    // A four-character nickname is still refused: the warning shows and submit stays disabled.
    assertEquals(View.VISIBLE, view.findViewById(R.id.silent_nickname_warn).getVisibility());
    assertFalse(submit.isEnabled());
    AccountJobs.settle();
    // After settling, no register-v4 request was made and nothing was emitted.
    assertEquals(e31, count("/s/internal/passport/user/register-v4"));
    assertTrue(results.isEmpty());
  }
}
