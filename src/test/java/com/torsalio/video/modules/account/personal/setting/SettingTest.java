/*
 * A Robolectric test that drives the settings screen for a signed-in user. It checks each switch
 * against its stored preference and each row against the intent the row starts. The tap helper
 * clicks a view, idles the main looper for 100 ms and returns the next started intent, so each row
 * check reads the intent its own click produced. The country row passes through a confirmation
 * dialog and a picker started for a result. Results are fed back by hand, first a cancel and then
 * a real pick from a second picker, and the test checks that the country code follows each one.
 * The test ends by checking that log out shows a dialog.
 */
package com.torsalio.video.modules.account.personal.setting;

import static app.main.me.MeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.personal.socialaccount.SocialAccountActivity;
import com.torsalio.video.modules.country.country.CountryActivity;
import com.torsalio.video.modules.home.me.storage.StorageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import ad.manager.AdConfigManager;
import ad.manager.AdRequestConfig;
import app.account.data.model.Account2;
import app.country.CountryHelper;
import app.country.data.CountryRepository;
import app.main.me.MeTestSupport;
import app.prefs.PrefsUtil;
import app.testing.Fragments;
import app.ui.dialog2.CustomDialogFragment;

/** U14: the settings screen's switches change their prefs, and its rows open their targets (the country row through the picker). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
  /**
   * Name of the preferences file that every key below is written to and read from through
   * PrefsUtil.
   */
  private static final String PREFS = "eagle_SharedPreferences_file";

  private SettingActivity activity;

  /**
   * Advances the main looper's clock by ms, running every task that falls due within that time.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Returns null when the click started no activity, so callers that chain getComponent expect a
   * start.
   */
  private Intent tap(int id) {
    activity.findViewById(id).performClick();
    idle(100);
    return shadowOf(activity).getNextStartedActivity();
  }

  private boolean dialogShown() {
    return Fragments.find(activity.getSupportFragmentManager(), CustomDialogFragment.class) != null;
  }

  /**
   * Each call taps the row, confirms with the dialog's positive button, checks that the pending
   * result request targets the country picker, and returns that request.
   */
  private ShadowActivity.IntentForResult openCountryPicker() throws Exception {
    Thread.sleep(700);   // the row takes one tap in 600 ms (of System.nanoTime)
    tap(R.id.account_setting_country_language_select_rl);
    waitUntil("the country confirmation", this::dialogShown);
    Fragments.find(activity.getSupportFragmentManager(), CustomDialogFragment.class).getView()
        .findViewById(R.id.positive_btn).performClick();
    idle(100);
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(CountryActivity.class.getName(), request.intent.getComponent().getClassName());
    return request;
  }

  @Test
  public void switchesChangePrefsAndRowsOpenTargets() throws Exception {
    MeTestSupport.device();
    MeTestSupport.installBrowserAndStore();
    Account2 me = MeTestSupport.login("settings");
    // The ticket section shows only for users the lucky feature picked.
    PrefsUtil.putBoolean(PREFS, "float_lucuky_isuserval", true);
    activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    // Extra idle time lets tasks posted during setup run before the first view is checked.
    idle(300);

    assertEquals(View.VISIBLE, activity.findViewById(R.id.account_setting_log_out).getVisibility());
    assertEquals(me.profile.velvirioId,
        ((TextView) activity.findViewById(R.id.account_setting_velvirio_id)).getText().toString());

    SwitchCompat instant = activity.findViewById(R.id.account_setting_switch_instant_view);
    assertFalse(instant.isChecked());
    tap(R.id.account_setting_switch_instant_view_rl);
    assertTrue(instant.isChecked());
    // Checking the switch stores 1 under its key; the default of 0 makes a missing key fail the
    // check.
    assertEquals(1, PrefsUtil.getInt(PREFS, "instant_view_sync_type", 0));

    assertEquals(View.VISIBLE, activity.findViewById(R.id.ticket_setting_ll).getVisibility());
    // Each pair holds a row and its switch; keys below lines up with them by index.
    int[][] tickets = {
        {R.id.ticket_receive_pop_rl, R.id.ticket_receive_pop_switch_view},
        {R.id.ticket_receive_notification_rl, R.id.ticket_receive_notification_switch_view},
        {R.id.ticket_receive_float_rl, R.id.ticket_receive_float_switch_view},
        {R.id.ticket_receive_timer_rl, R.id.ticket_receive_timer_switch_view}};
    String[] keys = {"ticket_pop_sync_type", "ticket_notification_sync_type", "ticket_float_sync_type",
        "ticket_timer_sync_type"};
    for (int i = 0; i < tickets.length; i++) {
      SwitchCompat ticket = activity.findViewById(tickets[i][1]);
      assertTrue(keys[i], ticket.isChecked());
      tap(tickets[i][0]);
      assertFalse(keys[i], ticket.isChecked());
      // The default passed is true, so a missing key would fail this check just as a stored true
      // would.
      assertFalse(keys[i], PrefsUtil.getBoolean(PREFS, keys[i], true));
    }
    // With this flag set, turning the float switch back on must also reset the flag to false.
    PrefsUtil.putBoolean(PREFS, "float_lucky_desk_close", true);
    tap(R.id.ticket_receive_float_rl);
    assertTrue(PrefsUtil.getBoolean(PREFS, "ticket_float_sync_type", false));
    assertFalse(PrefsUtil.getBoolean(PREFS, "float_lucky_desk_close", true));

    assertEquals(SocialAccountActivity.class.getName(), tap(R.id.account_setting_social_rl).getComponent().getClassName());
    assertEquals(StorageActivity.class.getName(), tap(R.id.account_setting_manager_storage).getComponent().getClassName());
    assertEquals("market://details?id=com.torsalio.video", tap(R.id.account_setting_check_update_rl).getDataString());
    assertEquals("http://support.policyhost.example/policy/en.html", tap(R.id.account_setting_privacy_policy).getDataString());
    // The partner row shows only where the country config offers it.
    if (activity.findViewById(R.id.account_setting_be_our_content_partner).getVisibility() == View.VISIBLE) {
      assertEquals("https://cp.newsportal.example", tap(R.id.account_setting_be_our_content_partner).getDataString());
    }
    // The terms row carries the page address URL-encoded as a query parameter of the app's own
    // browser link.
    Intent terms = tap(R.id.account_setting_terms_of_service);
    assertEquals("evderen://com.torsalio.video/browser?url=https%3A%2F%2Fwww.newsportal.example%2Fterms",
        terms.getDataString());
    View facebook = activity.findViewById(R.id.account_setting_like_us_on_facebook);
    if (facebook.getVisibility() == View.VISIBLE) {
      facebook.performClick();
      idle(100);
      assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
    // The check-update row answers a long press with the About screen.
    activity.findViewById(0x7f090046).performLongClick();
    assertEquals(AboutIDActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // country/language: OK opens the picker; back without a pick changes nothing, a pick becomes the country
    AdConfigManager.getInstance().setConfig(new AdRequestConfig.Builder().setCountryCode("").build());   // as the splash does
    // The cancelled pick below must leave this baseline code unchanged.
    String country = CountryHelper.getInstance().getCountryCode();
    shadowOf(activity).receiveResult(openCountryPicker().intent, Activity.RESULT_CANCELED, null);
    assertEquals(country, CountryHelper.getInstance().getCountryCode());
    ShadowActivity.IntentForResult request = openCountryPicker();
    // The picker is built from the request intent, just as the system would start it.
    CountryActivity picker = Robolectric.buildActivity(CountryActivity.class, request.intent).setup().get();
    RecyclerView list = picker.findViewById(R.id.recycler_view);
    // The server's list holds five countries.
    waitUntil("the server's countries", () -> list.getAdapter().getItemCount() == 5);
    // Measuring and laying out the list gives it a 1080 by 4000 area so that it binds view
    // holders; without a layout pass, findViewHolderForAdapterPosition returns null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    list.findViewHolderForAdapterPosition(2).itemView.performClick();   // Kenya
    idle(100);
    // The picker's own result code is handed back as though the system had delivered it.
    shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
    assertEquals("KE", CountryHelper.getInstance().getCountryCode());
    // The ad config is updated asynchronously, so it is polled rather than read at once.
    waitUntil("the ad config", () -> "KE".equals(AdConfigManager.getInstance().getConfig().getCountryCode()));
    // The country repository must also report the picked country.
    assertEquals("KE", new CountryRepository().getLocationCountry("", "").blockingFirst().countryCode);

    tap(R.id.account_setting_log_out);
    waitUntil("the logout dialog", this::dialogShown);
  }
}
