/*
 * Backs the country picker: holds the list result in LiveData, builds rows from either the
 * repository or the stored config, and marks the row matching the stored profile as selected.
 * fetchCountries replaces the result, then posts success or error from the repository call;
 * selectItem moves the selection within the loaded rows and posts the same list again. The profile
 * is read once in the constructor and reused for every build.
 */
package app.country.ui;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import app.country.CountryHelper;
import app.country.CountryKeys.CountryPrefKeys;
import app.country.CountryKeys.CountryPrefKeys.CountryPrefNames;
import app.country.data.CountryRepository;
import app.country.model.CountryConfig;
import app.country.model.CountryInfo;
import app.country.model.CountryListItem;
import app.api.result.EvderenResult;
import app.api.result.ResultFactory;
import app.lazy.DialogSourceViewModel;
import app.prefs.PrefsUtil;
import app.trace.source.SourceBean;
import app.util2.ValidationUtil;
import app.rx.AppSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CountryListViewModel extends DialogSourceViewModel {

  /**
   * Result wrapper whose state field drives fetchCountries and selectItem, per the comments there.
   */
  private MutableLiveData<EvderenResult<List<CountryListItem>>> countries = new MutableLiveData<>();
  private final CountryRepository repository = new CountryRepository();
  private CountryInfo profile;

  public CountryListViewModel(@NonNull Application application, @NonNull SourceBean sourceBean, @NonNull com.trello.rxlifecycle3.LifecycleProvider<com.trello.rxlifecycle3.android.ActivityEvent> lifecycleProvider) {
    super(application, sourceBean, lifecycleProvider);
    String profileJson = PrefsUtil.getString(CountryPrefKeys.COUNTRY, CountryPrefNames.COUNTRY_PROFILE, "");
    try {
      // Any parse exception is swallowed, leaving profile null, so no row is marked selected from
      // it.
      profile = JSON.parseObject(profileJson, CountryInfo.class);
    } catch (Exception e) {
    }
  }

  @NonNull
  private List<CountryListItem> buildItems(@Nullable List<CountryInfo> contries, @Nullable CountryInfo profile) {
    ArrayList items = new ArrayList<>();
    if (ValidationUtil.isCollectionNotEmpty(contries)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        contries.sort(new Comparator<CountryInfo>() {
          @Override
          public int compare(CountryInfo o1, CountryInfo o2) {
            String name1 = o1.countryName == null ? "" : o1.countryName;
            String name2 = o2.countryName == null ? "" : o2.countryName;
            return name1.compareTo(name2);
          }
        });
      }

      String selectedCountryCode = profile == null ? "" : profile.countryCode;
      String selectedLanguageCode = profile == null ? "" : profile.language;
      CountryListItem item;

      for (CountryInfo country : contries) {
        item = new CountryListItem();
        item.country = country;
        if (TextUtils.equals(selectedCountryCode, country.countryCode)
            && TextUtils.equals(selectedLanguageCode, country.language)) {
          item.selected = true;
        }

        items.add(item);
      }
    }

    return items;
  }

  public LiveData<EvderenResult<List<CountryListItem>>> getCountries() {
    return countries;
  }

  /**
   * Synchronous and independent of the LiveData: returns an empty list when the stored config is
   * missing, invalid or malformed, and a malformed entry is also cleared.
   */
  public List<CountryListItem> loadCountryItems() {
    List<CountryListItem> items = new ArrayList<>();
    String countryInfoJsons = PrefsUtil.getString(CountryPrefKeys.COUNTRY, CountryPrefNames.COUNTRY_CONFIG, "");

    if (!TextUtils.isEmpty(countryInfoJsons)) {
      try {
        final CountryConfig config = JSON.parseObject(countryInfoJsons, CountryConfig.class);
        if (CountryHelper.isValidConfig(config)) {
          items.addAll(CountryListViewModel.this.buildItems(config.countryChannels, profile));
        }
      } catch (JSONException e) {
        PrefsUtil.putString(CountryPrefKeys.COUNTRY, CountryPrefKeys.CountryPrefNames.COUNTRY_CONFIG, "");
      }
    }

    return items;
  }

  public void fetchCountries() {
    // State 1: a request is already in progress
    if (countries.getValue() != null && countries.getValue().state == 1) {
      return;
    }

    // Replaces any earlier list or error before the new request starts.
    countries.postValue(ResultFactory.<List<CountryListItem>>empty());

    // The subscription is kept in disposables, and results are observed on the main thread.
    disposables.add(
        repository
            .getCountryChannelList()
            .observeOn(AppSchedulers.mainThread())
            .subscribe(
                new Consumer<List<CountryInfo>>() {
                  @Override
                  public void accept(List<CountryInfo> contries) throws Exception {
                    List<CountryListItem> items = CountryListViewModel.this.buildItems(contries, profile);
                    // successNullable is used since buildItems always returns a list, possibly
                    // empty.
                    countries.postValue(ResultFactory.<List<CountryListItem>>successNullable(items));
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    countries.postValue(
                        ResultFactory.<List<CountryListItem>>error(
                            "can not get country list " + throwable.getMessage()
                        )
                    );
                  }
                }
            )
    );
  }

  /**
   * Rows are matched by reference, so the item must come from the loaded list; a foreign item
   * clears every selection and selects none. Nothing is persisted here.
   */
  public void selectItem(CountryListItem item) {
    if (item == null) {
      return;
    }

    // State 2: the list has been loaded
    if (countries.getValue() != null && countries.getValue().state == 2) {
      List<CountryListItem> items = countries.getValue().data;
      for (CountryListItem item1 : items) {
        if (item1 != null) {
          if (item1 != item && item1.selected) {
            item1.selected = false;
          }
          if (item1 == item) {
            item1.selected = true;
          }
        }
      }
      // Posts the same list object back so observers are notified of the changed selected flags.
      countries.postValue(countries.getValue());
    }
  }
}
