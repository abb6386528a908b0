/*
 * Checks the storage screen against a faked data partition and a real Glide disk cache. The test
 * downloads one image through Glide, measures the cache directory on disk, and compares the used,
 * free and cache labels with Formatter output. It then presses release and waits for the toast
 * before checking that both the directory and its label are back to zero.
 */
package app.storage.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsalio.video.R;
import com.torsalio.video.modules.home.me.storage.StorageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.testing.LooperWait;
import backend.BackendServer;

/** U18: the storage screen shows phone space and the image-cache size, and "release" empties Glide's disk cache. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

  private static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
    // 500 rounds of 20 ms looper time and 20 ms real sleep, about 10 s of sleep at most.
    LooperWait.until(what, 500, 20, 20, condition);
  }

  /**
   * Sums file lengths, recursing into subdirectories. A null from listFiles, as for a missing
   * directory, counts as 0.
   */
  private static long size(File dir) {
    long total = 0;
    File[] files = dir.listFiles();
    for (File f : files == null ? new File[0] : files) {
      total += f.isDirectory() ? size(f) : f.length();
    }
    return total;
  }

  @Test
  public void showsSizesAndReleaseClearsImageCache() throws Exception {
    BackendServer.start();
    final Application app = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5704a6e0de71ce01");
    // A 4 GB data partition with 1 GB free (4096-byte blocks).
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 262144, 262144);
    // An image the app shows, fetched through Glide into its disk cache.
    Thread fetch = new Thread(() -> {
      try {
        Glide.with(app).download("https://i.videohub.example/media/cover/21000001.png")
            .submit().get(20, TimeUnit.SECONDS);
      } catch (Exception e) {
        // Any failure only ends this thread; the test sees it as an empty cache in the size check
        // below.
        throw new RuntimeException(e);
      }
    });
    // submit().get() blocks, so the download runs on its own thread while the test thread keeps
    // idling the main looper.
    fetch.start();
    waitUntil("the cached image", () -> !fetch.isAlive());
    final File cacheDir = new File(app.getCacheDir(), "image_manager_disk_cache");
    assertTrue(size(cacheDir) > 0);

    StorageActivity activity = Robolectric.buildActivity(StorageActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    final TextView used = activity.findViewById(R.id.tv_used_storage);
    assertEquals(Formatter.formatFileSize(app, size(cacheDir)), used.getText().toString());
    // Used phone space is total minus available: (1048576 - 262144) blocks × 4096 bytes = 3 GiB.
    assertEquals(Formatter.formatFileSize(app, 3L * 1024 * 1024 * 1024),
        ((TextView) activity.findViewById(R.id.tv_used_phone_storage)).getText().toString());
    assertEquals("Free: " + Formatter.formatFileSize(app, 1024L * 1024 * 1024),
        ((TextView) activity.findViewById(R.id.tv_avail_phone_storage_desc)).getText().toString());
    // The cache share is compared as displayed text, so any change to its rounding changes this
    // string.
    assertEquals("Cache: 1%", ((TextView) activity.findViewById(R.id.tv_used_storage_desc)).getText().toString());

    activity.findViewById(R.id.btn_release_storage).performClick();
    waitUntil("the released toast", () -> "Cache cleared".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(0, size(cacheDir));
    // The label holding the cache size is refreshed after the release, to Formatter's text for 0
    // bytes.
    assertEquals(Formatter.formatFileSize(app, 0), used.getText().toString());
  }
}
