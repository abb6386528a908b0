/*
 * Keeps the app's current country and language in one process-wide instance, restored from
 * preferences when it is built and changed through setCountry. The constructor tries a stored
 * override entry first, falls back to the stored country detail, and only if neither gave a valid
 * country takes the entry at the stored config's index. setCountry updates the in-memory country
 * at once, then writes preferences, push registration, user properties and ad settings on an I/O
 * thread. While an override is active, whether loaded at startup or set by a persisted selection,
 * temporary selections are refused.
 */
package app.country;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import app.country.CountryKeys.CountryPrefKeys;
import app.country.CountryKeys.CountryPrefKeys.CountryPrefNames;
import app.country.model.CountryConfig;
import app.country.model.CountryInfo;
import app.constants.LocaleConfig;
import app.prefs.PrefsUtil;
import app.util.DeviceInfo;
import app.util2.DeviceUtil;
import app.util2.ValidationUtil;
import app.rx.AppSchedulers;
import ad.manager.AdConfigManager;
import app.push.register.PushRegister;
import push.event.PushEvent;
import app.core.context.AppHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public class CountryHelper {
  public static final String TAG = "CountryHelper";

  /* The countries that we currently support. */
  private CountryConfig countryConfig;
  /**
   * Null until a valid country is restored or set; the code and language getters then return empty
   * strings.
   */
  private CountryInfo currentCountry;
  /**
   * Set when a valid override entry is loaded or a selection is made with persist true; while set,
   * setCountry with persist false returns false without changing anything.
   */
  private boolean backDoorActive = false;

  /**
   * Volatile so that the double-checked locking in getInstance never hands another thread a partly
   * built instance.
   */
  private static volatile CountryHelper instance;

  /**
   * The next getInstance call builds a fresh instance, which reads every preference entry again.
   */
  public static void reset() {
    instance = null;
  }

  public static CountryHelper getInstance() {
    if (instance == null) {
      synchronized (CountryHelper.class) {
        if (instance == null) {
          instance = new CountryHelper();
        }
      }
    }

    return instance;
  }

  public CountryHelper() {
    String sp_country_back_door = PrefsUtil.getString(CountryPrefKeys.COUNTRY, CountryPrefNames.BACK_DOOR, "");
    // When the override entry is non-empty, the country-detail entry is never read, even if the
    // override turns out invalid.
    if (!TextUtils.isEmpty(sp_country_back_door)) {
      try {
        final CountryInfo info = JSON.parseObject(sp_country_back_door, CountryInfo.class);
        // An override that parses but is invalid leaves currentCountry null and the entry in
        // place; only a parse error clears it.
        if (info.isValid()) {
          currentCountry = info;
          backDoorActive = true;
        }
      } catch (JSONException e) {
        // Clearing the malformed entry lets the next construction fall through to the
        // country-detail entry.
        PrefsUtil.putString(CountryPrefKeys.COUNTRY, CountryPrefNames.BACK_DOOR, "");
      }
    } else {
      String country_json = PrefsUtil.getString(CountryPrefKeys.COUNTRY, CountryPrefNames.COUNTRY_DETAIL, "");
      if (!TextUtils.isEmpty(country_json)) {
        try {
          final CountryInfo info = JSON.parseObject(country_json, CountryInfo.class);
          if (info.isValid()) {
            currentCountry = info;
          }
        } catch (JSONException e) {
          PrefsUtil.putString(CountryPrefKeys.COUNTRY, CountryPrefNames.COUNTRY_DETAIL, "");
        }
      }
    }

    // The config is read whichever country source won, since it also supplies the country list.
    String countryChannelsJson = PrefsUtil.getString(CountryPrefKeys.COUNTRY, CountryPrefNames.COUNTRY_CONFIG, "");
    if (!TextUtils.isEmpty(countryChannelsJson)) {
      try {
        final CountryConfig config = JSON.parseObject(countryChannelsJson, CountryConfig.class);

        if (isValidConfig(config)) {
          countryConfig = config;
          // Fallback applies only when no stored country was usable, and the index must lie in [0,
          // size): with 3 channels, index 2 picks the third, while 3 or -1 leaves the country
          // null.
          if (ValidationUtil.isCollectionNotEmpty(countryConfig.countryChannels) && currentCountry == null) {
            if (countryConfig.currentCountryIndex > -1 && countryConfig.currentCountryIndex < countryConfig.countryChannels.size()) {
              currentCountry = countryConfig.countryChannels.get(countryConfig.currentCountryIndex);
            }
          }
        }
      } catch (JSONException e) {
        PrefsUtil.putString(CountryPrefKeys.COUNTRY, CountryPrefNames.COUNTRY_CONFIG, "");
      }
    }


  }

  /**
   * Null config or empty list gives false; otherwise true only if every channel is valid. The loop
   * stops at the first invalid one, so for [valid, invalid, valid] it ends at i = 2 and returns
   * false.
   */
  public static boolean isValidConfig(@Nullable CountryConfig config) {
    if (config != null && !ValidationUtil.isCollectionEmpty(config.countryChannels)) {
      boolean flag = true;
      int i = 0;
      while (i < config.countryChannels.size() && flag) {
        flag = config.countryChannels.get(i).isValid();
        i++;
      }
      return flag;
    }

    return false;
  }

  public List<CountryInfo> getCountryList() {
    // Returns the config's own list object, or null rather than an empty list when there is no
    // usable config.
    return countryConfig != null && ValidationUtil.isCollectionNotEmpty(countryConfig.countryChannels) ? countryConfig.countryChannels : null;
  }

  @Nullable
  public CountryInfo getCurrentCountry() {
    return this.currentCountry;
  }

  @NonNull
  public String getCountryCode() {
    return this.currentCountry != null ? this.currentCountry.countryCode : "";
  }

  @NonNull
  public String getLanguageCode() {
    return this.currentCountry != null ? this.currentCountry.language : "";
  }

  @NonNull
  public java.util.Locale getLocale(String languageCode) {
    if (TextUtils.isEmpty(languageCode)) {
      return DeviceUtil.getLocale();
    } else {
      java.util.Locale locale;
      switch (languageCode) {
        case "ar":
          locale = LocaleConfig.LocaleConstants.ARABIC_LOCALE;
          break;
        case "fr":
          locale = LocaleConfig.LocaleConstants.FRENCH_LOCALE;
          break;
        default:
          locale = LocaleConfig.LocaleConstants.ENGLISH_LOCALE;
          break;
      }

      return locale;
    }
  }

  @NonNull
  public java.lang.String getPolicyUrl(@Nullable Locale locale) {
    String policyUrl = "http://support.policyhost.example/policy/en.html";
    if (locale != null) {
      if (LocaleConfig.LocaleConstants.ARABIC_LOCALE.getLanguage().equals(locale.getLanguage())) {
        policyUrl = "http://support.policyhost.example/policy/ar.html";
      } else if (LocaleConfig.LocaleConstants.FRENCH_LOCALE.getLanguage().equals(locale.getLanguage())) {
        policyUrl = "http://support.policyhost.example/policy/fr.html";
      }
    }
    return policyUrl;
  }

  /**
   * Persisted selection: it also sets the override flag and stores the country as the override
   * entry.
   */
  public boolean selectCountry(@NonNull CountryInfo country) {
    return this.setCountry(country, true);
  }

  public boolean selectCountryTemporarily(@NonNull CountryInfo country) {
    return this.setCountry(country, false);
  }

  public boolean setCountry(@NonNull final CountryInfo country, final boolean persist) {
    if (backDoorActive && !persist) {
      return false;
    }

    // The flag is set before the equality check, so a persisted selection of the current country
    // still blocks later temporary selections, even though it returns false.
    if (persist) {
      backDoorActive = true;
    }
    // Countries match on code and language only; a match returns false and starts no background
    // work.
    if (currentCountry != null && TextUtils.equals(currentCountry.countryCode, country.countryCode)
        && TextUtils.equals(currentCountry.language, country.language)) {
      return false;
    }
    currentCountry = country;

    // Persist and propagate the new country in the background
    Observable.just(true)
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            PrefsUtil.putString(CountryPrefKeys.COUNTRY, CountryPrefNames.COUNTRY_DETAIL, JSON.toJSONString(currentCountry));
            PushRegister.register(null, PushEvent.CHANGE_COUNTRY).subscribe();
            DeviceInfo.setUserProperties(AppHolder.getAppContext());
            AdConfigManager.getInstance().getConfig().setCountryCode(currentCountry.countryCode);
            AdConfigManager.getInstance().getConfig().setLanguage(currentCountry.language);
            if (persist) {
              PrefsUtil.putString(CountryPrefKeys.COUNTRY, CountryPrefNames.BACK_DOOR, JSON.toJSONString(country));
            }
          }
        }).subscribeOn(AppSchedulers.io()).subscribe();

    // True means the in-memory country changed; the preference and ad writes may not have finished
    // yet.
    return true;
  }

  public boolean selectLanguage(@Nullable String language) {
    // Needs a current country for its code; goes through the temporary path, so it fails while an
    // override is active.
    return selectCountryByCodes(currentCountry.countryCode, language);
  }

  public boolean selectCountryByCodes(@Nullable String countryCode, @Nullable String language) {
    boolean ok = false;
    // A null or empty code or language returns false and leaves the current country untouched; the
    // built country carries only these two fields.
    if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(language)) {
      CountryInfo info = new CountryInfo();
      info.language = language;
      info.countryCode = countryCode;
      ok = selectCountryTemporarily(info);
    }
    return ok;
  }
}
