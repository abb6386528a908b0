/*
 * Launch screen that first configures the ad SDK with app, device, country and language details.
 * If the device is online, it initialises AdManager; on success it preloads app-start ads and
 * shows a splash ad, but only if the manager was already ready and splash entries were stored
 * before initialisation. onResume moves to MainActivity and finishes, either at once when there is
 * no splashView or once that view reports ready; removeSplashView also moves on. Back presses call
 * onStateNotSaved instead of super, so back does not close this screen.
 */
package com.torsalio.video.modules.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.net.helper.OldReportApiHelper;

import ad.manager.AdConfigManager;
import ad.manager.AdRequestConfig;
import app.ad.AdManager;
import app.ad.AdManagerCallback;
import app.ad.prefs.SplashAdPrefs;
import app.ad.type.EventType;
import app.country.CountryHelper;
import app.util.DeviceInfo;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import app.util2.ValidationUtil;

public class SplashActivity extends BaseActivity {
    public static final String TAG = "SplashActivity";

    @Override
    public boolean enableSplashAd() {
        // Returns false; this screen shows its own splash ad through proceedToNextStep after
        // AdManager initialisation.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public String getCurrentPageSource() {
        return "splash_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "A0";
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Super is deliberately not called, so the default back handling never finishes the
        // splash.
        onStateNotSaved();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startInitialization();
    }

    public void startInitialization() {
        initAdSdk();
    }

    private void initAdSdk(){
        //初始化广告SDK
        AdRequestConfig adRequestConfig = new AdRequestConfig.Builder()
                .setAppId(DeviceInfo.getPackageName())
                .setUserId(DeviceInfo.getUuid())
                .setVersionName(DeviceInfo.getVersionName())
                .setVersionCode(0)
                .setDebug(false)
                .setChannel(DeviceInfo.getChannel())
                .setAndroidId(DeviceInfo.getAndroidId())
                .setImei(DeviceInfo.getImei())
                .setOsVersion(DeviceInfo.getOsVersion())
                .setCountryCode(CountryHelper.getInstance().getCountryCode())
                .setLanguage(CountryHelper.getInstance().getLanguageCode())
                .setAppInfo("evderen", "com.torsalio.video", "customtab")
                .setReportHelper(OldReportApiHelper.instance())
                .setDeviceModel(DeviceUtil.getModel()).build();
        // The SDK config is set before the network check, so offline launches still have it.
        AdConfigManager.getInstance().setConfig(adRequestConfig);

        if (!NetworkUtil.isNetworkConnected()) {
            // Offline, no ad initialisation happens, and leaving the screen relies only on
            // onResume.
            return;
        }

        //对于无缓存判断是否准备好
        final boolean shouldJump = AdManager.getInstance().isReady() && SplashAdPrefs.getSplashBeanSize() != 0;

        //初始化
        AdManager.getInstance().initialize(new AdManagerCallback() {
            @Override
            public void onSuccess() {
                // Preloading happens on every successful initialisation, even when no splash ad is
                // shown.
                AdManager.getInstance().preloadByType(EventType.APP_START);
                if (shouldJump) {
                    proceedToNextStep(SplashActivity.this);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void navigateToMain() {
        // Finishing removes the splash from the back stack, so back from MainActivity won't return
        // here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the splash view exists but isn't ready, nothing happens here, and removeSplashView is
        // what moves on later.
        if (splashView != null) {
            if (splashView.isReady()) {
                navigateToMain();
            }
        }else {
            navigateToMain();
        }
    }

    @Override
    public void removeSplashView() {
        navigateToMain();
    }

    public static void proceedToNextStep(SplashActivity splashActivity) {
        splashActivity.showSplashAd();
    }

    @Override
    public void parseTraceSources(Intent intent) {
        super.parseTraceSources(intent);
        // Only an app source of "other" is refined: a launch intent whose categories include
        // LAUNCHER is recorded as "launcher", for example when the app is opened from the home
        // screen icon.
        if (TextUtils.equals(traceData.getAppSource(), "other") && intent != null) {
            if (ValidationUtil.isCollectionNotEmpty(intent.getCategories()) &&
                    intent.getCategories().contains("android.intent.category.LAUNCHER")) {
                traceData.setAppSource("launcher");
            }
        }
    }
}
