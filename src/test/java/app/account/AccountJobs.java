package app.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.silent.SilentLoginCache;
import app.trace.source.SourceBean;
import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.RuntimeEnvironment;

/** Device, account and backend steps shared by the account job tests. */
public final class AccountJobs {

  private AccountJobs() {
  }

  /** A device as the app sees it (Robolectric has no ANDROID_ID), with the backend running. */
  public static void device() {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
  }

  /** Runs the main looper, its clock and background threads until the condition holds. */
  public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  /** Lets queued work and in-flight requests finish when there is nothing to wait for. */
  public static void settle() throws InterruptedException {
    for (int i = 0; i < 25; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  /** Room refuses the main thread, as on a device. */
  public static <T> T offMain(Callable<T> work) throws Exception {
    ExecutorService thread = Executors.newSingleThreadExecutor();
    try {
      return thread.submit(work).get();
    } finally {
      thread.shutdown();
    }
  }

  /** No account in memory or in account.db, no cached silent-login answer, no login running. */
  public static void signedOut() throws Exception {
    offMain(() -> {
      AccountFactory.createRepository().clearLocalAccount();
      return null;
    });
    SilentLoginCache.getInstance().setBeans(null);
    AccountFactory.getAccountManager().destroy();
  }

  /** A nickname account made by the app's own registration (E31) and profile fetch (E29). */
  public static Account2 signedUp(String prefix) throws Exception {
    signedOut();
    AccountRepository repository = AccountFactory.createRepository();
    repository.silentRegister(prefix + System.nanoTime() % 1000000, new SourceBean()).blockingFirst();
    return repository.fetchUserInfo().blockingFirst();
  }

  /** The access token the app holds now. */
  public static String currentToken() {
    return AccountFactory.createRepository().getAccount().accessToken;
  }

  public static long count(String path) {
    Long n = BackendServer.stats().get("path:" + path);
    return n == null ? 0 : n;
  }

  /** The server's profile of the token's account (E29, outside the app). */
  public static JSONObject serverProfile(String accessToken) throws Exception {
    return call(new Request.Builder().url("https://i.service.example/meow/user/info")
        .header("Authorization", "Bearer " + accessToken).build());
  }

  /** Another device refreshes the token (E30): the app's access token is stale from now on. */
  public static void rotateAccessToken(String refreshToken) throws Exception {
    call(new Request.Builder().url("https://i.service.example/s/internal/passport/user/access-token")
        .post(new FormBody.Builder().add("refresh", refreshToken).build()).build());
  }

  private static JSONObject call(Request request) throws Exception {
    return offMain(() -> JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string()));
  }
}
