/*
 * Coordinates login through one process-wide instance: loginWithCallback wraps a LoginTask in an
 * Observable that runs on an io thread and delivers on the main thread. LoginTask first takes a
 * lock keyed by a per-call UUID. It then picks a path from the stored Account2: return it, fetch
 * the profile, renew the access token, run the silent-login chain, or hand off to
 * SilentLoginHandler. The busy, pageSource and pendingActionIds fields make concurrent logins run
 * one at a time, and the stream releases the lock on its first result or when it ends. A login
 * that had to wait fails rather than sending another network request, unless the stored account is
 * already complete.
 */
package app.account;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;

import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.account.common.AccountRepository;
import app.account.login.handler.SilentLoginHandler;
import app.silent.SilentLoginCache;
import app.silent.SilentLoginRepository;
import app.util2.ValidationUtil;
import app.rx.AppSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torsalio.video.modules.login.module.entry.SilentJsonBeans;
import com.torsalio.video.modules.login.module.entry.SilentLoginInfo;
import com.velvirio.kernel.network.response.EvderenResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AccountManager2 {

    private static final String TAG = "AccountMg";
    /**
     * volatile so that the double-checked getInstance sees a fully built instance from any thread.
     */
    private static volatile AccountManager2 instance;

    /**
     * Action id of the login that currently holds the lock, or null when it is free; acquireLock
     * also uses it to let the holder re-enter without waiting.
     */
    private String pageSource;

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private final Object lock = new Object();
    //解决并发请求的线程操作同步
    private boolean busy = false;
    /**
     * Ids of logins blocked in acquireLock; whether an id is still here when it finally takes the
     * lock is what acquireLock returns.
     */
    private List<String> pendingActionIds = new ArrayList<>();

    private AccountRepository repository;
    private SilentLoginRepository beansHolder;

    /**
     * Private, so getInstance is the only way to get a manager; the repository comes from
     * AccountFactory and the silent-login repository is created here.
     */
    private AccountManager2() {
        repository = AccountFactory.createRepository();
        beansHolder = new SilentLoginRepository();
    }

    public static AccountManager2 getInstance() {
        // After destroy nulls instance, the next call builds a fresh manager.
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2();
                }
            }
        }
        return instance;
    }

    // 返回true表示该actionId曾进入等待队列
    private boolean acquireLock(String actionId) {
        // The holder's own id skips the monitor entirely and reports that it did not wait.
        if (TextUtils.equals(pageSource, actionId)) {
            return false;
        }
        synchronized (lock) {
            // The while loop rechecks busy after every wakeup, because notifyAll wakes all waiters
            // and only one of them can take the lock. Example: A holds the lock and B waits; when
            // A releases, B sets busy, becomes pageSource and gets true.
            while (busy) {
                // The contains check keeps one entry per id even when a thread wakes and has to
                // wait again.
                if (!pendingActionIds.contains(actionId)) {
                    pendingActionIds.add(actionId);
                }
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.getMessage();
                    pendingActionIds.remove(actionId);
                    return false;
                }
            }
            busy = true;
            pageSource = actionId;
            // remove returns true only if the id was queued, so a caller that found the lock free
            // gets false and a caller that waited gets true.
            return pendingActionIds.remove(actionId);
        }
    }

    /**
     * Hands the emitter and config to a new SilentLoginHandler; nothing is emitted here.
     */
    private void startLoginFlow(Activity activity, ObservableEmitter<DataResult<Account2>> emitter, LoginConfig config) {
        SilentLoginHandler silentLogin = new SilentLoginHandler();
        silentLogin.login(activity, emitter, config);
    }

    /**
     * loginWithCallback reaches this through releaseLockIfOwner from both doOnNext and doFinally,
     * so a call by a login that no longer holds the lock does nothing.
     */
    private void releaseLock() {
        // Reached only from releaseLockIfOwner while it already holds lock; Java monitors are
        // reentrant, so this nested block does not block. notifyAll wakes every waiter in
        // acquireLock.
        synchronized (lock) {
            if (busy) {
                busy = false;
            }
            lock.notifyAll();
            pageSource = null;
        }
    }

    private void releaseLockIfOwner(String actionId) {
        synchronized (lock) {
            // Matching pageSource against the caller's id keeps a late doFinally from freeing a
            // lock that another login has since taken.
            if (busy && TextUtils.equals(pageSource, actionId)) {
                releaseLock();
            }
        }
    }

    /**
     * References already held keep pointing at this manager; only later getInstance calls see a
     * new one.
     */
    public void destroy() {
        disposables.clear();
        instance = null;
    }

    public LiveData<Account2> getLoginLiveData() {
        return repository.getAccountObservable();
    }

    public void stopPolling() {
        repository.restoreAccount();
    }

    public Observable<Boolean> checkAccountStatus() {
        return repository.logout();
    }

    /**
     * 启动登录
     */
    public Observable<DataResult<Account2>> login(@NonNull FragmentActivity activity) {
        // With a null config, the silent-login calls pass a null page source.
        return loginWithCallback(activity, null);
    }


    public Observable<DataResult<Account2>> loginWithCallback(@NonNull final FragmentActivity activity, LoginConfig config) {
        // A fresh UUID per call means two logins never share an id, so acquireLock's re-entry
        // check only matches when this same Observable is subscribed again while it holds the
        // lock.
        final String actionId = UUID.randomUUID().toString();
        // The flatMap wraps each result in Observable.just again and passes it on unchanged.
        return Observable.create(new LoginTask(this, activity, actionId, config))
                .flatMap(new Function<DataResult<Account2>, ObservableSource<DataResult<Account2>>>() {
                    @Override
                    public ObservableSource<DataResult<Account2>> apply(DataResult<Account2> accountRes) throws Exception {
                        return Observable.just(accountRes);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AppSchedulers.mainThread())
                .doOnNext(new Consumer<DataResult<Account2>>() {
                    @Override
                    public void accept(DataResult<Account2> accountRes) throws Exception {
                        releaseLockIfOwner(actionId);
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        releaseLockIfOwner(actionId);
                    }
                });
    }

    /**
     * Runs once per subscription, using the owner's lock, repository and silent-login repository.
     */
    public static class LoginTask implements ObservableOnSubscribe<DataResult<Account2>> {
        private final AccountManager2 owner;
        private final FragmentActivity activity;
        private final String actionId;
        private final LoginConfig config;

        public LoginTask(AccountManager2 owner, FragmentActivity activity,
                         String actionId, LoginConfig config) {
            this.owner = owner;
            this.activity = activity;
            this.actionId = actionId;
            this.config = config;
        }

        @Override
        public void subscribe(final ObservableEmitter<DataResult<Account2>> emitter) throws Exception {
            // Checked before the lock, so a dead activity never waits for the lock or takes it.
            if (!ValidationUtil.isActivityAlive(activity)) {
                emitter.onError(new Throwable("activity not alive"));
                return;
            }
            // May block this io thread until the current holder releases the lock.
            boolean actionPending = owner.acquireLock(actionId);
            Account2 account = owner.repository.getAccount();
            // Decision tree: refresh, access token and valid profile emit the stored account; a
            // missing profile fetches it; a missing access token renews it from the refresh token;
            // no account or no refresh token goes to silent login.
            if (account != null && account.hasRefreshToken()) {
                if (account.hasAccessToken()) {
                    if (account.hasValidProfile()) {
                        emitter.onNext(DataResult.success(account));
                        emitter.onComplete();
                    } else {
                        // A login that waited fails here instead of sending a second profile
                        // request.
                        if (actionPending) {
                            emitter.onError(new Throwable("request profile failed because actionId in poll"));
                            return;
                        }
                        // Emits the account returned by fetchUserInfo and completes; an error goes
                        // straight to the emitter.
                        owner.repository.fetchUserInfo()
                                .doOnNext(new Consumer<Account2>() {
                                    @Override
                                    public void accept(Account2 account) throws Exception {
                                        emitter.onNext(DataResult.success(account));
                                        emitter.onComplete();
                                    }
                                })
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        emitter.onError(e);
                                    }
                                }).subscribe();

                    }
                } else {
                    if (actionPending) {
                        emitter.onError(new Throwable("request AccessToken failed because actionId in poll"));
                        return;
                    }
                    // Renews the access token from the stored refresh token. On failure the local
                    // account is cleared first, so the next login finds no account and takes the
                    // silent-login path.
                    owner.repository.getStemp(account.refreshToken)
                            .doOnNext(new Consumer<Account2>() {
                                @Override
                                public void accept(Account2 account) throws Exception {
                                    emitter.onNext(DataResult.success(account));
                                    emitter.onComplete();
                                }
                            })
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    owner.repository.clearLocalAccount();
                                    emitter.onError(e);
                                }
                            }).subscribe();
                }

            } else {
                if (actionPending) {
                    emitter.onError(new Throwable("start login failed, because actionId in pool"));
                    return;
                }
                // Silent login runs when there are no cached beans or when isHasAccout is true;
                // otherwise the full login flow starts at once.
                SilentJsonBeans beans = SilentLoginCache.getInstance().getBeans();
                if (beans == null || beans.isHasAccout()) {
                    // checkNoSilentAccount's Boolean selects where the beans come from: true
                    // fetches new ones through silentLogin, false reuses the cached ones through
                    // emitBeans.
                    owner.beansHolder.checkNoSilentAccount()
                            .concatMap(new Function<Boolean, ObservableSource<SilentJsonBeans>>() {
                                @Override
                                public ObservableSource<SilentJsonBeans> apply(Boolean haveSilentAccount) throws Exception {
                                    if (haveSilentAccount) {
                                        return owner.beansHolder.silentLogin(config == null ? null : config.callback.getPageSource());
                                    } else {
                                        return owner.beansHolder.emitBeans(SilentLoginCache.getInstance().getBeans());
                                    }
                                }
                            })
                            .concatMap(new Function<SilentJsonBeans, ObservableSource<EvderenResponse<SilentLoginInfo>>>() {
                                @Override
                                public ObservableSource<EvderenResponse<SilentLoginInfo>> apply(SilentJsonBeans beans) throws Exception {
                                    // Submits the sid and userFrom from the beans; concatMap keeps
                                    // these requests in order, one at a time.
                                    return owner.beansHolder.submitSilentLogin(beans.getSid(), beans.getUserFrom(),
                                            config == null ? null : config.callback.getPageSource());
                                }
                            })
                            .concatMap(new Function<EvderenResponse<SilentLoginInfo>, ObservableSource<SilentJsonBeans>>() {
                                @Override
                                public ObservableSource<SilentJsonBeans> apply(EvderenResponse<SilentLoginInfo> response) throws Exception {
                                    SilentJsonBeans bean = SilentLoginCache.getInstance().getBeans();
                                    // Codes 1000 and 0 count as success. The new sid, token,
                                    // expiry and refresh are written into the cached beans object
                                    // itself, which is then returned. Any other code hands the
                                    // emitter to SilentLoginHandler and ends this chain.
                                    if (response.getCode() == 1000 || response.getCode() == 0) {
                                        bean.setSid(response.getData().sid);
                                        bean.setToken(response.getData().token);
                                        bean.setExpires(response.getData().expires);
                                        bean.setRefresh(response.getData().refresh);
                                    } else {
                                        owner.startLoginFlow(activity, emitter, config);
                                        // Returning empty ends this chain without a value, so the
                                        // later map and doOnNext steps never run.
                                        return Observable.empty();
                                    }
                                    return Observable.just(bean);
                                }
                            })
                            // The account is stored on this io thread: Room refuses the main thread.
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .map(new Function<SilentJsonBeans, Account2>() {
                                @Override
                                public Account2 apply(SilentJsonBeans silentJsonBeans) throws Exception {
                                    // Round-trips through fastjson to copy the beans into an
                                    // Account2: fields whose JSON names match are carried over,
                                    // and the rest keep their defaults.
                                    String json = com.alibaba.fastjson.JSON.toJSONString(silentJsonBeans);
                                    return com.alibaba.fastjson.JSON.parseObject(json, Account2.class);
                                }
                            })
                            .doOnNext(new Consumer<Account2>() {
                                @Override
                                public void accept(Account2 account2) throws Exception {
                                    // The account is stored before the emitter gets it, so a
                                    // subscriber that reads the repository on success finds it.
                                    owner.repository.setAccount(account2);
                                    emitter.onNext(DataResult.success(account2));
                                    emitter.onComplete();
                                }
                            })
                            .doOnNext(owner.repository.getLoginCallback())
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    emitter.onError(new Throwable("slient login failed"));
                                }
                            })
                            .flatMap(new Function<Account2, ObservableSource<?>>() {
                                @Override
                                public ObservableSource<?> apply(Account2 account2) throws Exception {
                                    return owner.repository.fetchUserInfo();
                                }
                            })
                            .subscribe();
                } else {
                    // The cached beans report isHasAccout as false, so silent login is skipped.
                    owner.startLoginFlow(activity, emitter, config);
                }
            }
        }
    }

}
