/*
 * Builds the picker from a data binding on the content view's first child, a MultiTypeAdapter with
 * one item binder, and a CountryListViewModel. onCreate fills the list at once from
 * loadCountryItems, then observes getCountries before calling fetchCountries, so the server's
 * answer replaces the list when it arrives. choose records the pick in the view model and in
 * preferences as JSON before setting the result and finishing.
 */
package com.torsalio.video.modules.country.country;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;

import app.country.CountryKeys.CountryPrefKeys;
import app.country.model.CountryListItem;
import app.country.ui.CountryItemBinder;
import app.country.ui.CountryListViewModel;
import app.prefs.PrefsUtil;
import app.trace.source.SourceBean;
import app.ui.binding.CountryActivityBinding;
import ui.recycler.EmptyItemListener;
import ui.recycler.MultiTypeAdapter;

/**
 * The country picker, started for a result: it lists the country channels (the cached config
 * first, then the server's list) with the current one checked. A tap stores the chosen country as
 * the country profile and returns result code 1; back returns without a choice.
 */
public class CountryActivity extends BaseActivity {

    /**
     * Set by choose after a pick. A back press leaves the activity's default result,
     * RESULT_CANCELED.
     */
    public static final int RESULT_COUNTRY_SELECTED = 1;

    private CountryListViewModel viewModel;
    private MultiTypeAdapter<CountryListItem> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.country_activity;
    }

    @Override
    public String getCurrentPageSource() {
        return SourceBean.PageSourceName.COUNTRY_SELECT_PG;
    }

    @Override
    public String getCurrentRouteSource() {
        return "D9";
    }

    @Override
    public boolean enableSplashAd() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the layout already in place, the first child of the content view, instead of
        // inflating a new one.
        CountryActivityBinding binding = CountryActivityBinding.bind(getContentView(this).getChildAt(0));
        binding.toolbar.toolbar.setTitle("Country");
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation takes the same path as the back button, so it also
                // leaves the result unset.
                onBackPressed();
            }
        });

        viewModel = new CountryListViewModel(getApplication(), traceData, this);
        adapter = new MultiTypeAdapter<CountryListItem>(this)
                .registerBinder(0, new CountryItemBinder())
                .setItemListener(new EmptyItemListener<CountryListItem>() {
                    @Override
                    public void onItemClick(int position, @Nullable CountryListItem item) {
                        // Every row click goes through choose, which ignores rows without a
                        // country.
                        choose(item);
                    }
                });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // The cached list shows at once, before any request is made.
        adapter.updateItems(viewModel.loadCountryItems());
        // State 2 is a loaded list; a failed request keeps the cached one.
        viewModel.getCountries().observe(this, result -> {
            if (result != null && result.state == 2 && result.data != null) {
                adapter.updateItems(result.data);
            }
        });
        // The request starts only after the observer above is registered, so its answer is
        // observed.
        viewModel.fetchCountries();
    }

    private void choose(@Nullable CountryListItem item) {
        if (item == null || item.country == null) {
            // A row without a country does nothing and keeps the picker open.
            return;
        }
        viewModel.selectItem(item);
        // Stored as the fastjson text of the country object under the country profile key.
        PrefsUtil.putString(CountryPrefKeys.COUNTRY, CountryPrefKeys.CountryPrefNames.COUNTRY_PROFILE,
                JSON.toJSONString(item.country));
        // The result carries no data Intent, so the choice travels only through the preference
        // written above.
        setResult(RESULT_COUNTRY_SELECTED);
        finish();
    }
}
