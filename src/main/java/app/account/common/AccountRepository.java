package app.account.common;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;

import com.torsalio.video.entities.UserPreferences;
import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;
import com.torsalio.video.modules.account.data.source.local.AccountDatabase;
import com.torsalio.video.modules.account.data.source.remote.AccountRemoteDataSource;
import com.torsalio.video.net.helper.AppApiHelper;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.EmptyDataCreator;
import com.velvirio.kernel.network.response.ResponseDataProcessor;

import app.account.data.model.Account2;
import app.account.data.model.KeyHashPair;
import app.account.data.model.PageReplyCount;
import app.account.data.model.LocationStatus;
import app.account.data.model.SurveyProfile;
import app.account.data.model.TagEntry;
import app.account.data.model.UploadImageInfo;
import app.account.data.model.UserInfoResponse;
import app.account.data.model.UserProfile;
import app.account.util.AccountUtils;
import app.cache.ItemStateCache;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.error.ErrorMessages;
import app.follow.FollowInjection;
import app.main.model.UpdateInfo;
import app.net.MultipartBuilder;
import app.news.params.NewsStatParams;
import app.prefs.PrefsUtil;
import push.event.PushEvent;
import app.push.register.PushRegister;
import app.rx.RxHelper;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.util.DeviceInfo;
import app.util2.NetworkUtil;
import app.util2.RsaUtils;
import app.util2.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountRepository {

  /**
   * Single shared instance, published through a volatile field so the double-checked creation in
   * getInstance is seen fully built by other threads.
   */
  private static volatile AccountRepository instance;


  /**
   * SharedPreferences key for interest preferences that still need sending; saveSelectedPreference
   * writes it, and restoreSelectedPreference reads it and then removes it.
   */
  private static final String PREFERENCE_INTEREST_SELECTED = "account_preference_selected";

  private AccountRemoteDataSource remoteSource;
  /**
   * Monitor for the interests list and the reply-count rows in the database; account state uses
   * the AccountRepository.class monitor instead, so the two are held independently.
   */
  private final Object lock = new Object();

  private AccountDatabase database;
  /**
   * Current signed-in account, or null when signed out; most methods read and write it while
   * holding the AccountRepository.class monitor.
   */
  private Account2 account;
  /**
   * Emits the account reloaded after each database change seen by the constructor's sources, and
   * null from clearLocalAccount.
   */
  private final MediatorLiveData<Account2> accountLiveData = new MediatorLiveData<>();
  /**
   * Per-page reply counts loaded by restoreAccount; null until that load has run.
   */
  private List<PageReplyCount> interests;

  /**
   * Orders reply counts by ascending pageSequenceId using subtraction, e.g. ids 3 and 7 compare as
   * -4.
   */
  private Comparator<PageReplyCount> interestComparator = new Comparator<PageReplyCount>() {
    @Override
    public int compare(PageReplyCount o1, PageReplyCount o2) {
      return o1.pageSequenceId - o2.pageSequenceId;
    }
  };

  /**
   * Only the first call's arguments are used; later calls return the existing instance and ignore
   * the passed source and database.
   */
  public static AccountRepository getInstance(AccountRemoteDataSource accountRemoteDataSource,
      AccountDatabase accountDatabase) {
    if (instance == null) {
      synchronized (AccountRepository.class) {
        if (instance == null) {
          instance = new AccountRepository(accountRemoteDataSource, accountDatabase);
        }
      }
    }
    return instance;
  }

  /**
   * Registers two database LiveData sources so that a change to the account row or to the linked
   * third-party account rows triggers a full reload of the account.
   */
  private AccountRepository(
      AccountRemoteDataSource source,
      AccountDatabase database) {
    this.remoteSource = source;
    this.database = database;
    // MediatorLiveData forwards source changes only while it has an active observer; the delivered
    // value is not posted as is, because the account is read again from the DAO.
    accountLiveData.addSource(database.accountDao().observeAccount(), new Observer<Account2>() {
      @Override
      public void onChanged(Account2 account2) {
        // The reload runs on an IO thread, so postValue rather than setValue is needed to hand the
        // result back to the main thread.
        loadAccountFromDb()
            .subscribeOn(AppSchedulers.io())
            .doOnNext(new Consumer<Account2>() {
              @Override
              public void accept(Account2 account2) throws Exception {
                accountLiveData.postValue(account2);
              }
            })
            .doOnError(new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {

              }
            })
            .subscribe();
      }
    });
    // 数据库中的第三方账号数据发生变化
    accountLiveData.addSource(database.accountDao().observeThirdAccountInfos(),
        new Observer<List<ThirdAccountInfo>>() {
          @Override
          public void onChanged(List<ThirdAccountInfo> thirdAccountInfos) {
            // Same reload as above, triggered by changes to the third-party account rows, so a
            // bind or unbind reaches account observers.
            loadAccountFromDb()
                .subscribeOn(AppSchedulers.io())
                .doOnNext(new Consumer<Account2>() {
                  @Override
                  public void accept(Account2 account2) throws Exception {
                    accountLiveData.postValue(account2);
                  }
                })
                .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {

                  }
                })
                .subscribe();
          }
        });
  }

  /**
   * 内部更新用户数据的方法
   */
  private void saveAndNotifyAccount(Account2 mAccount) {
    // The database write and the field update share one hold of the class monitor, so readers
    // under that monitor see both old or both new; callers already holding it can re-enter. No
    // LiveData value is posted here; observers are updated only through the DAO sources registered
    // in the constructor.
    synchronized (AccountRepository.class) {
      database.accountDao().saveAccount(mAccount);
      this.account = mAccount;
    }
  }

  /**
   * 将性别、生日和兴趣保存到本地
   */
  private void saveProfileToPrefs(final Account2 account2) {
    // Writes on an IO thread and discards the result. Only birthday, gender and interest are
    // copied into a fresh UserProfile and stored as fastjson text, so other profile fields never
    // reach this preference entry.
    Observable.create(new ObservableOnSubscribe<Object>() {
      @Override
      public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        UserProfile localProfile = new UserProfile();
        Account2 result = account2;
        // A null input or an account whose hasValidProfile check fails leaves the stored entry
        // unchanged; the stream still completes.
        if (result != null && result.hasValidProfile()) {
          localProfile.birthday = result.profile.birthday;
          localProfile.gender = result.profile.gender;
          localProfile.interest = result.profile.interest;
          PrefsUtil.putString("account_shared_preferences_file_name",
              "account_profile_gender_birthday_interest",
              com.alibaba.fastjson.JSON.toJSONString(localProfile));
        }
        emitter.onComplete();
      }
    })
        .subscribeOn(AppSchedulers.io())
        .subscribe();
  }

  /**
   * 更新当前本地用户的兴趣和性别
   */
  private void updateInterestsAndGender(final List<String> selected, final int gender) {
    // Works on the stored profile rather than the in-memory account: interest and gender are
    // replaced and written back through saveProfileToPrefs, while birthday keeps its stored value.
    // Gender is stored as decimal text, e.g. 2 becomes "2".
    loadAccountFromPrefs().map(new Function<Account2, Account2>() {
      @Override
      public Account2 apply(Account2 account2) throws Exception {
        account2.profile.interest = selected;
        account2.profile.gender = String.valueOf(gender);
        return account2;
      }
    })
        .doOnNext(new Consumer<Account2>() {
          @Override
          public void accept(Account2 account2) throws Exception {
            // 保存到本地
            saveProfileToPrefs(account2);
          }
        })
        .subscribe();
  }


  /**
   * 加密为RSA格式
   */
  private String encryptPassword(KeyHashPair pair, String originalAuthorization) throws Exception {
    // The server's hash is put in front of the password before encryption, e.g. hash "h1" and
    // password "pw" give "h1pw", so the ciphertext depends on the key pair fetched for this login.
    String entity = new StringBuilder().append(pair.hash)
        .append(originalAuthorization)
        .toString();
    // Removes newline characters and the PEM header and footer lines so only the Base64 body
    // reaches publicKeyFromBase64; an empty key yields an empty string.
    String key = TextUtils.isEmpty(pair.key) ? ""
        : pair.key.replaceAll("\\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "");
    // parse public key.
    PublicKey publicKey = RsaUtils.publicKeyFromBase64(key);
    // getBytes uses the platform default charset; Base64.DEFAULT output includes line breaks,
    // which are kept in the form value.
    return Base64.encodeToString(RsaUtils.encryptWithPublicKey(entity.getBytes(), publicKey),
        Base64.DEFAULT);
  }


  /**
   * Stores and caches the given account through the same path the login methods use.
   */
  public void setAccount(Account2 account) {
    saveAndNotifyAccount(account);
  }

  /**
   * 确保在子线程操作
   */
  public Account2 getAccount() {
    synchronized (AccountRepository.class) {
      return this.account;
    }
  }

  /**
   * Returns the account's authorization header value, passed to remote calls below as the account
   * identifier, or an empty string when signed out.
   */
  public String getAccountId() {
    synchronized (AccountRepository.class) {
      return account != null ? account.getAuthorizationHeader() : "";
    }
  }

  /**
   * Both third-party login methods use this builder, so they send identical forms. Country and
   * language fall back to empty strings when no current country is known; the device, network,
   * version and source fields are read at call time.
   */
  private Map<String, String> buildThirdLoginParams(String identifier,
      String username,
      String accountType, String accessToken,
      String photo, String email, String fbBirthday,
      String fbGender, @NonNull SourceBean source) {
    CountryInfo c = CountryHelper.getInstance().getCurrentCountry();
    HashMap<String, String> thirdLoginParams = new HashMap<>();
    thirdLoginParams.put("appid", "YOUR_APP_ID");
    thirdLoginParams.put("account_type", accountType);
    thirdLoginParams.put("identifier", identifier);
    thirdLoginParams.put("credential", accessToken);
    thirdLoginParams.put("name", username);
    thirdLoginParams.put("portrait", photo);
    thirdLoginParams.put("email", email);
    thirdLoginParams.put("gender", fbGender);
    thirdLoginParams.put("birthday", fbBirthday);
    thirdLoginParams.put("device_id", DeviceInfo.getCachedGadId());
    thirdLoginParams.put("country", c != null ? c.countryCode : "");
    thirdLoginParams.put("language", c != null ? c.language : "");
    thirdLoginParams.put("dpid", DeviceInfo.getAndroidId());
    thirdLoginParams.put("networkType", NetworkUtil.getNetworkType());
    thirdLoginParams.put("appSource", source.getAppSource());
    thirdLoginParams.put("pageSource", source.getPageSource());
    thirdLoginParams.put("clientVersionCode", String.valueOf(DeviceInfo.getVersionCode()));
    thirdLoginParams.put("clientVersionName", DeviceInfo.getVersionName());
    thirdLoginParams.put("uuid", DeviceInfo.getUuid());
    return thirdLoginParams;
  }

  /**
   * 提交性别和生日,成功后合并到本地资料
   */
  public void updateGenderBirthday(final Account2 account2) {
    // The map is built inside the stream, so the birthday conversion runs on the IO thread chosen
    // by subscribeOn below.
    Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
      @Override
      public void subscribe(ObservableEmitter<Map<String, String>> emitter)
          throws Exception {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("gender", String.valueOf(account2.profile.gender));
        // Birthday is held as epoch-millisecond text. An empty value or "0" is sent as empty;
        // otherwise, e.g., "86400000" becomes a Date one day after the epoch and is formatted by
        // AccountUtils. Non-numeric text makes Long.valueOf throw, which ends the stream before
        // any request.
        paramMap.put("birthday",
            (TextUtils.isEmpty(account2.profile.birthday) || "0".equals(account2.profile.birthday)) ? ""
                : AccountUtils.formatDate(new Date(Long.valueOf(account2.profile.birthday))));
        emitter.onNext(paramMap);
        emitter.onComplete();
      }
    })
        .flatMap(new Function<Map<String, String>, ObservableSource<?>>() {
          @Override
          public ObservableSource<?> apply(Map<String, String> stringStringMap)
              throws Exception {
            return AccountRepository.this.submitSurveyConfig(stringStringMap);
          }
        }).doOnNext(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        mergeAccountInfo(account2);
      }
    })
        .subscribeOn(AppSchedulers.io())
        .subscribe();
  }

  /**
   * 从本地恢复个人喜好选项
   */
  public void restoreSelectedPreference() {
    // 1.从SharedPreferences中恢复对象
    String root = PrefsUtil.getString2("eagle_SharedPreferences_file",
        PREFERENCE_INTEREST_SELECTED, null);
    // Nothing pending means there is nothing to resend.
    if (TextUtils.isEmpty(root)) {
      return;
    }
    // 2.删除本地数据
    PrefsUtil.remove("eagle_SharedPreferences_file", PREFERENCE_INTEREST_SELECTED);
    // 3.开启请求
    UserPreferences saved = null;
    // The entry is removed before parsing, so an unparsable value is dropped instead of being
    // retried on every call; a failed resend writes it back through saveUserPreference2's error
    // hook.
    try {
      saved = com.alibaba.fastjson.JSON.parseObject(root, UserPreferences.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A parse failure leaves saved null and ends here, with the stored entry already gone.
    if (saved == null) {
      return;
    }
    // favorXos and favorRegions must both be non-empty; if either is null or empty, the
    // preferences are discarded without a request.
    List<Integer> xos = saved.getFavorXos();
    if (xos == null || xos.size() == 0) {
      return;
    }
    List<Integer> areaIds = saved.getFavorRegions();
    // After both checks pass, the resend is subscribed on the computation scheduler with no result
    // handler. Success updates the in-memory preferences, and failure stores them again for the
    // next restore.
    if (areaIds == null || areaIds.size() == 0) {
      return;
    }
    // 初始化成功,发起请求更新
    saveUserPreference2(saved)
        .subscribeOn(AppSchedulers.computation())
        .subscribe();

  }

  /**
   * 保存用户喜好选项
   */
  public void saveSelectedPreference(UserPreferences pref) {
    // Overwrites any pending entry, so only the latest unsent preferences are kept.
    String userPreferencesJson = com.alibaba.fastjson.JSON.toJSONString(pref);
    PrefsUtil.putString("eagle_SharedPreferences_file",
        PREFERENCE_INTEREST_SELECTED, userPreferencesJson);
  }


  /**
   * 保存用户喜好选项,失败时存到本地
   */
  public Observable<EvderenResponse<com.alibaba.fastjson.JSONObject>> saveUserPreference2(
      @NonNull final UserPreferences userPreferences) {
    // The returned stream is cold, and nothing is sent until the caller subscribes. The success
    // hook writes the preferences into the in-memory profile only, not the database, and the error
    // hook keeps them in SharedPreferences for restoreSelectedPreference.
    return RxHelper.checkSuccess(
        AppApiHelper.instance().saveUserPreference(userPreferences))
        .doOnNext(new Consumer<EvderenResponse<com.alibaba.fastjson.JSONObject>>() {
          @Override
          public void accept(EvderenResponse<com.alibaba.fastjson.JSONObject> response)
              throws Exception {
            if (account != null && account.profile != null) {
              account.profile.userPreferences = userPreferences;
            }
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            saveSelectedPreference(userPreferences);
          }
        });
  }

  /**
   * 获取用户偏好设置
   */
  public Observable<UserPreferences> getUserPreference2() {
    // Unwraps the response data and caches it in the in-memory profile when an account with a
    // profile exists; the database row is not updated here.
    return RxHelper.unwrapData(AppApiHelper.instance().getUserPreference())
        .doOnNext(new Consumer<UserPreferences>() {
          @Override
          public void accept(UserPreferences userPreferences) throws Exception {
            if (account != null && account.profile != null) {
              account.profile.userPreferences = userPreferences;
            }
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.getMessage();
          }
        })
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
          }
        });
  }

  /**
   * Fetches the key and hash pair that loginWithPassword needs before it can encrypt the password.
   */
  private Observable<KeyHashPair> getRsaPublicKey() {
    return RxHelper.unwrapData(remoteSource
        .getRSAPublicKey()
        .subscribeOn(AppSchedulers.io()));
  }

  /**
   * Stores the flag per session id, e.g. sid "42" gives key "key_anonymous42", so each account
   * reads its own flag. Nothing is stored while signed out. getSid re-enters the class monitor
   * already held here, which Java allows.
   */
  public void setAnonymous(boolean isAnonymous) {
    synchronized (AccountRepository.class) {
      if (account == null) {
        return;
      }
      PrefsUtil.putBoolean("eagle_SharedPreferences_file",
          String.format("key_anonymous%1$s", getSid()),
          isAnonymous);
    }
  }

  /**
   * Builds statistics parameters from the source and drops entries whose value is null before they
   * are sent.
   */
  private Map<String, Object> buildRequestParams(SourceBean sourceBean) {
    Map<String, Object> params = new NewsStatParams().buildParams(sourceBean);
    //参数中去掉为null的值
    return ErrorMessages.removeNullValues(params);
  }

  /**
   * Reads the account row when subscribed, on whatever scheduler the caller picks; the
   * constructor's observers use it.
   */
  private Observable<Account2> loadAccountFromDb() {
    return Observable
        .create(new ObservableOnSubscribe<Account2>() {
          @Override
          public void subscribe(ObservableEmitter<Account2> emitter) throws Exception {
            Account2 loadAccount = database.accountDao().loadAccount();
            emitter.onNext(loadAccount);
            emitter.onComplete();
          }
        });
  }

  /**
   * Unlike a plain saveProfileToPrefs call, this keeps the stored interest list and overwrites
   * only birthday and gender, and only when the given account has a valid profile.
   */
  private void mergeAccountInfo(final Account2 account2) {
    loadAccountFromPrefs()
        .map(new Function<Account2, Account2>() {
          @Override
          public Account2 apply(Account2 dbAccount2) throws Exception {
            if (account2 != null && account2.hasValidProfile()) {
              dbAccount2.profile.birthday = account2.profile.birthday;
              dbAccount2.profile.gender = account2.profile.gender;
            }
            return dbAccount2;
          }
        })
        .doOnNext(new Consumer<Account2>() {
          @Override
          public void accept(Account2 account2) throws Exception {
            // 保存本地
            saveProfileToPrefs(account2);
          }
        })
        .subscribe();
  }

  /**
   * 从本地恢复用户的性别、生日和兴趣
   */
  public Observable<Account2> loadAccountFromPrefs() {
    // Emits one Account2 per subscription on IO. Its profile is set only when stored JSON exists;
    // otherwise profile is left as a new Account2 has it.
    return Observable.create(new ObservableOnSubscribe<Account2>() {
      @Override
      public void subscribe(ObservableEmitter<Account2> emitter) throws Exception {
        String accountJson = PrefsUtil.getString2("account_shared_preferences_file_name",
            "account_profile_gender_birthday_interest", "");
        Account2 account2 = new Account2();
        if (!TextUtils.isEmpty(accountJson)) {
          UserProfile userProfile = com.alibaba.fastjson.JSON.parseObject(accountJson, UserProfile.class);
          account2.profile = userProfile;
        }
        emitter.onNext(account2);
        emitter.onComplete();
      }
    }).subscribeOn(AppSchedulers.io());
  }


  /**
   * Prefers the local background file path set by uploadBgImage over the server URL, so a freshly
   * uploaded image shows from disk; returns an empty string when signed out or when there is no
   * profile.
   */
  public String getCoverUrl() {
    synchronized (AccountRepository.class) {
      if (account == null || account.profile == null) {
        return "";
      }
      return !TextUtils.isEmpty(account.profile.localBgPath)
          ? account.profile.localBgPath
          : account.profile.backgroundUrl;
    }
  }

  /**
   * Same preference for the head image: the local path from uploadHeadImage first, then
   * headPortrait.
   */
  public String getHeadUrl() {
    synchronized (AccountRepository.class) {
      if (account == null || account.profile == null) {
        return "";
      }
      return !TextUtils.isEmpty(account.profile.localHeadPath)
          ? account.profile.localHeadPath
          : account.profile.headPortrait;
    }
  }

  /**
   * 确保在子线程操作
   */
  public String getSid() {
    // Returns an empty string when signed out; used in form fields and in the anonymous flag key.
    synchronized (AccountRepository.class) {
      return account != null ? account.sid : "";
    }
  }

  /**
   * Observers receive reloaded accounts from the constructor's sources and null after
   * clearLocalAccount.
   */
  public LiveData<Account2> getAccountObservable() {
    return accountLiveData;
  }

  /**
   * 确保在子线程操作
   */
  public boolean isValid() {
    synchronized (AccountRepository.class) {
      // Requires both a current account and a true isPhoneBound, so a signed-in account without
      // that binding counts as not valid.
      return account != null && account.isPhoneBound();
    }
  }

  public boolean isLoggedIn(String uid) {
    synchronized (AccountRepository.class) {
      // Compares uid with the session id text; TextUtils.equals treats two nulls as equal.
      return account != null && TextUtils.equals(account.sid, uid);
    }
  }

  public boolean isLoggedIn() {
    synchronized (AccountRepository.class) {
      return account != null;
    }
  }

  /**
   * 退出登录
   */
  public Observable<Boolean> logout() {
    // Runs on IO when subscribed. The push sign-out registration and the account wipe happen only
    // when an account exists, but reply counts are deleted and the cached list is cleared in
    // either case before true is emitted.
    return Observable
        .create(new ObservableOnSubscribe<Boolean>() {
          @Override
          public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
            if (getAccount() != null) {
              PushRegister.register(null, PushEvent.SIGN_OUT)
                  .subscribe();
              clearLocalAccount();
            }
            // Rows and the in-memory list are cleared under the same lock that markInterestRead
            // and resetInterestFlags hold while walking the list.
            synchronized (lock) {
              database.accountDao().deletePageReplyNumbers();
              interests.clear();
            }
            emitter.onNext(true);
            emitter.onComplete();
          }
        })
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * Each call builds a new callback object with the same sign-in side effects.
   */
  public Consumer<Account2> getLoginCallback() {
    return createLoginCallback();
  }


  /**
   * Evaluated when subscribed, not when called; isLoggedIn and getAccount each take the monitor
   * separately.
   */
  public Observable<Pair<Boolean, Account2>> getLoginStatus() {
    return Observable
        .create(new ObservableOnSubscribe<Pair<Boolean, Account2>>() {
          @Override
          public void subscribe(ObservableEmitter<Pair<Boolean, Account2>> emitter)
              throws Exception {
            emitter.onNext(new Pair<>(AccountRepository.this.isLoggedIn(),
                AccountRepository.this.getAccount()));
            emitter.onComplete();
          }
        });
  }

  /**
   * 登录成功后的回调
   */
  private Consumer<Account2> createLoginCallback() {
    // Attached after the login, silent-register and supplement paths. It starts the push sign-in
    // registration without observing its result and asks the follow repository to refresh news
    // when needed; the incoming account is not used.
    return new Consumer<Account2>() {
      @Override
      public void accept(Account2 account2) throws Exception {
        PushRegister.register(null, PushEvent.SIGN_IN)
            .subscribe();
        FollowInjection.provideFollowRepository().refreshNewsIfNeeded();
      }
    };
  }

  /**
   * 只能在子线程中调用
   */
  public boolean isAnonymous() {
    // Returns false when signed out without reading preferences; otherwise reads the per-sid flag
    // written by setAnonymous, with false as the default.
    synchronized (AccountRepository.class) {
      if (account == null) {
        return false;
      }
      return PrefsUtil.getBoolean("eagle_SharedPreferences_file",
              String.format("key_anonymous%1$s", getSid()),
              false);
    }
  }

  /**
   * 获取单个标签
   */
  public LiveData<PageReplyCount> getInterestItem(int pageSequenceId) {
    // Returns the DAO's LiveData for one page; the lock covers only obtaining it, not later
    // emissions.
    synchronized (lock) {
      return database.accountDao().queryPageReplyNumber(pageSequenceId);
    }
  }

  /**
   * 刷新账号的token
   */
  public Observable<Account2> getStemp(String refreshToken) {
    // The refresh token and app id are sent as multipart fields. The reply's sid, accessToken and
    // tokenExpires replace those fields on the current account, which is then saved; other account
    // fields are kept.
    HashMap<String, String> map = new HashMap<>();
    map.put("refresh", refreshToken);
    map.put("appid", "YOUR_APP_ID");
    Map<String, RequestBody> refresh = MultipartBuilder
        .createPartMap(map, "multipart/form-data");
    return RxHelper.unwrapData(remoteSource.getAccessToken(refresh))
        .map(new Function<Account2, Account2>() {
          @Override
          public Account2 apply(Account2 acount2222) throws Exception {
            // The monitor is held across the copy and the save so readers never see a new sid next
            // to an old accessToken.
            synchronized (AccountRepository.class) {
              if (account != null) {
                account.sid = acount2222.sid;
                account.accessToken = acount2222.accessToken;
                account.tokenExpires = acount2222.tokenExpires;
                //更新本地token
                saveAndNotifyAccount(account);
              }
              return getAccount();
            }
          }
        })
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * 加载本地的账号相关信息
   */
  public void restoreAccount() {
    // Fills the cached account and the interests list from the database on IO; markInterestRead,
    // resetInterestFlags and logout read the list filled here.
    Observable.create(new ObservableOnSubscribe<Account2>() {
      @Override
      public void subscribe(ObservableEmitter<Account2> emitter) throws Exception {
        synchronized (AccountRepository.class) {
          AccountRepository.this.account = AccountRepository.this.database.accountDao()
              .loadAccount();
        }
        synchronized (lock) {
          AccountRepository.this.interests = AccountRepository.this.database.accountDao().queryPageReplyNumbers();
        }
        emitter.onComplete();
      }
    })
        .subscribeOn(AppSchedulers.io())
        .subscribe();
  }


  /**
   * 标记兴趣标签已读
   */
  public void markInterestRead(final int pageSequenceId) {
    // Sets the reply count of the first entry whose pageSequenceId matches to zero and saves just
    // that row; with no match, nothing changes. Example: with ids 3, 5 and 7, calling with 5
    // updates only the second entry.
    Observable.create(new ObservableOnSubscribe<Account2>() {
      @Override
      public void subscribe(ObservableEmitter<Account2> emitter) throws Exception {
        synchronized (lock) {
          for (int i = 0; i < interests.size(); i++) {
            if (pageSequenceId == interests.get(i).pageSequenceId) {
              PageReplyCount pair
                  = interests.get(i);
              pair.replyNumber = 0;
              AccountRepository.this.database.accountDao().updatePageReplyNumber(pair);
              break;
            }
          }
        }
        emitter.onComplete();
      }
    })
        .subscribeOn(AppSchedulers.io())
        .subscribe();
  }

  /**
   * 清空所有的标签回复数量
   */
  public void resetInterestFlags() {
    // Sets every cached count to zero and writes the whole list back in one DAO call.
    Observable.create(new ObservableOnSubscribe<Account2>() {
      @Override
      public void subscribe(ObservableEmitter<Account2> emitter) throws Exception {
        synchronized (lock) {
          for (int i = 0; i < interests.size(); i++) {
            PageReplyCount stringBooleanPair
                = interests.get(i);
            stringBooleanPair.replyNumber = 0;
          }
          AccountRepository.this.database.accountDao().updatePageReplyNumbers(interests);
        }
        emitter.onComplete();
      }
    })
        .subscribeOn(AppSchedulers.io())
        .subscribe();
  }

  /**
   * 保存账号基本信息(昵称，简介等)
   */
  public Observable<EvderenResponse<Object>> updateBaseInfo(final UserProfile userProfile) {
    // The id and device fields are read at call time, and the request goes out when the stream is
    // subscribed; buildRequestParams receives null as its source here.
    return RxHelper.checkSuccess(remoteSource
        .requestUpdateBaseInfo(getAccountId()
            , userProfile.birthday
            , userProfile.userName
            , userProfile.gender
            , userProfile.userDesc
            , DeviceInfo.getAndroidId()
            , DeviceInfo.getGadId()
            , DeviceInfo.getUuid()
            , buildRequestParams(null)))
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * 将标签列表用逗号拼接成字符串
   */
  private String joinWithComma(List<String> tags) {
    // Appends each tag plus a comma, then drops the last character, e.g. ["a","b"] gives "a,b,"
    // and then "a,b"; a null or empty list yields "".
    StringBuilder stringBuilder = new StringBuilder();
    if (tags != null) {
      for (String categoryId : tags) {
        stringBuilder.append(categoryId);
        stringBuilder.append(",");
      }
    }
    if (stringBuilder.length() >= 1) {
      stringBuilder.deleteCharAt(stringBuilder.length() - 1);
    }
    return stringBuilder.toString();
  }

  /**
   * 调用Api 注册
   */
  public Observable<EvderenResponse<Object>> register(String velvirio_id, String pwd,
      @NonNull SourceBean sourceBean) {
    // Sends the same device and country fields as the login forms. The raw response is returned
    // without checkSuccess or unwrapping, and no account is saved, so callers read the outcome
    // themselves.
    Map<String, String> userInfo = new HashMap<>();
    userInfo.put("velvirio_id", velvirio_id);
    userInfo.put("pwd", pwd);
    userInfo.put("device_id", DeviceInfo.getCachedGadId());
    CountryInfo c = CountryHelper.getInstance().getCurrentCountry();
    userInfo.put("country", c != null ? c.countryCode : "");
    userInfo.put("language", c != null ? c.language : "");
    userInfo.put("dpid", DeviceInfo.getAndroidId());
    userInfo.put("networkType", NetworkUtil.getNetworkType());
    userInfo.put("appSource", sourceBean.getAppSource());
    userInfo.put("pageSource", sourceBean.getPageSource());
    userInfo.put("clientVersionCode", String.valueOf(DeviceInfo.getVersionCode()));
    userInfo.put("clientVersionName", DeviceInfo.getVersionName());
    userInfo.put("uuid", DeviceInfo.getUuid());
    return remoteSource.registerSubmit(
        MultipartBuilder.createPartMap(userInfo, "multipart/form-data"))
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * 重置密码
   */
  public Observable<EvderenResponse<Object>> resetPassword(String fbAccessToken, String newPassword) {
    // fb_mock_token carries the text of an empty fastjson object, "{}"; the response passes
    // through checkSuccess.
    HashMap<String, String> map = new HashMap<>();
    map.put("fb_ac_token", fbAccessToken);
    map.put("new_pwd", newPassword);
    map.put("fb_mock_token", new com.alibaba.fastjson.JSONObject().toJSONString());
    return RxHelper.checkSuccess(remoteSource.resetPassword(
        MultipartBuilder.createPartMap(map, "multipart/form-data")))
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * 完善用户信息
   */
  public Observable<Account2> supplementUserInfo(String velvirio_id, String pwd, String sid) {
    // Sends username, pwd and sid with the app and locale fields; the account in the reply
    // replaces the stored one, and the sign-in callback runs.
    Map<String, String> userInfo = new HashMap<>();
    userInfo.put("username", velvirio_id);
    userInfo.put("pwd", pwd);
    userInfo.put("sid", sid);
    userInfo.put("appid", "YOUR_APP_ID");
    userInfo.put("device_id", DeviceInfo.getCachedGadId());
    CountryInfo c = CountryHelper.getInstance().getCurrentCountry();
    userInfo.put("country", c != null ? c.countryCode : "");
    userInfo.put("language", c != null ? c.language : "");
    return RxHelper.unwrapData(remoteSource.supplementUserInfo(
        MultipartBuilder.createPartMap(userInfo, "multipart/form-data"))
        .subscribeOn(AppSchedulers.io()))
        .map(new Function<Account2, Account2>() {
          @Override
          public Account2 apply(Account2 account2) throws Exception {
            // Saving and then reading the field under one hold returns the account just saved.
            synchronized (AccountRepository.class) {
              saveAndNotifyAccount(account2);
              return account;
            }
          }
        })
        .doOnNext(createLoginCallback());
  }


  /**
   * 账号密码登录
   */
  public Observable<Account2> loginWithPassword(final String username, final String password,
      @NonNull final SourceBean source) {
    // Two requests run in order: the key pair first, then the login form built from it, because
    // the encrypted password depends on both the key and the hash. An error from either request
    // ends the stream before anything is saved.
    return RxHelper.unwrapData(getRsaPublicKey()
        .subscribeOn(AppSchedulers.io())
        .observeOn(AppSchedulers.io())
        .flatMap(new Function<KeyHashPair, ObservableSource<EvderenResponse<Account2>>>() {
          @Override
          public ObservableSource<EvderenResponse<Account2>> apply(final KeyHashPair keyPair) throws Exception {
            HashMap<String, String> map = new HashMap<>();
            map.put("username", username);
            // encryptPassword can throw; inside flatMap the exception becomes an error on the
            // returned stream.
            map.put("pwd", encryptPassword(keyPair, password));
            map.put("appid", "YOUR_APP_ID");
            map.put("device_id", DeviceInfo.getCachedGadId());
            CountryInfo c = CountryHelper.getInstance().getCurrentCountry();
            map.put("country", c != null ? c.countryCode : "");
            map.put("language", c != null ? c.language : "");
            map.put("dpid", DeviceInfo.getAndroidId());
            map.put("networkType", NetworkUtil.getNetworkType());
            map.put("appSource", source.getAppSource());
            map.put("pageSource", source.getPageSource());
            map.put("clientVersionCode", String.valueOf(DeviceInfo.getVersionCode()));
            map.put("clientVersionName", DeviceInfo.getVersionName());
            map.put("uuid", DeviceInfo.getUuid());
            Map<String, RequestBody> mapMulti = MultipartBuilder.createPartMap(map, "multipart/form-data");
            return remoteSource.loginSubmit(mapMulti);
          }
        }))
        .map(new Function<Account2, Account2>() {
          @Override
          public Account2 apply(Account2 account2) throws Exception {
            synchronized (AccountRepository.class) {
              // Saving happens in map, before doOnNext, so the account is stored by the time the
              // sign-in callback runs.
              saveAndNotifyAccount(account2);
              return account;
            }
          }
        })
        .doOnNext(createLoginCallback());

  }

  /**
   * 静默注册
   */
  public Observable<Account2> silentRegister(String identifier, @NonNull SourceBean source) {
    // Passes the identifiers as separate arguments rather than a multipart map; the reply is
    // stored as the signed-in account, as in the other login paths.
    CountryInfo c = CountryHelper.getInstance().getCurrentCountry();
    return RxHelper.unwrapData(remoteSource.silentRegister(identifier,
        DeviceInfo.getUuid(),
        DeviceInfo.getCachedGadId(),
        DeviceInfo.getAndroidId(),
        "YOUR_APP_ID",
        c != null ? c.countryCode : "",
        c != null ? c.language : "",
        DeviceInfo.getVersionCode(),
        DeviceInfo.getVersionName(),
        NetworkUtil.getNetworkType(),
        source.getPageSource())
        .subscribeOn(AppSchedulers.io())
        .observeOn(AppSchedulers.io()))
        .map(new Function<Account2, Account2>() {
          @Override
          public Account2 apply(Account2 account2) throws Exception {
            synchronized (AccountRepository.class) {
              saveAndNotifyAccount(account2);
              return account;
            }
          }
        })
        .doOnNext(createLoginCallback());
  }


  /**
   * The server profile replaces the cached one, but the local image paths and user preferences are
   * copied across first so they are not lost. When signed out, the reply is not stored and the
   * null field is what the map returns.
   */
  public Observable<Account2> fetchUserInfo() {
    return RxHelper.unwrapData(
        remoteSource.getUserInfoWithServer(getAccountId())
            .subscribeOn(AppSchedulers.io()))
        .map(new Function<UserProfile, Account2>() {
          @Override
          public Account2 apply(UserProfile userProfile)
              throws Exception {
            synchronized (AccountRepository.class) {
              if (account != null) {
                if (account.profile != null) {
                  userProfile.localHeadPath = account.profile.localHeadPath;
                  userProfile.localBgPath = account.profile.localBgPath;
                  userProfile.userPreferences = account.profile.userPreferences;
                }
                account.profile = userProfile;
                saveAndNotifyAccount(account);
              }
              return account;
            }
          }
        });
  }

  /**
   * Same merge as fetchUserInfo, but without subscribeOn, so the request runs on whatever
   * scheduler the caller subscribes with.
   */
  public Observable<Account2> refreshUserInfo() {
    return RxHelper.unwrapData(
        remoteSource.getUserInfoWithServer(getAccountId()))
        .map(new Function<UserProfile, Account2>() {
          @Override
          public Account2 apply(UserProfile userProfile)
              throws Exception {
            synchronized (AccountRepository.class) {
              if (account != null) {
                if (account.profile != null) {
                  userProfile.localHeadPath = account.profile.localHeadPath;
                  userProfile.localBgPath = account.profile.localBgPath;
                  userProfile.userPreferences = account.profile.userPreferences;
                }
                account.profile = userProfile;
                saveAndNotifyAccount(account);
              }
              return account;
            }
          }
        });
  }

  /**
   * 获取登录状态
   */
  public Single<Pair<Boolean, Account2>> getLoginStatusSingle() {
    // Single form of getLoginStatus, also evaluated on each subscription.
    return Single
        .create(new SingleOnSubscribe<Pair<Boolean, Account2>>() {
          @Override
          public void subscribe(SingleEmitter<Pair<Boolean, Account2>> emitter)
              throws Exception {
            emitter.onSuccess(new Pair<>(
                isLoggedIn(),
                getAccount()
            ));
          }
        });
  }

  /**
   * 清空本地账号数据并通知监听者
   */
  public void clearLocalAccount() {
    // postValue delivers null on the main thread, so observers see the sign-out without waiting
    // for a database source; the wipe and the field reset share the monitor with the other account
    // writers.
    synchronized (AccountRepository.class) {
      database.accountDao().clearAllData();
      this.account = null;
      accountLiveData.postValue(null);
    }
  }

  /**
   * The raw response is returned to the caller. The local description is updated only when the
   * response reports success and an account exists, creating an empty profile if there is none.
   */
  public Observable<EvderenResponse<Void>> updateIntroduction(final String desc) {
    final String acid = getAccountId();
    HashMap<String, String> map = new HashMap<>();
    map.put("desc", desc);
    String sid = getSid();
    map.put("sid", sid);
    Map<String, RequestBody> mapMulti = MultipartBuilder
        .createPartMap(map, "multipart/form-data");
    return remoteSource.saveIntroduction(acid, mapMulti)
        .subscribeOn(AppSchedulers.io())
        .doOnNext(new Consumer<EvderenResponse<Void>>() {
          @Override
          public void accept(EvderenResponse<Void> response) throws Exception {
            synchronized (AccountRepository.class) {
              if (response.isSuccessful() && account != null) {
                UserProfile userProfile =
                    account.profile != null ? account.profile : new UserProfile();
                userProfile.userDesc = desc;
                account.profile = userProfile;
                saveAndNotifyAccount(account);
              }
            }
          }
        });
  }

  /**
   * Same flow as updateIntroduction, sending the new name as uname and storing it as userName.
   */
  public Observable<EvderenResponse<Void>> updateNickname(final String name) {
    final String acid = getAccountId();
    HashMap<String, String> map = new HashMap<>();
    map.put("uname", name);
    String sid = getSid();
    map.put("sid", sid);
    Map<String, RequestBody> mapMulti = MultipartBuilder
        .createPartMap(map, "multipart/form-data");
    return remoteSource.saveNickname(acid, mapMulti)
        .subscribeOn(AppSchedulers.io())
        .doOnNext(new Consumer<EvderenResponse<Void>>() {
          @Override
          public void accept(EvderenResponse<Void> response) throws Exception {
            synchronized (AccountRepository.class) {
              if (response.isSuccessful() && account != null) {
                UserProfile userProfile =
                    account.profile != null ? account.profile : new UserProfile();
                userProfile.userName = name;
                account.profile = userProfile;
                saveAndNotifyAccount(account);
              }
            }
          }
        });
  }

  /**
   * Looks up the requested id in the returned map of profiles; the resulting Account2 carries only
   * that profile, and the current account is not touched.
   */
  public Observable<Account2> getOtherUserInfo(
      final String userId) {

    return RxHelper
        .unwrapData(remoteSource.requestOtherUserInfo(userId))
        .map(new Function<UserInfoResponse, Account2>() {
          @Override
          public Account2 apply(
              UserInfoResponse userInfoTuple2) throws Exception {
            if (!TextUtils.isEmpty(userId) && userInfoTuple2.userInfos != null &&
                userInfoTuple2.userInfos.containsKey(userId)) {
              Account2 account2 = new Account2();
              account2.profile = userInfoTuple2.userInfos.get(userId);
              return account2;
            } else {
              return null;
            }

          }
        })
        .subscribeOn(AppSchedulers.io());

  }

  /**
   * 提交兴趣和性别,成功后更新本地资料
   */
  public void submitInterestsAndGender(final List<String> selected, final int gender) {
    // The interest list is joined with commas, e.g. ["1","4"] and gender 2 give interest "1,4" and
    // gender "2". The same texts are placed in ItemStateCache before the submit.
    Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
      @Override
      public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        String interest = joinWithComma(selected);
        map.put("interest", interest);
        map.put("gender", String.valueOf(gender));

        ItemStateCache.summaryText = interest;
        ItemStateCache.resultText = String.valueOf(gender);

        emitter.onNext(map);
        emitter.onComplete();
      }
    })
        .flatMap(new Function<Map<String, String>, ObservableSource<?>>() {
          @Override
          public ObservableSource<?> apply(Map<String, String> params) throws Exception {
            return AccountRepository.this.submitSurveyConfig(params);
          }
        })
        .doOnNext(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            // After the submit emits, the stored profile receives the same interest list and
            // gender.
            updateInterestsAndGender(selected, gender);
          }
        })
        .subscribeOn(AppSchedulers.io())
        .subscribe();
  }

  /**
   * Builds the third-party login form without the device, network, version and source fields and
   * sends it for the current account id.
   */
  public Observable<Object> bindSocialAccount(final String id, final String displayName, String type,
                                       final String accessToken, final String photo, String email, String birthday, String gender) {
    CountryInfo c = CountryHelper.getInstance().getCurrentCountry();
    HashMap<String, String> thirdLoginParams = new HashMap<>();
    thirdLoginParams.put("appid", "YOUR_APP_ID");
    thirdLoginParams.put("account_type", type);
    thirdLoginParams.put("identifier", id);
    thirdLoginParams.put("credential", accessToken);
    thirdLoginParams.put("name", displayName);
    thirdLoginParams.put("portrait", photo);
    thirdLoginParams.put("email", email);
    thirdLoginParams.put("gender", gender);
    thirdLoginParams.put("birthday", birthday);
    thirdLoginParams.put("device_id", DeviceInfo.getCachedGadId());
    thirdLoginParams.put("country", c != null ? c.countryCode : "");
    thirdLoginParams.put("language", c != null ? c.language : "");
    Map<String, RequestBody> multipartMap = MultipartBuilder.createPartMap(thirdLoginParams, "multipart/form-data");
    return remoteSource.bindSocialAccount(getAccountId(), multipartMap).flatMap(new Function<EvderenResponse<Object>, ObservableSource<EvderenResponse<Object>>>() {
      @Override
      public ObservableSource<EvderenResponse<Object>> apply(final EvderenResponse<Object> t) throws Exception {
        // Failures other than the two listed codes pass through unchanged; success and those two
        // codes first refresh the user info and then emit the original response.
        if (!t.isSuccessful() && t.getCode() != 5123 && t.getCode() != 5124) {
          return Observable.just(t);
        }
        // 绑定成功或返回这两个错误码时,先刷新用户信息
        return fetchUserInfo().flatMap(new Function<Account2, ObservableSource<EvderenResponse<Object>>>() {
          @Override
          public ObservableSource<EvderenResponse<Object>> apply(Account2 acount2) throws Exception {
            // The refreshed account is not used; waiting for it makes the cached profile update
            // before the response moves on.
            return Observable.just(t);
          }
        });
      }
    }).map(new ResponseDataProcessor<Object>(true, new EmptyDataCreator<Object>() {
      @Override
      public Object create() {
        return new Object();
      }
    })).subscribeOn(AppSchedulers.io());
  }

  /**
   * 第三方登录
   */
  public Observable<Account2> thirdLogin(String identifier, String username, String accountType,
      String accessToken, String photo, String email, String birthday, String gender,
      @NonNull SourceBean source) {
    // Uses the shared form builder and the thirdLogin endpoint; the reply becomes the signed-in
    // account, and the sign-in callback runs.
    Map<String, String> params = buildThirdLoginParams(identifier, username, accountType,
        accessToken, photo, email, birthday, gender, source);
    return RxHelper.unwrapData(remoteSource.thirdLogin(
        MultipartBuilder.createPartMap(params, "multipart/form-data"))
        .subscribeOn(AppSchedulers.io())
        .observeOn(AppSchedulers.io()))
        .map(new Function<Account2, Account2>() {
          @Override
          public Account2 apply(Account2 account2) throws Exception {
            synchronized (AccountRepository.class) {
              saveAndNotifyAccount(account2);
              return account;
            }
          }
        })
        .doOnNext(createLoginCallback());
  }

  /**
   * 第三方登录,无需注册scooper id
   */
  public Observable<Account2> thirdLoginWithoutVelvirioId(String identifier, String username,
      String accountType, String accessToken, String photo, String email, String birthday,
      String gender, @NonNull SourceBean source) {
    // Same form and handling as thirdLogin, sent to thirdLoginForNoNeedRegisterVelvirioId instead.
    Map<String, String> params = buildThirdLoginParams(identifier, username, accountType,
        accessToken, photo, email, birthday, gender, source);
    return RxHelper.unwrapData(remoteSource.thirdLoginForNoNeedRegisterVelvirioId(
        MultipartBuilder.createPartMap(params, "multipart/form-data"))
        .subscribeOn(AppSchedulers.io())
        .observeOn(AppSchedulers.io()))
        .map(new Function<Account2, Account2>() {
          @Override
          public Account2 apply(Account2 account2) throws Exception {
            synchronized (AccountRepository.class) {
              saveAndNotifyAccount(account2);
              return account;
            }
          }
        })
        .doOnNext(createLoginCallback());
  }

  /**
   * 解绑第三方账号,成功后从本地资料中移除
   */
  public Observable<EvderenResponse<Void>> unbindSocialAccount(final ThirdAccountInfo info) {
    // On success, removes every linked entry whose type matches info's type, not only the one with
    // the matching identifier; for example, two entries of that type are both removed. The account
    // is then saved.
    HashMap<String, String> map = new HashMap<>();
    map.put("account_type", info.thirdAccountType);
    map.put("identifier", info.identifier);
    return RxHelper.checkSuccess(remoteSource.unbindSocialAccount(getAccountId(),
        MultipartBuilder.createPartMap(map, "multipart/form-data")))
        .subscribeOn(AppSchedulers.io())
        .doOnNext(new Consumer<EvderenResponse<Void>>() {
          @Override
          public void accept(EvderenResponse<Void> response) throws Exception {
            if (response.isSuccessful()) {
              synchronized (AccountRepository.class) {
                if (account != null && account.profile != null
                    && account.profile.thirdAccountInfos != null) {
                  Iterator<ThirdAccountInfo> iterator = account.profile.thirdAccountInfos.iterator();
                  while (iterator.hasNext()) {
                    ThirdAccountInfo item = iterator.next();
                    if (info.thirdAccountType.equals(item.thirdAccountType)) {
                      iterator.remove();
                    }
                  }
                  saveAndNotifyAccount(account);
                }
              }
            }
          }
        });
  }

  /**
   * Marks each tag from all as selected when it appears in selected; the result keeps the order of
   * all.
   */
  private List<TagEntry> buildInterestOptions(List<String> all,
                                              List<String> selected) {
    List<TagEntry> result = new ArrayList<>();
    for (String item : all) {
      TagEntry interestTag = new TagEntry();
      interestTag.tag = item;
      interestTag.selected = containsString(item, selected);
      result.add(interestTag);
    }
    return result;
  }

  /**
   * 本地字符串集合匹配
   */
  private boolean containsString(String search, List<String> allValues) {

    // Empty search text or a null or empty list gives false without scanning; otherwise matching
    // uses exact equals.
    if (TextUtils.isEmpty(search) || !ValidationUtil.isCollectionNotEmpty(allValues)) {
      return false;
    }

    for (String item : allValues) {
      if (search.equals(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sends the file as part "face" together with the sid field. On success, the server URL becomes
   * headPortrait, and the local path is kept for getHeadUrl and copied into the response data for
   * the caller.
   */
  public Observable<EvderenResponse<UploadImageInfo>> uploadHeadImage(final String path) {
    final String acid = getAccountId();
    HashMap<String, String> map = new HashMap<>();
    String sid = getSid();
    map.put("sid", sid);
    File file = new File(path);
    // OkHttp reads the file contents when it writes the request, not here, so a missing file shows
    // up as a request error.
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part body = MultipartBody.Part.createFormData("face", file.getName(), requestBody);

    Map<String, RequestBody> mapMulti = MultipartBuilder
        .createPartMap(map, "multipart/form-data");
    return RxHelper.checkSuccess(remoteSource.uploadHeadImage(acid, body, mapMulti))
        .map(new Function<EvderenResponse<UploadImageInfo>, EvderenResponse<UploadImageInfo>>() {
          @Override
          public EvderenResponse<UploadImageInfo> apply(EvderenResponse<UploadImageInfo> response)
              throws Exception {
            synchronized (AccountRepository.class) {
              if (response.isSuccessful() && account != null) {
                UserProfile userProfile = account.profile != null
                    ? account.profile
                    : new UserProfile();
                userProfile.headPortrait = response.getData().url;
                userProfile.localHeadPath = path;
                account.profile = userProfile;
                saveAndNotifyAccount(account);
                response.getData().localPath = path;
              }
              return response;
            }
          }
        })
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * Sends the cached advertising id and the current language, which is empty when no country is
   * known; the raw response is returned.
   */
  public Observable<EvderenResponse<UpdateInfo>> checkAppUpdate() {
    CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
    return remoteSource.checkAppUpdate(
        DeviceInfo.getCachedGadId(), countryInfo != null ? countryInfo.language : "")
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * Same flow as uploadHeadImage, with part "bg", filling backgroundUrl and localBgPath for
   * getCoverUrl.
   */
  public Observable<EvderenResponse<UploadImageInfo>> uploadBgImage(final String path) {
    final String acid = getAccountId();
    HashMap<String, String> map = new HashMap<>();
    String sid = getSid();
    map.put("sid", sid);
    File file = new File(path);
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part body = MultipartBody.Part.createFormData("bg", file.getName(), requestBody);

    Map<String, RequestBody> mapMulti = MultipartBuilder
        .createPartMap(map, "multipart/form-data");
    return RxHelper.checkSuccess(remoteSource.uploadBgImage(acid, body, mapMulti))
        .map(new Function<EvderenResponse<UploadImageInfo>, EvderenResponse<UploadImageInfo>>() {
          @Override
          public EvderenResponse<UploadImageInfo> apply(EvderenResponse<UploadImageInfo> response)
              throws Exception {
            synchronized (AccountRepository.class) {
              if (response.isSuccessful() && account != null) {
                UserProfile userProfile = account.profile != null
                    ? account.profile
                    : new UserProfile();
                userProfile.backgroundUrl = response.getData().url;
                userProfile.localBgPath = path;
                account.profile = userProfile;
                saveAndNotifyAccount(account);
                response.getData().localPath = path;
              }
              return response;
            }
          }
        })
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * 清除本地账号的访问令牌并保存
   */
  public void clearAccountToken() {
    // Clears the in-memory token and writes the row directly through the DAO; saveAndNotifyAccount
    // isn't needed because the field already holds this same object.
    synchronized (AccountRepository.class) {
      if (this.account != null) {
        this.account.accessToken = null;
        // 保存到数据库
        database.accountDao().saveAccount(account);
      }
    }

  }

  /**
   * Requests the survey configuration using the identity fields from buildSurveyParams.
   */
  public Observable<EvderenResponse<LocationStatus>> getUserSurveyConfig() {
    HashMap<String, String> surveyParams = buildSurveyParams();
    return remoteSource.requestUserSurveyConfig(
        MultipartBuilder.createPartMap(surveyParams, "multipart/form-data"))
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * Identity fields sent with every survey request: survey_version "2", sid (empty when signed
   * out) and three device ids.
   */
  private HashMap<String, String> buildSurveyParams() {
    HashMap<String, String> surveyParams = new HashMap<>();
    surveyParams.put("survey_version", "2");
    surveyParams.put("sid", getSid());
    surveyParams.put("dpid", DeviceInfo.getAndroidId());
    surveyParams.put("gaid", DeviceInfo.getGadId());
    surveyParams.put("uuid", DeviceInfo.getUuid());
    return surveyParams;
  }

  public Observable<EvderenResponse<Object>> submitSurveyConfig(final Map<String, String> params) {
    // Null or empty input returns an empty stream, so nothing is sent and callers' doOnNext never
    // runs. Otherwise the caller's map is changed in place: the survey fields are added and
    // override any keys with the same name.
    if (params == null || params.size() <= 0) {
      return Observable.empty();
    }
    params.putAll(buildSurveyParams());
    Map<String, RequestBody> mapMulti = MultipartBuilder
        .createPartMap(params, "multipart/form-data");
    return RxHelper.checkSuccess(remoteSource.requestUserSurveyConfigSubmit(mapMulti))
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * Unwraps the survey profile from the response data.
   */
  public Observable<SurveyProfile> fetchSurveyInfo() {
    Map<String, String> params = buildSurveyParams();
    Map<String, RequestBody> mapMulti =
        MultipartBuilder.createPartMap(params, "multipart/form-data");
    return RxHelper.unwrapData(remoteSource.requestSurveyInfo(mapMulti))
        .subscribeOn(AppSchedulers.io());
  }

  /**
   * Turns the survey reply into an Account2 that holds only a profile (gender as text, birthday,
   * interests split by AccountUtils) and stores it in preferences; the in-memory account is
   * untouched.
   */
  public Observable<Account2> fetchAccountFromSurvey() {
    buildSurveyParams();
    return fetchSurveyInfo().map(new Function<SurveyProfile, Account2>() {
      @Override
      public Account2 apply(SurveyProfile surveyTuple) throws Exception {
        UserProfile userProfile = new UserProfile();
        userProfile.gender = String.valueOf(surveyTuple.gender);
        userProfile.birthday = surveyTuple.birthday;
        userProfile.interest = AccountUtils.splitTags(surveyTuple);
        Account2 account2 = new Account2();
        account2.profile = userProfile;
        return account2;
      }
    })
        .doOnNext(new Consumer<Account2>() {
          @Override
          public void accept(Account2 account2) throws Exception {
            // 保存本地
            saveProfileToPrefs(account2);
          }
        })
        .subscribeOn(AppSchedulers.io());
  }


  /**
   * 注意在子线程调用
   */
  public void clearCachedField() {
    // Sets refreshToken on the cached account to null and saves the row; does nothing when signed
    // out.
    synchronized (AccountRepository.class) {
      String mobileToken = null;
      if (this.account != null) {
        this.account.refreshToken = mobileToken;
        // 保存到数据库
        database.accountDao().saveAccount(account);
      }
    }
  }

}
