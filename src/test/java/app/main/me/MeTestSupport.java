package app.main.me;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.Callable;

import app.account.AccountFactory;
import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.testing.LooperWait;
import app.trace.source.SourceBean;
import backend.BackendServer;

/** Shared steps of the Me-tab, sidebar and settings tests: device, login, a browser and a store, waiting. */
public final class MeTestSupport {

  private MeTestSupport() {
  }

  /** The backend, and a device with an Android id (Robolectric has none; every request sends it). */
  public static void device() {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
        "3e7ab1e5de71ce02");
  }

  /** Nickname registration (E31) and profile (E29) through the app's AccountRepository, which stores the account. */
  public static Account2 login(String name) {
    AccountRepository repo = AccountFactory.createRepository();
    repo.silentRegister(name + (System.nanoTime() % 1000000), new SourceBean()).blockingFirst();
    return repo.fetchUserInfo().blockingFirst();
  }

  /** A device has a browser and an app store that view web and market links. */
  public static void installBrowserAndStore() {
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
    pm.addActivityIfNotPresent(browser);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("http");
    filter.addDataScheme("https");
    filter.addDataScheme("market");
    pm.addIntentFilterForActivity(browser, filter);
  }

  public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
    LooperWait.until(what, 500, 20, 20, condition);
  }
}
