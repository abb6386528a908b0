package com.torsalio.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsalio.video.modules.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/**
 * The app's start on its Robolectric host: Robolectric creates EagleApplication from the manifest, the
 * launcher intent starts SplashActivity, the main looper runs until MainActivity is up, and the texts
 * the screen shows (tab titles, the first For You items) are printed. The backend replacement runs
 * in-process. Run by the README's start command, not as a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

  @Test
  public void launch() throws Exception {
    BackendServer.start();
    Application app = RuntimeEnvironment.getApplication();
    // A device has an ANDROID_ID; the app sends it with every request.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d2f0a4c9e7b1e38");
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
    Activity current = start(new Intent(launcher).setClassName(info.packageName, info.name));
    for (int i = 0; i < 600 && !(current instanceof MainActivity); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = shadowOf(current).getNextStartedActivity();
      if (next != null) {
        current = start(next);
      }
    }
    // The feed arrives from the backend on background threads.
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    System.out.println("Screen: " + current.getClass().getName());
    print(current.getWindow().getDecorView());
  }

  private static Activity start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
