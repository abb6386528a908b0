package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * The tests' one waiting loop: each round runs the main looper, moving its clock on by idleMs (0: only
 * what is due now), asks for the value, and sleeps sleepMs while background threads and the backend answer.
 */
public final class LooperWait {

  private LooperWait() {
  }

  public static <T> T value(String what, int rounds, long idleMs, long sleepMs, Callable<T> value) throws Exception {
    for (int i = 0; i < rounds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMs));
      T result = value.call();
      if (result != null) {
        return result;
      }
      Thread.sleep(sleepMs);
    }
    throw new AssertionError("timed out waiting for " + what + " " + BackendServer.stats());
  }

  public static void until(String what, int rounds, long idleMs, long sleepMs, Callable<Boolean> condition)
      throws Exception {
    value(what, rounds, idleMs, sleepMs, () -> Boolean.TRUE.equals(condition.call()) ? Boolean.TRUE : null);
  }
}
