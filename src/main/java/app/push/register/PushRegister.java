/*
 * Wraps the Firebase instance-ID lookup in an RxJava stream and uses its token to register the
 * device for push with the server. fetchToken turns the asynchronous Firebase task into an
 * Observable that emits exactly one token and then completes, with an empty string when the task
 * fails or has no result. resolveToken skips that lookup when the caller already holds a non-empty
 * token, and turns any lookup error into an empty string. register chains the two: an empty token
 * yields false with no network call, otherwise one registration request carrying account, device
 * and country details is sent. Errors from the request or the chain end the stream with false
 * rather than an error.
 */
package app.push.register;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.DeviceUtil;
import app.rx.AppSchedulers;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.torsalio.video.modules.push.data.source.remote.PushRemoteDataSource;
import com.torsalio.video.net.RequestManager;
import app.account.AccountFactory;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import push.event.PushEvent;
import app.util.DeviceInfo;
import com.velvirio.kernel.network.response.EvderenResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class PushRegister {


    public static final String TAG = "PU@Register";

    @NonNull
    public static Observable<String> fetchToken() {
        // The Firebase call starts only when a subscriber arrives, and the emitter is called only
        // from the task's completion listener. The value therefore arrives asynchronously, and
        // nothing is emitted until the task completes.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                // Starting from an empty string means a failed task, or a
                                // successful one with a null result, still emits a value and
                                // completes instead of leaving subscribers waiting.
                                String token = "";
                                // getResult is read only after isSuccessful, because asking a
                                // failed Task for its result throws.
                                if (task.isSuccessful() && task.getResult() != null) {
                                    token = task.getResult().getToken();

                                }
                                // Exactly one value followed by completion, so a concatMap
                                // downstream runs its request once per subscription.
                                emitter.onNext(token);
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Example: a null or "" argument starts a fresh Firebase lookup, while "abc" is emitted
     * unchanged with no lookup at all.
     */
    private static Observable<String> resolveToken(@Nullable String token) {
        if (TextUtils.isEmpty(token)) {
            // observeOn moves the handling of the token off the Firebase listener thread onto the
            // io scheduler, before register builds the network request.
            return fetchToken()
                    .observeOn(AppSchedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    })
                    .onErrorReturn(new Function<Throwable, String>() {
                        @Override
                        public String apply(Throwable throwable) throws Exception {
                            // A lookup error becomes an empty token, which register treats like a
                            // failed lookup and answers with false.
                            return "";
                        }
                    });
        } else {
            return Observable.just(token);
        }
    }

    /**
     * Emits one Boolean per resolved token, which is exactly one here because both token sources
     * emit a single value. push must be non-null, since its code is sent with the request.
     */
    public static Observable<Boolean> register(@Nullable final String token,
                                               @NonNull final PushEvent push) {
        push.name();
        return resolveToken(token)
                .subscribeOn(AppSchedulers.io())
                .concatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String s) throws Exception {
                        if (TextUtils.isEmpty(s)) {
                            // No token means the server cannot address this device, so the request
                            // is skipped and the result is false.
                            return Observable.just(false);
                        } else {
                            CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();

                            // When no current country is known, both country and language fall
                            // back to empty strings instead of failing.
                            String country = countryInfo != null ? countryInfo.countryCode : "";
                            String language = countryInfo != null ? countryInfo.language : "";

                            // The arguments are positional, so their order must match the
                            // parameter order of reportPushRegister. "android" and 7 are the same
                            // fixed values for every registration.
                            return RequestManager
                                    .getInstance()
                                    .createApi(PushRemoteDataSource.class)
                                    .reportPushRegister(
                                            AccountFactory.createRepository().getAccountId(),
                                            s,
                                            DeviceUtil.getSimOperator(),
                                            DeviceInfo.getPackageName(),
                                            DeviceInfo.getGadId(),
                                            DeviceInfo.getAndroidId(),
                                            "android",
                                            7,
                                            country,
                                            language,
                                            DeviceUtil.getBrand(),
                                            DeviceUtil.getModel(),
                                            DeviceInfo.getOsVersion(),
                                            DeviceUtil.getTimeZoneName(),
                                            DeviceInfo.getUuid(),
                                            push.getCode()
                                    )
                                    .map(new Function<EvderenResponse<Object>, Boolean>() {
                                        @Override
                                        public Boolean apply(EvderenResponse<Object> data) throws Exception {
                                            // Any response that arrives counts as success. The
                                            // body is not inspected; only an error in the request
                                            // yields false.
                                            return true;
                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                        }
                                    })
                                    .doOnError(new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    })
                                    .onErrorReturn(new Function<Throwable, Boolean>() {
                                        @Override
                                        public Boolean apply(Throwable throwable) throws Exception {
                                            // A failed request answers false inside the concatMap,
                                            // so the outer stream still completes normally.
                                            return false;
                                        }
                                    });
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        // Catches errors raised outside the inner request chain, for example ones
                        // thrown while the concatMap function builds the request.
                        return false;
                    }
                });
    }


}
