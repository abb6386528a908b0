/*
 * Shared base for per-placement Google Mobile Ads loaders. Construction resolves the placement's
 * ad unit id from the ad config, starts SDK initialization if it has not finished, then calls
 * createLoader so subclasses can build request objects with that id. Two static flags, shared by
 * every instance, record whether initialization is done or in progress, so only the first caller
 * starts it. Results go to a single replaceable listener, which subclasses call from their SDK
 * callbacks.
 */
package app.ads.loader.admob;

import app.ad.type.EventType;
import app.ad.type.PageType;
import app.ads.listener.AdLoadListener;
import ad.manager.AdConfigManager;
import app.ads.stats.AdStatsReporter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/*
 * 插屏广告通过 InterstitialAd.load 请求，原生广告通过 AdLoader 请求
 * 全局变量 sdkInitialized 标记 MobileAds SDK 是否已初始化
*/
public abstract class AdmobLoader {

    public static final String TAG = new StringBuilder().append("ad@").append(AdmobLoader.class.getSimpleName()).toString();

    /**
     * These flags are static, so every loader of every placement sees the same state. initSdk sets
     * sdkInitializing before calling the SDK and swaps it for sdkInitialized on completion.
     */
    public static boolean sdkInitialized = false;
    public static boolean sdkInitializing = false;

    public AdLoader adLoader;
    public AdLoadListener listener;
    public PageType placement;
    public String adUnitId;

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void setSdkInitialized(boolean sdkInitialized) {
        AdmobLoader.sdkInitialized = sdkInitialized;
    }

    public AdLoadListener getListener() {
        return listener;
    }

    // 初始化 AdmobLoader
    public AdmobLoader(@NonNull PageType placement) {
        this.placement = placement;
        this.adUnitId = resolveAdUnitId(placement);
        if (!isSdkInitialized()) {
            initSdk();
        }
        createLoader();
    }

    public static void initSdk() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                // Initialize the Google Mobile Ads SDK
                if (isSdkInitialized()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    // Another call has already started initialization, so this one reports success
                    // without starting a second one.
                    if (sdkInitializing) {
                        emitter.onNext(true);
                        emitter.onComplete();
                        return;
                    }
                    sdkInitializing = true;
                    MobileAds.initialize(app.core.context.AppHolder.getAppContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            // This runs when the SDK reports completion; after it, later loaders
                            // and show calls skip initialization.
                            sdkInitializing = false;
                            AdmobLoader.setSdkInitialized(true);
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    });
                }
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // This is reached only if the subscribe body throws, such as from the initialize
                // call. The completion path never signals an error.
                AdStatsReporter.reportAdmobInitFail();
            }
        });
    }

    @Nullable
    public String resolveAdUnitId(@NonNull PageType placement) {
        switch (placement) {
            case NEWS_FEED:
                return AdConfigManager.getInstance().getConfig().getModuleValues().get(PageType.NEWS_FEED);
            case VIDEO_FEED:
                return AdConfigManager.getInstance().getConfig().getModuleValues().get(PageType.VIDEO_FEED);
            case SPLASH:
                return AdConfigManager.getInstance().getConfig().getModuleValues().get(PageType.SPLASH);
            case DETAIL:
                return AdConfigManager.getInstance().getConfig().getModuleValues().get(PageType.DETAIL);
            case RELATED:
                return AdConfigManager.getInstance().getConfig().getModuleValues().get(PageType.RELATED);
            case VIDEO_DARK:
                return AdConfigManager.getInstance().getConfig().getModuleValues().get(PageType.VIDEO_DARK);
            case VIDEO_PASTER_HALF:
                return AdConfigManager.getInstance().getConfig().getModuleValues().get(PageType.VIDEO_PASTER_HALF);
            default:
                return null;
        }
    }

    public void setListener(AdLoadListener listener) {
        // Only one listener is kept. Replacing it means callbacks from a request already in flight
        // reach the new listener, because the field is read when each callback fires.
        if (this.listener != null) {
            this.listener = null;
        }
        this.listener = listener;
    }

    public abstract void createLoader();

    public abstract boolean show(@NonNull EventType eventType);

    public abstract boolean showRepeated(int amount, @NonNull EventType eventType);
}
