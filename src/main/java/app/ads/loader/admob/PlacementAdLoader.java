/*
 * Maps each placement to its own NativeLoader and turns the loader's listener callbacks into
 * RxJava streams. initialize builds one loader per known placement; because the base constructor
 * subscribes to it, the loaders exist once construction ends. load points the placement loader's
 * listener at a new emitter and starts a request, so each loaded ad becomes an onNext, a failure
 * becomes an error, and the end of loading becomes completion. loadRepeated repeats load amount
 * times in sequence.
 */
package app.ads.loader.admob;

import app.bean.AdBean;
import app.ad.type.EventType;
import app.ad.type.PageType;
import app.ads.listener.AdLoadListener;
import app.ads.loader.BaseAdLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PlacementAdLoader extends BaseAdLoader {

    public static final boolean ENABLED = true;

    public static final String TAG2 = new StringBuilder().append("ad@").append(PlacementAdLoader.class.getSimpleName()).toString();

    /**
     * These are assigned only in initialize and all hold NativeLoader instances. They have no
     * field initializers, so the values set during base construction remain.
     */
    private AdmobLoader newsFeedLoader;
    private AdmobLoader videoFeedLoader;
    private AdmobLoader splashLoader;
    private AdmobLoader detailLoader;
    private AdmobLoader relatedLoader;
    private AdmobLoader videoDarkLoader;
    private AdmobLoader videoPasterHalfLoader;

    @Nullable
    private AdmobLoader selectLoader(@NonNull PageType placement) {
        switch (placement) {
            case NEWS_FEED:
                return newsFeedLoader;
            case VIDEO_FEED:
                return videoFeedLoader;
            case SPLASH:
                return splashLoader;
            case DETAIL:
                return detailLoader;
            case RELATED:
                return relatedLoader;
            case VIDEO_DARK:
                return videoDarkLoader;
            case VIDEO_PASTER_HALF:
                return videoPasterHalfLoader;
            default:
                return null;
        }
    }

    @Override
    public Observable<Boolean> initialize() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                newsFeedLoader = new NativeLoader(PageType.NEWS_FEED);
                videoFeedLoader = new NativeLoader(PageType.VIDEO_FEED);
                detailLoader = new NativeLoader(PageType.DETAIL);
                relatedLoader = new NativeLoader(PageType.RELATED);
                splashLoader = new NativeLoader(PageType.SPLASH);
                videoDarkLoader = new NativeLoader(PageType.VIDEO_DARK);
                videoPasterHalfLoader = new NativeLoader(PageType.VIDEO_PASTER_HALF);
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<AdBean> load(@NonNull PageType placement, @NonNull EventType eventType) {
        return Observable.create(new ObservableOnSubscribe<AdBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AdBean> emitter) throws Exception {
                AdmobLoader loader = selectLoader(placement);
                // When no loader exists, the emitter gets an error.
                if (loader == null) {
                    emitter.onError(new Exception("no loader"));
                    return;
                }
                loader.setListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded(PageType placement, AdBean adBean) {
                        emitter.onNext(adBean);
                    }

                    @Override
                    public void onAdFailed(PageType placement) {
                        // The error carries no message, so callers cannot tell a refused request
                        // from a failed load.
                        emitter.onError(new Exception());
                    }

                    @Override
                    public void onAdShown(PageType placement) {
                    }

                    @Override
                    public void onAdFinished(PageType placement) {
                        emitter.onComplete();
                    }
                });
                // The boolean result is not needed here, because every refusal also reports
                // through onAdFailed.
                loader.show(eventType);
            }
        });
    }

    @Override
    public Observable<AdBean> loadRepeated(@NonNull PageType placement, int amount, @NonNull EventType eventType) {
        if (isBlocked(placement)) {
            return Observable.create(new ObservableOnSubscribe<AdBean>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<AdBean> emitter) throws Exception {
                    AdmobLoader loader = selectLoader(placement);
                    if (loader == null) {
                        return;
                    }
                    loader.setListener(new AdLoadListener() {
                        @Override
                        public void onAdLoaded(PageType placement, AdBean adBean) {
                            emitter.onNext(adBean);
                        }

                        @Override
                        public void onAdFailed(PageType placement) {
                            emitter.onError(new Exception("onAdLoadFailed"));
                        }

                        @Override
                        public void onAdShown(PageType placement) {
                        }

                        @Override
                        public void onAdFinished(PageType placement) {
                            emitter.onComplete();
                        }
                    });
                    boolean loadFlag = loader.showRepeated(amount, eventType);
                    if (!loadFlag) {
                        emitter.onError(new Exception("load error"));
                    }
                }
            });
        }
        // repeat resubscribes after each completion, so amount one-ad requests run one after
        // another. For example, amount 3 gives up to three ads from three sequential requests. An
        // error stops the chain, and amount 0 completes at once without a request.
        return load(placement, eventType).repeat(amount);
    }

    /**
     * Returns false for every placement, so loadRepeated always uses the repeat path.
     */
    private boolean isBlocked(PageType placement) {
        return false;
    }

}
