/*
 * Keeps a local follow table in step with a remote author service. Remote calls fetch authors,
 * categories, search results and follow updates, and the results are written through the
 * database's follow DAO as FollowModel rows keyed by uid, author, country and language. The uid is
 * the account sid when logged in, otherwise "". When the sync flag from getFollowState is 1 and
 * the user is logged in, several writers store a second copy with a blank uid via
 * clearAuthorState. Follow actions mark rows with status 1 before the request and 2 or 3 after it.
 * One shared instance is built by getInstance and dropped by clearInstance.
 */
package follow.repository2;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torsalio.video.R;
import com.torsalio.video.modules.follow.data.source.local.FollowDatabase;
import com.torsalio.video.modules.follow.data.source.remote.FollowRemoteDataSource;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.EmptyDataCreator;
import com.velvirio.kernel.network.response.ResponseDataProcessor;
import com.velvirio.kernel.network.response.ResponseException;

import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.core.context.AppHolder;
import app.follow.FollowUtils;
import app.follow.author.model.AuthorInfo;
import app.follow.author.model.AuthorLabel;
import app.follow.author.model.AuthorListResponse;
import app.follow.author.model.Category;
import app.follow.author.model.CategoryList;
import app.rx.RxHelper;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.util.DeviceInfo;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import app.util2.ValidationUtil;
import follow.model.FollowModel;
import follow.repository.RefreshableLiveData;
import video.event.FollowStatusChangeEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FollowRepository {
   /**
    * Volatile so that the double-checked locking in getInstance publishes a fully built object to
    * threads that skip the lock.
    */
   private static volatile FollowRepository instance;
   private final FollowRemoteDataSource remoteDataSource;
   private final FollowDatabase database;
   private final AccountRepository accountManager;
   /**
    * Read by followAuthors, fetchAuthorDetail, fetchAuthorList and fetchRecommendAuthors; the
    * other methods call CountryHelper.getInstance() directly instead.
    */
   private final CountryHelper userCenter;

   private FollowRepository(
           @NonNull FollowRemoteDataSource followRemoteDataSource,
           @NonNull FollowDatabase followDatabase,
           @NonNull AccountRepository accountManager,
           @NonNull CountryHelper userCenter) {
      this.remoteDataSource = followRemoteDataSource;
      this.database = followDatabase;
      this.accountManager = accountManager;
      this.userCenter = userCenter;
   }

   /**
    * The arguments are used only by the call that creates the instance; later calls return the
    * existing object and ignore them until clearInstance runs.
    */
   public static FollowRepository getInstance(
           @NonNull FollowRemoteDataSource followDataSource,
           @NonNull FollowDatabase followDatabase,
           @NonNull AccountRepository accountManager,
           @NonNull CountryHelper userCenter) {
      if (instance == null) {
         synchronized(FollowRepository.class) {
            // Checked again under the lock so that two threads that both passed the outer check
            // build only one instance.
            if (instance == null) {
               instance = new FollowRepository(followDataSource, followDatabase, accountManager, userCenter);
            }
         }
      }

      return instance;
   }

   public static void clearInstance() {
      // The next getInstance call builds a fresh repository from its own arguments; references
      // already handed out keep pointing to the old object.
      instance = null;
   }

   /**
    * Blanks uid on the caller's objects in place, then either passes them to replaceAll with
    * an empty first argument or appends them. Callers write the real rows first. Anything holding
    * the list afterwards sees the blanked uids.
    */
   private void clearAuthorState(List<FollowModel> models, boolean isAll) {
      Iterator<FollowModel> iterator = models.iterator();

      while(iterator.hasNext()) {
         FollowModel model = iterator.next();
         model.uid = "";
      }

      if (isAll) {
         this.database.followDao().replaceAll("", models);
      } else {
         this.database.followDao().upsertAll(models);
      }
   }

   /**
    * Gives each author a LiveData on the row keyed by its id, country and language.
    * getAuthorLiveData fills a blank country or language from the current country, as
    * saveAuthorsLocally does, so the observer watches the row that was just written. An empty list
    * does nothing.
    */
   private void bindFollowLiveData(List<AuthorInfo> authors) {
      if (ValidationUtil.isCollectionNotEmpty(authors)) {
         Iterator<?> iterator = authors.iterator();

         while(iterator.hasNext()) {
            AuthorInfo author = (AuthorInfo)iterator.next();
            author.authorLiveData = this.getAuthorLiveData(author.authorId, author.countryCode, author.language);
         }
      }

   }

   /**
    * Null entries are skipped, so the result can be shorter than the input. Order is kept, and an
    * empty input gives an empty list rather than null.
    */
   private List<AuthorLabel> buildSearchResults(List<AuthorInfo> models, String nameAuthors) {
      ArrayList<AuthorLabel> result = new ArrayList();
      if (ValidationUtil.isCollectionNotEmpty(models)) {
         Iterator<?> iterator = models.iterator();

         while(iterator.hasNext()) {
            AuthorInfo model = (AuthorInfo)iterator.next();
            if (model != null) {
               result.add(this.buildSearchItem(model, nameAuthors));
            }
         }
      }

      return result;
   }

   private AuthorLabel buildSearchItem(AuthorInfo model, String nameAuthors) {
      AuthorLabel labelItem = new AuthorLabel();
      labelItem.author = model;
      labelItem.text = this.buildTitle(model, nameAuthors);
      return labelItem;
   }

   private CharSequence buildTitle(AuthorInfo author, String nameAuthors) {
      // A blank name gives "". A blank keyword gives the plain name. Otherwise the name comes back
      // as a spannable with each match colored.
      if (TextUtils.isEmpty(author.authorName)) {
         return "";
      } else {
         return (CharSequence)(TextUtils.isEmpty(nameAuthors) ? author.authorName : this.highlightKeyword(author.authorName, nameAuthors));
      }
   }

   // The current country's code, plus that of an "OTHER" country sharing its language, and the language.
   private Pair<List<String>, String> getFollowFilter() {
      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      String countryCode = currentCountry != null ? currentCountry.countryCode : "";
      String language = currentCountry != null ? currentCountry.language : "";
      List<String> ids = new ArrayList();
      ids.add(countryCode);
      // With no current country, ids is just [""] and language is "". When the current country is
      // itself "OTHER", no second code is added. Example: current "IN" with language "hi", and the
      // list holds an "OTHER" entry with "hi", gives ids ["IN", "OTHER"] and language "hi".
      if (currentCountry != null && !TextUtils.equals(currentCountry.countryCode, "OTHER")) {
         List<CountryInfo> normalCountries = CountryHelper.getInstance().getCountryList();
         if (ValidationUtil.isCollectionNotEmpty(normalCountries)) {
            for (CountryInfo normalCountry : normalCountries) {
               if (normalCountry != null && TextUtils.equals(normalCountry.countryCode, "OTHER") && TextUtils.equals(currentCountry.language, normalCountry.language)) {
                  ids.add(normalCountry.countryCode);
                  // Stops at the first match, so at most one extra code is added.
                  break;
               }
            }
         }

         return new Pair(ids, language);
      } else {
         return new Pair(ids, language);
      }
   }

   private long getLastNewsUpdateTime() {
      // Returns 0 until saveNewsUpdateTime has run once, so the first check sends 0 as the last
      // time.
      return PrefsUtil.getLong2("follow_module_sp", "check_follow_news_update_last_time", 0L);
   }

   private CharSequence highlightKeyword(String text, String keyword) {
      SpannableStringBuilder span = new SpannableStringBuilder(text);
      int color = ContextCompat.getColor(AppHolder.getAppContext(), R.color.colorGreen1);
      int length = keyword.length();
      int textLength = text.length();
      // Both strings are lower-cased so matching ignores case; spans are then placed on the
      // original text at the same indices.
      String smallKey = keyword.toLowerCase();
      String smallText = text.toLowerCase();
      int searchFrom = 0;
      int indexStart;

      do {
         indexStart = smallText.indexOf(smallKey, searchFrom);
         if (indexStart != -1) {
            // The search resumes after each match, so matches never overlap. Example: text "Foo
            // foo" with keyword "FOO" finds 0, then 4; searchFrom reaches 7, which ends the loop,
            // giving spans [0,3) and [4,7).
            searchFrom = indexStart + length;
            // one span per match: setting the same span again would only move it
            span.setSpan(new ForegroundColorSpan(color), indexStart, searchFrom, 33);
         }
      } while (indexStart != -1 && indexStart < textLength && searchFrom < textLength);

      return span;
   }

   /**
    * Changes status and isFollowed on the caller's objects in place, then upserts them under
    * whatever uid they hold now. In followAuthors that is still the sid, and clearAuthorState then
    * carries the same status to the blank-uid copies.
    */
   private void setFollowStatus(List<FollowModel> models, int status, boolean followed) {
      for (FollowModel model : models) {
         model.status = status;
         model.isFollowed = followed;
      }

      this.database.followDao().upsertAll(models);
   }

   public Observable<List<AuthorInfo>> fetchAuthorsByCategory(final Category category, final int page) {
      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      // Requests pages of 20 authors on the io scheduler. A null category sends an empty
      // categoryId, and a null current country sends empty country and language.
      return RxHelper.extractData(this.remoteDataSource.getAuthorsWithCategory(currentCountry != null ? currentCountry.countryCode : "", currentCountry != null ? currentCountry.language : "", DeviceInfo.getGadId(), DeviceInfo.getAndroidId(), 20, page, category != null ? category.categoryId : "", DeviceInfo.getVersionName(), String.valueOf(DeviceInfo.getVersionCode()), DeviceUtil.getUserAgent(), NetworkUtil.getNetworkType()).subscribeOn(AppSchedulers.io())).map(new Function<AuthorListResponse, List<AuthorInfo>>() {
         @Override
         public List<AuthorInfo> apply(AuthorListResponse authorListResponse) throws Exception {
            // A missing or empty author list becomes a new empty list, so the next step never gets
            // null.
            return ValidationUtil.isCollectionNotEmpty(authorListResponse.authors) ? authorListResponse.authors : new ArrayList();
         }
      }).map(new Function<List<AuthorInfo>, List<AuthorInfo>>() {
         @Override
         public List<AuthorInfo> apply(List<AuthorInfo> authorInfos) throws Exception {
            // Each page is stored first and then bound, so every returned author carries a
            // LiveData on its own stored row.
            saveAuthorsLocally(authorInfos);
            bindFollowLiveData(authorInfos);
            return authorInfos;
         }
      });
   }

   public Observable<String> checkNewsUpdate() {
      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      String countryCode = currentCountry != null ? currentCountry.countryCode : "";
      String language = currentCountry != null ? currentCountry.language : "";
      // Sends the time of the last check, which the doOnNext below moves forward.
      return RxHelper.extractData(this.remoteDataSource.checkFollowNewsUpdate(countryCode, language, DeviceInfo.getGadId(), DeviceInfo.getAndroidId(), this.getLastNewsUpdateTime()).subscribeOn(AppSchedulers.io())).map(new Function<String, String>() {
         @Override
         public String apply(String result) throws Exception {
            // Reads the database synchronously inside map, on the io thread set by subscribeOn.
            List<FollowModel> authors = getFollowedAuthors();
            // Passes "1" on only when the server returned "1" and at least one followed author is
            // stored; otherwise an empty string.
            return FollowUtils.hasItems(authors) && "1".equals(result) ? result : "";
         }
      }).doOnNext(new Consumer<String>() {
          @Override
          public void accept(String result) throws Exception {
              // Runs for every emitted value, so the time is saved whether the result was "1" or
              // "".
              FollowRepository.this.saveNewsUpdateTime();
          }
      });
   }

   public Observable<List<AuthorLabel>> searchAuthors(final String nameAuthors, final int page) {
      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      // Uses checkResponse rather than extractData, so the whole response wrapper arrives and the
      // data is unpacked below.
      return RxHelper.checkResponse(this.remoteDataSource.getAuthorWithSearchContent(currentCountry != null ? currentCountry.countryCode : "", currentCountry != null ? currentCountry.language : "", DeviceInfo.getGadId(), DeviceInfo.getAndroidId(), 20, page, nameAuthors, DeviceInfo.getVersionName(), String.valueOf(DeviceInfo.getVersionCode()), DeviceUtil.getUserAgent(), NetworkUtil.getNetworkType()).subscribeOn(AppSchedulers.io())).map(new Function<EvderenResponse<AuthorListResponse>, List<AuthorInfo>>() {
         @Override
         public List<AuthorInfo> apply(EvderenResponse<AuthorListResponse> authorListResponse) throws Exception {
            // A null data object or an empty author list both become an empty list.
            return authorListResponse.getData() != null && ValidationUtil.isCollectionNotEmpty(authorListResponse.getData().authors) ? authorListResponse.getData().authors : new ArrayList();
         }
      }).map(new Function<List<AuthorInfo>, List<AuthorLabel>>() {
         @Override
         public List<AuthorLabel> apply(List<AuthorInfo> authorInfos) throws Exception {
            saveAuthorsLocally(authorInfos);
            bindFollowLiveData(authorInfos);
            // Authors are stored and bound before labels are built, so each label's author already
            // holds its LiveData; nameAuthors is the text that gets highlighted.
            return buildSearchResults(authorInfos, nameAuthors);
         }
      });
   }

   public void saveNewsUpdateTime() {
      // Stores wall-clock milliseconds under the key that getLastNewsUpdateTime reads.
      PrefsUtil.putLong("follow_module_sp", "check_follow_news_update_last_time", System.currentTimeMillis());
   }

   public void setFollowType(int followType) {
      // Writes the flag that getFollowState reads. A value of 1, together with a login, turns on
      // the blank-uid copies in the follow writers.
      this.database.followDao().setSyncFlag(followType);
   }

   public void refreshNewsIfNeeded() {
        // Only when the flag is 1. Passing authorId 0 and refreshType 5 sends fetchAuthorList down
        // its replaceAll branch, so the result stream itself is dropped and only the table refresh
        // matters.
        if (this.getFollowState() == 1) {
            FollowRepository.this.fetchAuthorList(0L, 5).subscribe();
        }
   }

   public void saveAuthorsLocally(List<AuthorInfo> authors) {
      // An empty list returns early, so no DAO call is made.
      if (ValidationUtil.isCollectionEmpty(authors)) {
         return;
      }

      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      Account2 loginResult = this.accountManager.getAccount();
      // The sid is used only when logged in with an account present; otherwise the rows go under
      // "". No blank-uid copy is written here.
      boolean isRemoteSync = this.accountManager.isLoggedIn() && loginResult != null;
      List<FollowModel> models = new ArrayList();
      Iterator<AuthorInfo> authorIt = authors.iterator();

      while(authorIt.hasNext()) {
         AuthorInfo author = authorIt.next();
         FollowModel model = new FollowModel();
         model.uid = isRemoteSync ? loginResult.sid : "";
         model.authorId = author.authorId;
         model.authorImage = author.headPortrait;
         // A blank author country or language falls back to the current country's, which matches
         // the key getAuthorLiveData builds.
         model.countryCode = !TextUtils.isEmpty(author.countryCode) ? author.countryCode : (currentCountry != null ? currentCountry.countryCode : "");
         model.language = !TextUtils.isEmpty(author.language) ? author.language : (currentCountry == null ? "" : currentCountry.language);
         // The server's followed field counts as followed only when it equals 1.
         model.isFollowed = author.followed == 1;
         models.add(model);
      }

      this.database.followDao().upsertAll(models);
   }

   public Observable<Object> followAuthors(final List<AuthorInfo> authors, final int type) {
      StringBuilder builder = new StringBuilder();
      // Joins the ids with commas and then drops the trailing comma; authors 12 and 34 give
      // "12,34". An empty list gives "".
      if (ValidationUtil.isCollectionNotEmpty(authors)) {
         for(AuthorInfo author : authors) {
            builder.append(author.authorId).append(",");
         }

         if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
         }
      }

      final String authorIds = builder.toString();
      // The login status is read on the io thread, and the rest of the chain stays there.
      return this.accountManager.getLoginStatus().subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).flatMap(new Function<Pair<Boolean, Account2>, ObservableSource<Object>>() {
          @Override
          public ObservableSource<Object> apply(Pair<Boolean, Account2> loginStatus) throws Exception {
              CountryInfo currentCountry = userCenter.getCurrentCountry();
              final List<FollowModel> models = new ArrayList();
              Iterator<?> iterator = authors.iterator();

              while(iterator.hasNext()) {
                  AuthorInfo author = (AuthorInfo)iterator.next();
                  FollowModel model = new FollowModel();
                  model.uid = (Boolean)loginStatus.first ? ((Account2)loginStatus.second).sid : "";
                  model.authorId = author.authorId;
                  model.authorImage = author.headPortrait;
                  model.countryCode = !TextUtils.isEmpty(author.countryCode) ? author.countryCode : (currentCountry != null ? currentCountry.countryCode : "");
                  model.language = !TextUtils.isEmpty(author.language) ? author.language : (currentCountry == null ? "" : currentCountry.language);
                  // Status 1 marks the rows as pending. They are written before the request so
                  // that readers see the pending state while it runs.
                  model.status = 1;
                  models.add(model);
              }

              database.followDao().upsertAll(models);
              // Captured once, before the request, and used by both the success and the error
              // paths.
              final boolean isFollowAll = getFollowState() == 1 && (Boolean)loginStatus.first;
              AuthorInfo topAuthor = ValidationUtil.isCollectionNotEmpty(authors) ? authors.get(0) : null;
              // The request's country and language come from the first author, with a fallback to
              // the current country.
              String topCountryCode = topAuthor != null && !TextUtils.isEmpty(topAuthor.countryCode) ? topAuthor.countryCode : (currentCountry != null ? currentCountry.countryCode : "");
              String language = topAuthor != null && !TextUtils.isEmpty(topAuthor.language) ? topAuthor.language : (currentCountry == null ? "" : currentCountry.language);
              return RxHelper.extractData(remoteDataSource.updateFollow(accountManager.getAccountId(), topCountryCode, language, DeviceInfo.getCachedGadId(), authorIds, type, getFollowState()).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io())).doOnNext(new Consumer<Object>() {
                  @Override
                  public void accept(Object o) throws Exception {
                      // On success the rows get status 2 and isFollowed = (type == 1). An event is
                      // then posted with the first author's id and 1 or 0.
                      FollowRepository.this.setFollowStatus(models, 2, type == 1);
                      int isFollow = type == 1 ? 1 : 0;
                      org.greenrobot.eventbus.EventBus.getDefault().post(new FollowStatusChangeEvent(authors.get(0).authorId, isFollow));
                      if (isFollowAll) {
                          FollowRepository.this.clearAuthorState(models, false);
                      }
                  }
              }
              ).doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                      if (throwable instanceof ResponseException) {
                          ResponseException exception = (ResponseException)throwable;
                          // A ResponseException with code 7001 is handled exactly like success.
                          if (exception.mResponse != null && exception.mResponse.getCode() == 7001) {
                              FollowRepository.this.setFollowStatus(models, 2, type == 1);
                              if (isFollowAll) {
                                  FollowRepository.this.clearAuthorState(models, false);
                              }

                              return;
                          }
                      }

                      // Any other failure stores status 3 and the opposite of the request; for
                      // example, a failed follow with type 1 leaves isFollowed false. doOnError
                      // does not swallow the error, so it still reaches the subscriber.
                      FollowRepository.this.setFollowStatus(models, 3, type != 1);
                      if (isFollowAll) {
                          FollowRepository.this.clearAuthorState(models, false);
                      }
                  }
              });
          }

      });
   }

   public Observable<EvderenResponse<AuthorInfo>> fetchAuthorDetail(final String authorId) {
      return this.accountManager.getLoginStatus().subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).flatMap(new Function<Pair<Boolean, Account2>, ObservableSource<EvderenResponse<AuthorInfo>>>() {
             @Override
             public ObservableSource<EvderenResponse<AuthorInfo>> apply(final Pair<Boolean, Account2> loginStatus) throws Exception {
                 // Decided before the request from the sync flag and the login status.
                 final boolean isFollowAll = getFollowState() == 1 && (Boolean)loginStatus.first;
                 return RxHelper.checkResponse(remoteDataSource.getAuthorDetail(accountManager.getAccountId(), userCenter.getCountryCode(), userCenter.getLanguageCode(), DeviceInfo.getCachedGadId(), authorId, getFollowState()).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io())).doOnNext(new Consumer<EvderenResponse<AuthorInfo>>() {
                     @Override
                     public void accept(EvderenResponse<AuthorInfo> response) throws Exception {
                         if (response != null && response.getData() != null) {
                             AuthorInfo author = response.getData();
                             FollowModel model = new FollowModel();
                             model.uid = (Boolean)loginStatus.first ? ((Account2)loginStatus.second).sid : "";
                             model.authorId = author.authorId;
                             model.authorImage = author.headPortrait;
                             // Unlike the other writers, a blank country or language falls back to
                             // userCenter.getCountryCode and getLanguageCode.
                             model.countryCode = !TextUtils.isEmpty(author.countryCode) ? author.countryCode : userCenter.getCountryCode();
                             model.language = !TextUtils.isEmpty(author.language) ? author.language : userCenter.getLanguageCode();
                             model.isFollowed = author.followed == 1;
                             // The first upsert stores the row under the sid or "". The same
                             // object then gets uid "" and is upserted again, so with isFollowAll
                             // both keys hold the row.
                             database.followDao().upsert(model);
                             if (isFollowAll) {
                                 model.uid = "";
                                 database.followDao().upsert(model);
                             }
                         }
                     }
                 });
             }
         }

      );
   }

   /**
    * The key is computed inside createSource, so the account and country are read then rather than
    * when getAuthorLiveData is called. A blank countryCode or language argument is replaced by the
    * current country's.
    */
   public LiveData<FollowModel> getAuthorLiveData(final String authorId, final String countryCode, final String language) {
      return new RefreshableLiveData<FollowModel>() {
         @Override
         public LiveData<FollowModel> createSource() {
            final Account2 loginResult = accountManager.getAccount();
            boolean isRemoteSync = accountManager.isLoggedIn() && loginResult != null;
            CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
            String countryCode2 = currentCountry != null ? currentCountry.countryCode : "";
            String language2 = currentCountry != null ? currentCountry.language : "";
            return database.followDao().findLiveByKey(isRemoteSync ? loginResult.sid : "", authorId, TextUtils.isEmpty(countryCode) ? countryCode2 : countryCode, TextUtils.isEmpty(language) ? language2 : language);
         }
      }.getResult();
   }

   /**
    * Only looks up the stored row for the uid, author, country and language; it makes no network
    * call and writes nothing.
    */
   public Single<FollowModel> followAuthor(final String authorId, final String countryCode, final String language) {
      return this.accountManager.getLoginStatusSingle().subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).flatMap(new Function<Pair<Boolean, Account2>, SingleSource<? extends FollowModel>>() {
            @Override
            public SingleSource<? extends FollowModel> apply(Pair<Boolean, Account2> loginStatus) throws Exception {
                CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
                String currentCountryCode = currentCountry != null ? currentCountry.countryCode : "";
                String currentLan = currentCountry != null ? currentCountry.language : "";
                return database.followDao().findSingleByKey(loginStatus.first ? ((Account2)loginStatus.second).sid : "", authorId, TextUtils.isEmpty(countryCode) ? currentCountryCode : countryCode, TextUtils.isEmpty(language) ? currentLan : language);
            }
        }
      );
   }

   public Observable<AuthorListResponse> fetchAuthorList(final long authorId, final int refreshType) {
      return this.accountManager.getLoginStatus().subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).flatMap(new Function<Pair<Boolean, Account2>, ObservableSource<AuthorListResponse>>() {
             @Override
             public ObservableSource<AuthorListResponse> apply(final Pair<Boolean, Account2> loginStatus) throws Exception {
                 final CountryInfo currentCountry = userCenter.getCurrentCountry();
                 final boolean isRemoteSync = getFollowState() == 1 && (Boolean)loginStatus.first;
                 // The EmptyDataCreator below builds an AuthorListResponse holding an empty list,
                 // which ResponseDataProcessor is given as the empty value.
                 return remoteDataSource.getAuthorList(accountManager.getAccountId(), currentCountry != null ? currentCountry.countryCode : "", currentCountry != null ? currentCountry.language : "", DeviceInfo.getCachedGadId(), refreshType, authorId, getFollowState()).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).map(ResponseDataProcessor.create(new EmptyDataCreator<AuthorListResponse>() {
                         @Override
                         public AuthorListResponse create() {
                             AuthorListResponse response = new AuthorListResponse();
                             response.authors = new ArrayList();
                             return response;
                         }
                     }
                 )).doOnNext(new Consumer<AuthorListResponse>() {
                     @Override
                     public void accept(AuthorListResponse authorListResponse) throws Exception {
                         if (authorListResponse != null) {
                             // Only refresh types 4 and 5 write to the table; any other type just
                             // passes the response on.
                             if (refreshType == 5 || refreshType == 4) {
                                 List<FollowModel> models = new ArrayList();
                                 if (ValidationUtil.isCollectionNotEmpty(authorListResponse.authors)) {
                                     Iterator<AuthorInfo> its = authorListResponse.authors.iterator();
                                     while (its.hasNext()) {
                                         AuthorInfo item = (AuthorInfo)its.next();
                                         FollowModel model = new FollowModel();
                                         model.uid = (Boolean)loginStatus.first ? ((Account2)loginStatus.second).sid : "";
                                         model.authorId = item.authorId;
                                         model.authorImage = item.headPortrait;
                                         model.countryCode = !TextUtils.isEmpty(item.countryCode) ? item.countryCode : (currentCountry != null ? currentCountry.countryCode : "");
                                         model.language = !TextUtils.isEmpty(item.language) ? item.language : (currentCountry == null ? "" : currentCountry.language);
                                         // Every author in this list is stored as followed.
                                         model.isFollowed = true;
                                         models.add(model);
                                     }
                                 }

                                 // Upserting merges with the stored rows: this happens for type 4
                                 // with a nonzero authorId, or with 10 or more authors. Otherwise
                                 // the uid's rows are replaced. Examples: type 4, authorId 0, 12
                                 // authors upserts; type 4, authorId 0, 7 authors replaces; type 5
                                 // always replaces.
                                 if (refreshType != 5 && (authorId != 0L || models.size() >= 10)) {
                                     database.followDao().upsertAll(models);
                                     if (isRemoteSync) {
                                         // Must come after insertAll, because clearAuthorState
                                         // blanks uid on these same objects in place.
                                         clearAuthorState(models, false);
                                     }
                                 }
                                 else {
                                     database.followDao().replaceAll((Boolean)loginStatus.first ? ((Account2)loginStatus.second).sid : "", models);
                                     if (isRemoteSync) {
                                         // Blanks the uids and then replaces the "" rows with the
                                         // same list, mirroring the sid replacement.
                                         clearAuthorState(models, true);
                                     }
                                 }
                             }
                         }
                     }
                 });
             }
         }
      );
   }

   public Observable<List<AuthorInfo>> fetchRecommendAuthors(final String authorId) {
      return this.accountManager.getLoginStatus().subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).flatMap(new Function<Pair<Boolean, Account2>, ObservableSource<List<AuthorInfo>>>() {
             @Override
             public ObservableSource<List<AuthorInfo>> apply(Pair<Boolean, Account2> loginStatus) throws Exception {
                 CountryInfo currentCountry = userCenter.getCurrentCountry();
                 // Nothing is written locally, and missing data becomes an empty list. The login
                 // status is not used except through getAccountId.
                 return remoteDataSource.getAuthorRecommend(accountManager.getAccountId(), authorId, currentCountry != null ? currentCountry.countryCode : "", currentCountry != null ? currentCountry.language : "", DeviceInfo.getCachedGadId()).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).map(ResponseDataProcessor.create(new EmptyDataCreator<List<AuthorInfo>>() {
                         @Override
                         public List<AuthorInfo> create() {
                             return new ArrayList();
                         }
                     }
                 ));
             }
         }
      );
   }

   public List<FollowModel> getFollowedAuthors() {
      Account2 loginResult = this.accountManager.getAccount();
      // Same uid rule as saveAuthorsLocally. The query runs synchronously on the calling thread.
      boolean isRemoteSync = this.accountManager.isLoggedIn() && loginResult != null;
      Pair<List<String>, String> filter = this.getFollowFilter();
      // Filters by the country codes from getFollowFilter, which can hold two entries, and by a
      // single language.
      return this.database.followDao().findFollowed(isRemoteSync ? loginResult.sid : "", (List)filter.first, (String)filter.second);
   }

   public LiveData<List<FollowModel>> getFollowedLiveData() {
      return new RefreshableLiveData<List<FollowModel>>() {
         @Override
         public LiveData<List<FollowModel>> createSource() {
            Account2 loginResult = accountManager.getAccount();
            boolean isRemoteSync = accountManager.isLoggedIn() && loginResult != null;
            Pair<List<String>, String> filter = getFollowFilter();
            // The account and country are read each time createSource runs, not once when
            // getFollowedLiveData is called.
            return database.followDao().findFollowedLive(isRemoteSync ? loginResult.sid : "", (List)filter.first, (String)filter.second);
         }
      }.getResult();
   }

   public Single<List<FollowModel>> getFollowedAuthorsRx() {
      // Takes the login state from getLoginStatusSingle instead of getAccount and isLoggedIn, and
      // queries on the io thread.
      return this.accountManager.getLoginStatusSingle().subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).flatMap((loginStatus) -> {
         Pair<List<String>, String> filter = this.getFollowFilter();
         return this.database.followDao().loadFollowedSingle(loginStatus.first ? loginStatus.second.sid : "", (List)filter.first, (String)filter.second);
      });
   }

   public int getFollowState() {
      // Read synchronously from the database, and many methods call it per request, so a change
      // from setFollowType affects the next call.
      return this.database.followDao().getSyncFlag();
   }

   public boolean hasPendingFollows() {
      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      String countryCode = currentCountry != null ? currentCountry.countryCode : "";
      String language = currentCountry != null ? currentCountry.language : "";
      // Returns whatever isCountryLanguageInitialized reports for the current country and
      // language, with "" for both when there is no current country.
      return this.database.followDao().isCountryLanguageInitialized(countryCode, language);
   }

   public void clearUnread() {
      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      String countryCode = currentCountry != null ? currentCountry.countryCode : "";
      String language = currentCountry != null ? currentCountry.language : "";
      // Writes the marker that hasPendingFollows reads back for the same current country and
      // language.
      this.database.followDao().markCountryLanguageInitialized(countryCode, language);
   }

   public Observable<List<Category>> fetchCategories() {
      CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
      // Passes versionCode as it is, whereas the other requests pass String.valueOf(versionCode).
      // Missing or empty categories become an empty list.
      return RxHelper.extractData(this.remoteDataSource.getAuthorCategories(currentCountry != null ? currentCountry.countryCode : "", currentCountry != null ? currentCountry.language : "", DeviceInfo.getGadId(), DeviceInfo.getAndroidId(), DeviceInfo.getVersionName(), DeviceInfo.getVersionCode(), DeviceUtil.getUserAgent(), NetworkUtil.getNetworkType()).subscribeOn(AppSchedulers.io())).map(new Function<CategoryList, List<Category>>() {
          @Override
          public List<Category> apply(CategoryList categoryList) throws Exception {
              return ValidationUtil.isCollectionNotEmpty(categoryList.categories) ? categoryList.categories : new ArrayList();
          }
      });
   }
}
