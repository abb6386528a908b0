/*
 * Tests for the country choice held by the static CountryHelper, its prefs and the ad SDK's
 * request config. The first test goes from About's change-country button to CountryActivity and
 * picks the second of five server countries. It hands the result back to About and checks that
 * CountryHelper holds GH/en and that the backend locates the device as GH. The second test
 * auto-detects through MainViewModel, then shows that a manual selectCountry blocks later
 * automatic selectCountryByCodes calls, even after a reset. The third shows that re-picking the
 * current country manually still locks it.
 */
package app.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.personal.setting.AboutIDActivity;
import com.torsalio.video.modules.country.country.CountryActivity;
import com.torsalio.video.modules.home.MainViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import ad.manager.AdConfigManager;
import ad.manager.AdRequestConfig;
import app.country.CountryKeys.CountryPrefKeys;
import app.country.data.CountryRepository;
import app.country.model.CountryInfo;
import app.prefs.PrefsUtil;
import app.testing.LooperWait;
import app.trace.source.SourceBean;
import backend.BackendServer;

/** U19 (About → country picker → later requests) and U25 (auto-detected country vs a manual choice). */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {

  @Before
  public void setUp() {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
        "c0un7ry0de71ce01");
    // The helper is a static singleton; prefs are fresh per test, so let it re-read them.
    CountryHelper.reset();
    // As the splash does: the ad SDK's request config, which a country change updates.
    AdConfigManager.getInstance().setConfig(new AdRequestConfig.Builder().setCountryCode("").build());
  }

  static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
    // Polls through LooperWait.until until condition holds; what labels the wait.
    LooperWait.until(what, 500, 20, 20, condition);
  }

  @Test
  public void aboutChangeCountryPicksFromServerListAndLaterRequestsCarryIt() throws Exception {
    AboutIDActivity about = Robolectric.buildActivity(AboutIDActivity.class).setup().get();
    String ids = ((TextView) about.findViewById(R.id.about_id_text)).getText().toString();
    // About shows the ANDROID_ID upper-cased: c0un7ry0de71ce01 from setUp appears as
    // C0UN7RY0DE71CE01.
    assertTrue(ids, ids.contains("ANDROID_ID: C0UN7RY0DE71CE01"));

    about.findViewById(R.id.change_country).performClick();
    ShadowActivity.IntentForResult request = shadowOf(about).getNextStartedActivityForResult();
    assertEquals(CountryActivity.class.getName(), request.intent.getComponent().getClassName());
    // The picker is started for a result, with About's own request code.
    assertEquals(AboutIDActivity.REQUEST_CODE_COUNTRY, request.requestCode);

    final CountryActivity picker = Robolectric.buildActivity(CountryActivity.class, request.intent).setup().get();
    final RecyclerView list = picker.findViewById(R.id.recycler_view);
    // The list fills from the server's answer, so the test waits for all five countries.
    waitUntil("the server's countries", () -> list.getAdapter().getItemCount() == 5);
    // RecyclerView creates view holders only during layout; measuring and laying it out at 1080 by
    // 4000 binds every row, so findViewHolderForAdapterPosition does not return null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    // Sorted by name: Egypt, Ghana, Kenya, Morocco, Nigeria.
    TextView egypt = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_language);
    assertEquals("العربية", egypt.getText().toString());
    // Position 1 in the sorted list is Ghana; clicking it finishes the picker with
    // RESULT_COUNTRY_SELECTED.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(picker.isFinishing());
    assertEquals(CountryActivity.RESULT_COUNTRY_SELECTED, shadowOf(picker).getResultCode());

    // Hands the picker's result code back to About with no data intent.
    shadowOf(about).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
    assertEquals("GH", CountryHelper.getInstance().getCountryCode());
    assertEquals("en", CountryHelper.getInstance().getLanguageCode());
    // The server locates a device by the country header every request carries.
    CountryInfo located = new CountryRepository().getLocationCountry("", "").blockingFirst();
    assertEquals("GH", located.countryCode);
  }

  @Test
  public void autoDetectSetsCountryUntilManualChoiceBlocksIt() throws Exception {
    // After reset() in setUp, no country is stored.
    assertEquals("", CountryHelper.getInstance().getCountryCode());
    MainViewModel main = new MainViewModel(new SourceBean());
    main.loadCountryLanguage();
    // No country yet: the server answers its default one.
    waitUntil("the detected country", () -> "NG".equals(CountryHelper.getInstance().getCountryCode()));
    // The detected country also reaches the ad SDK's request config, which setUp left empty.
    waitUntil("the ad config", () -> "NG".equals(AdConfigManager.getInstance().getConfig().getCountryCode()));
    // The detected country is stored as JSON under COUNTRY_DETAIL.
    assertTrue(PrefsUtil.getString(CountryPrefKeys.COUNTRY, CountryPrefKeys.CountryPrefNames.COUNTRY_DETAIL, "")
        .contains("\"NG\""));
    // Without a manual choice, a later automatic change still applies.
    assertTrue(CountryHelper.getInstance().selectCountryByCodes("EG", "ar"));
    assertEquals("EG", CountryHelper.getInstance().getCountryCode());

    CountryInfo kenya = new CountryInfo();
    kenya.countryCode = "KE";
    kenya.language = "en";
    assertTrue(CountryHelper.getInstance().selectCountry(kenya));
    // A manual selection writes the BACK_DOOR pref; the test waits for it before checking that it
    // blocks.
    waitUntil("the back door pref", () -> !PrefsUtil.getString(CountryPrefKeys.COUNTRY,
        CountryPrefKeys.CountryPrefNames.BACK_DOOR, "").isEmpty());
    // With a manual choice stored, an automatic selection is refused (false) and leaves KE in
    // place.
    assertFalse(CountryHelper.getInstance().selectCountryByCodes("EG", "ar"));
    assertEquals("KE", CountryHelper.getInstance().getCountryCode());
    waitUntil("the ad config", () -> "KE".equals(AdConfigManager.getInstance().getConfig().getCountryCode()));

    // After a restart the manual choice wins over the stored detected one and still blocks.
    CountryHelper.reset();
    assertEquals("KE", CountryHelper.getInstance().getCountryCode());
    assertFalse(CountryHelper.getInstance().selectCountryByCodes("NG", "en"));
    assertEquals("KE", CountryHelper.getInstance().getCountryCode());
  }

  @Test
  public void reselectingTheCurrentCountryManuallyStillLocksIt() {
    assertTrue(CountryHelper.getInstance().selectCountryByCodes("MA", "fr"));
    CountryInfo morocco = new CountryInfo();
    morocco.countryCode = "MA";
    morocco.language = "fr";
    // selectCountry answers false because MA/fr is already current, yet it still records the
    // manual lock, as the refused NG/en call below shows.
    assertFalse(CountryHelper.getInstance().selectCountry(morocco));
    assertFalse(CountryHelper.getInstance().selectCountryByCodes("NG", "en"));
    assertEquals("MA", CountryHelper.getInstance().getCountryCode());
  }
}
