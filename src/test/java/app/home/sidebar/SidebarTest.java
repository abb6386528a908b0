/*
 * Drives the main activity's end drawer under Robolectric, first while logged out and then after a
 * login, checking which rows show and which screen, link or dialog each row opens. Time only moves
 * when the test idles the main looper, so every click and drawer change is followed by an idle
 * before views or started activities are read. Each started activity is popped from the activity's
 * shadow queue one click at a time, so the rows are checked strictly in order.
 */
package app.home.sidebar;

import static app.main.me.MeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.torsalio.video.R;
import com.torsalio.video.app.preference.UserPreferenceDialogFragment;
import com.torsalio.video.modules.account.personal.center.catetory.comment.MyCommentActivity;
import com.torsalio.video.modules.account.personal.setting.AboutIDActivity;
import com.torsalio.video.modules.follow.myfollow.MyFollowActivity;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.home.me.notice.NoticesActivity;
import com.torsalio.video.modules.home.me.storage.StorageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.account.data.model.Account2;
import app.main.me.MeTestSupport;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.NavMeBinding;
import app.testing.Fragments;
import app.ui.dialog2.CustomDialogFragment;
import app.util.DeviceInfo;

/** U15: MainActivity's end drawer; the account rows appear once logged in, and every row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SidebarTest {

  /**
   * Advances the main looper's clock by ms and runs everything due by then, which is how posted
   * work and drawer transitions complete in this test.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Clicks the row, lets 100 ms of main-looper work run, then pops the next activity start
   * recorded by the activity's shadow; each call consumes one entry, or yields null if the row
   * started nothing.
   */
  private static Intent open(MainActivity main, View row) {
    row.performClick();
    idle(100);
    return shadowOf(main).getNextStartedActivity();
  }

  @Test
  public void rowsFollowLoginAndOpenTheirScreens() throws Exception {
    MeTestSupport.device();
    // Installed before the activity is built, so the later ACTION_VIEW intents for http and market
    // links resolve to an activity.
    MeTestSupport.installBrowserAndStore();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(500);
    ActivityMainBinding activity = ActivityMainBinding.bind(main.findViewById(R.id.drawer_layout));
    // The sidebar is the fragment hosted in the menu_frame container; its view is bound once and
    // reused across both login states.
    SidebarFragment sidebar = (SidebarFragment) main.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
    NavMeBinding nav = NavMeBinding.bind(sidebar.requireView());

    // Logged-out state: the inbox and logout rows are hidden while settings and the version name
    // still show.
    activity.drawerLayout.openDrawer(GravityCompat.END);
    idle(1000);
    assertEquals(View.GONE, nav.navPersonalInbox.getVisibility());
    assertEquals(View.GONE, nav.navPersonalLogOut.getVisibility());
    assertEquals(View.VISIBLE, nav.tvSetting.getVisibility());
    assertEquals(DeviceInfo.getVersionName(), nav.tvVersion.getText().toString());

    // The login happens after the drawer was built, so the drawer is closed and reopened with a
    // second of idling each before the rows are expected to reflect the new account.
    Account2 me = MeTestSupport.login("sidebar");
    activity.drawerLayout.closeDrawer(GravityCompat.END);
    idle(1000);
    activity.drawerLayout.openDrawer(GravityCompat.END);
    idle(1000);
    assertEquals(me.profile.userName, nav.navPersonalName.getText().toString());
    for (View row : new View[]{nav.navUserPrefer, nav.navPersonalInbox, nav.navPersonalFollowText,
        nav.navPersonalComments, nav.navPersonalLogOut}) {
      assertEquals(View.VISIBLE, row.getVisibility());
    }

    // filterEquals compares action, data, type, class and categories but ignores extras.
    assertTrue(NoticesActivity.getMessagesIntent().filterEquals(open(main, nav.navPersonalInbox)));
    assertEquals(MyFollowActivity.class.getName(), open(main, nav.navPersonalFollowText).getComponent().getClassName());
    assertEquals(MyCommentActivity.class.getName(), open(main, nav.navPersonalComments).getComponent().getClassName());
    assertEquals(StorageActivity.class.getName(), open(main, nav.navPersonalStorage).getComponent().getClassName());
    // The privacy and update rows start ACTION_VIEW intents for external links rather than app
    // screens.
    Intent policy = open(main, nav.navPersonalPrivacyPolicy);
    assertEquals(Intent.ACTION_VIEW, policy.getAction());
    assertEquals("http://support.policyhost.example/policy/en.html", policy.getDataString());
    assertEquals("market://details?id=com.torsalio.video", open(main, nav.navPersonalUpdate).getDataString());
    // A long click on the update row starts a different screen; it is read without idling, so the
    // start is expected within the click itself.
    nav.navPersonalUpdate.performLongClick();
    assertEquals(AboutIDActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    // The preference row opens a dialog in the sidebar's child fragment manager under a fixed tag,
    // not an activity.
    nav.navUserPrefer.performClick();
    idle(300);
    assertNotNull(sidebar.getChildFragmentManager().findFragmentByTag("UserPreferenceDialogFragment"));
    assertTrue(sidebar.getChildFragmentManager().findFragmentByTag("UserPreferenceDialogFragment")
        instanceof UserPreferenceDialogFragment);

    nav.navPersonalLogOut.performClick();
    // The logout dialog is found by class rather than tag and polled for instead of waited on with
    // a fixed idle.
    waitUntil("the logout dialog", () -> Fragments.find(sidebar.getChildFragmentManager(), CustomDialogFragment.class) != null);
  }
}
