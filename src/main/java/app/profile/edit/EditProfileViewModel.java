/*
 * Backs a profile-editing screen: it loads the account from preferences, a survey source or the
 * network through AccountRepository, and publishes outcomes through three LiveData streams for
 * save, avatar upload and base-info update. A loaded account is split into working fields (age,
 * pictures, birthday, birthdayText), which the screen edits through setters and reads back.
 * setProfile also keeps the loaded account as a baseline that saveProfile compares against before
 * writing gender, birthday and interests back. Every Rx subscription goes into one
 * CompositeDisposable and delivers on the main thread, so LiveData.setValue is only called there.
 */
package app.profile.edit;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.data.exception.AccountException;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;

import app.account.retry.TokenRetryPolicy;
import app.account.common.AccountRepository;
import app.account.common.TaggedValue;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.TagEntry;
import app.account.data.model.UploadImageInfo;
import app.account.data.model.UserProfile;
import app.account.util.AccountUtils;
import app.account.util.ResultFactory;
import app.api.result.EvderenResult;
import app.rx.AppSchedulers;
import app.util2.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditProfileViewModel extends AndroidViewModel {
    private static final String TAG = "EditProfileViewModel";
    /**
     * Holds every subscription made here so onCleared can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Outcome of loading or refreshing the account; save() also reads its index to ignore repeated
     * calls.
     */
    private MutableLiveData<TaggedValue<Account2, Boolean>> saveState = new MutableLiveData<>();
    private MutableLiveData<TaggedValue<UploadImageInfo, EvderenResponse>> uploadState = new MutableLiveData<>();
    private MutableLiveData<EvderenResult<Object>> updateState = new MutableLiveData<>();
    /**
     * Filled from profile.profile.gender by updateAge and written back as gender by saveProfile;
     * setAge also pushes it to ageData.
     */
    private int age;
    /**
     * Shares the list reference with profile.profile.interest or with whatever list a setter
     * received; nothing here copies it.
     */
    private List<String> pictures;
    private MutableLiveData<Integer> ageData = new MutableLiveData<>();
    private List<TagEntry> tagItems = new ArrayList<>();
    private AccountRepository repository;
    /**
     * Baseline account set only by setProfile; isProfileChanged compares edits against it.
     */
    private Account2 profile;
    /**
     * Epoch milliseconds taken from the baseline's birthday string; stays null until setProfile
     * sees a non-empty birthday.
     */
    private Long birthday;
    private String birthdayText = "";


    public EditProfileViewModel(@NonNull Application application, AccountRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * Refreshes the working fields from an account without replacing the baseline, so a later
     * isProfileChanged still compares against what setProfile last stored.
     */
    private void applyProfile(Account2 profile) {
        updatePictures(profile);
        updateAge(profile);
        updateBirthdayText(profile);
    }

    /**
     * Only the second argument is formatted; the first must already be in display form, e.g. the
     * output of formatBirthday, or the strings will not match.
     */
    private boolean isSameBirthday(String original, String account) {
        String formatBirthday = formatBirthday(account);
        return original.equals(formatBirthday);

    }

    /**
     * Order matters and entries are compared with the null-safe TextUtils.equals: two nulls match,
     * one null list does not, and ["a","b"] against ["b","a"] is unequal.
     */
    private boolean isSameList(List<String> originalItem, List<String> accountItem) {
        if (originalItem == null || accountItem == null) {
            return originalItem == null && accountItem == null;
        }
        if (originalItem.size() != accountItem.size()) {
            return false;
        }
        for (int i = 0, size = originalItem.size(); i < size; i++) {
            if (!TextUtils.equals(originalItem.get(i), accountItem.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An invalid candidate is never treated as a change, while a missing or invalid baseline makes
     * any valid candidate count as one. Otherwise gender, birthday (both sides formatted to
     * display text) and the interest list are compared.
     */
    private boolean isProfileChanged(Account2 account) {
        if (account == null || !account.hasValidProfile()) {
            return false;
        }
        if (profile == null || !profile.hasValidProfile()) {
            return true;
        }
        UserProfile userProfile = account.profile;
        UserProfile originalProfile = profile.profile;
        return  !userProfile.gender.equals(originalProfile.gender) ||
                !isSameBirthday(formatBirthday(userProfile.birthday), originalProfile.birthday) ||
                !isSameList(userProfile.interest, originalProfile.interest);
    }

    /**
     * Publishes the survey account as a success and makes it the new baseline; errors are dropped
     * without updating any state.
     */
    private void loadProfile() {
        disposables.add(repository.fetchAccountFromSurvey()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Account2>() {
                    @Override
                    public void accept(Account2 profileSurvey) throws Exception {
                      setProfile(profileSurvey);
                        saveState.setValue(ResultFactory.createSuccess(profileSurvey));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
        );
    }

    /**
     * An empty gender keeps the previous age; only the field changes here, so ageData observers
     * are not notified.
     */
    private void updateAge(Account2 profile) {
        if (profile == null || !profile.hasValidProfile()) {
            return;
        }
        if (!TextUtils.isEmpty(profile.profile.gender)) {
            this.age = Integer.valueOf(profile.profile.gender);
        }
    }

    private void updatePictures(Account2 profile) {
        if (profile == null || !profile.hasValidProfile()) {
            return;
        }
        this.pictures = profile.profile.interest;
    }

    /**
     * Treats the string as epoch milliseconds; empty or "0" yields "". For example "86400000"
     * becomes a Date one day after the epoch and is formatted by AccountUtils.formatDate.
     */
    private String formatBirthday(String oldBirthday) {
        if (!TextUtils.isEmpty(oldBirthday) && !"0".equals(oldBirthday)) {
            return formatDate(new Date(Long.valueOf(oldBirthday)));
        }
        return "";
    }

    /**
     * Order matters only in that this.profile is assigned first; the birthday field is set solely
     * when the birthday string is non-empty, otherwise the previous value stays.
     */
    private void setProfile(Account2 profile) {
        this.profile = profile;
        updateAge(this.profile);
        updateBirthdayText(this.profile);
        if (profile != null && profile.hasValidProfile() && !TextUtils.isEmpty(profile.profile.birthday)) {
            this.setBirthday(Long.valueOf(profile.profile.birthday));
        }
        updatePictures(this.profile);
    }

    private Observable<EvderenResponse<UploadImageInfo>> requestImage(String path) {
        return repository.uploadHeadImage(path);
    }

    /**
     * Compares an edited profile against the repository's current account on name, description,
     * gender, birthday and interests; false when either side is missing. The edited birthday is
     * passed as-is while the stored one is formatted, so the caller should supply display text.
     */
    public boolean isInfoChanged(UserProfile userProfile) {
        if (userProfile == null || repository.getAccount() == null) {
            return false;
        }
        UserProfile newProfile = repository.getAccount().profile;
        if (newProfile == null) {
            return false;
        }
        return !(userProfile.userName.equals(newProfile.userName)
                && userProfile.userDesc.equals(newProfile.userDesc)
                && userProfile.gender.equals(newProfile.gender)
                && isSameBirthday(userProfile.birthday, newProfile.birthday) && isSameList(userProfile.interest, newProfile.interest));
    }


    public void save() {
        // skip while a request is still running
        if (saveState.getValue() != null && saveState.getValue().index == 1) {
            return;
        }
        // Marks the request as started before subscribing.
        saveState.setValue(ResultFactory.createEmpty());
        disposables.add(repository.fetchUserInfo()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Account2>() {
                    @Override
                    public void accept(Account2 userProfile) throws Exception {
                        saveState.setValue(ResultFactory.createSuccess(userProfile));
                        EditProfileViewModel.this.applyProfile(userProfile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When the fetch fails but a user is logged in, the cached account is
                        // applied and reported as success, so the screen still fills in offline.
                        if (repository.isLoggedIn()) {
                            EditProfileViewModel.this.applyProfile(repository.getAccount());
                            saveState.setValue(ResultFactory.createSuccess(repository.getAccount()));
                        } else {
                            String info = AccountUtils.getErrorMessage(throwable,
                                    getApplication().getString(R.string.no_netWork));
                            // The flag passed as extra tells the screen whether the failure was an
                            // AccountException rather than a generic error.
                            boolean limited = throwable instanceof AccountException;
                            saveState.setValue(ResultFactory.createInfoWithExtra(info, limited));
                        }
                    }

                })
        );
    }

    /**
     * Preferences come first so the screen fills quickly; loadProfile runs afterwards even when
     * the stored account had no profile, so up to two successes may be published in a row.
     */
    public void reloadProfile() {
        disposables.add(repository.loadAccountFromPrefs()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Account2>() {
                    @Override
                    public void accept(Account2 profile) throws Exception {
                        if (profile.profile != null) {
                            setProfile(profile);
                            saveState.setValue(ResultFactory.createSuccess(profile));
                        }
                        EditProfileViewModel.this.loadProfile();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public void initFromString(String arguments) {
        this.initFromArgs(arguments, null);
    }

    public void initFromArgs(String arguments, Bundle bundle) {
        if (TextUtils.isEmpty(arguments)) {
            return;
        }
    }


    public LiveData<Integer> getAgeData() {
        return ageData;
    }


    public int getAge() {
        return age;
    }

    /**
     * Updates both the field and ageData so observers see the change, unlike updateAge.
     */
    public void setAge(int age) {
        this.age = age;
        ageData.setValue(age);
    }


    public LiveData<TaggedValue<UploadImageInfo, EvderenResponse>> getUploadLiveData() {
        return uploadState;
    }

    /**
     * clear() disposes all pending requests, so no callback writes LiveData after the view model
     * is gone, and the container stays usable.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public float[] getAspectRatio() {
        return new float[]{1.0F, 1.0F};

    }

    /**
     * Returns "" for an out-of-range index or a null or empty entry; with two pictures,
     * getPicture(2) and getPicture(-1) both give "".
     */
    public String getPicture(int index) {
        return (index < 0 || index >= getPictureCount() || TextUtils.isEmpty(pictures.get(index)))
                ? "" : pictures.get(index);
    }

    public List<TagEntry> getTagItems() {
        return tagItems;
    }

    public void clearTagItems() {
        tagItems.clear();
    }

    public int getPictureCount() {
        return pictures != null ? pictures.size() : 0;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setTagItems(List<TagEntry> tagItems) {
        // Replaces the list reference; later clearTagItems and setPicturesAndItems act on the
        // caller's list.
        this.tagItems = tagItems;
    }


    public LiveData<TaggedValue<Account2, Boolean>> getSaveLiveData() {
        return saveState;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * An empty birthday leaves birthdayText unchanged, while "0" clears it to "".
     */
    public void updateBirthdayText(Account2 profile) {
        if (profile != null && profile.hasValidProfile() && !TextUtils.isEmpty(profile.profile.birthday)) {
            this.setBirthdayText(!"0".equals(profile.profile.birthday)
                    ? formatBirthday(profile.profile.birthday) : "");
        }
    }

    public void setBirthdayText(String birthdayText) {
        this.birthdayText = birthdayText;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    /**
     * Entries are appended to the current tagItems, each marked selected; calling this twice
     * without clearTagItems adds each picture again.
     */
    public void setPicturesAndItems(List<String> tagPictureList) {
        this.pictures = tagPictureList;
        if (ValidationUtil.isCollectionNotEmpty(tagPictureList)) {
            TagEntry entry;
            for (String picture : tagPictureList) {
                entry = new TagEntry();
                entry.tag = picture;
                entry.selected = true;
                tagItems.add(entry);
            }
        }
    }

    public LiveData<EvderenResult<Object>> getUpdateLiveData() {
        return updateState;
    }

    /**
     * The value emitted by trigger is ignored; each emission starts one updateBaseInfo request.
     * retry resubscribes to the whole chain, trigger included, as TokenRetryPolicy allows.
     */
    public void submitProfile(UserProfile userProfile, Observable<DataResult<Account2>> trigger) {
        // skip while a request is still running
        if (updateState.getValue() != null && updateState.getValue().state == 1) {
            return;
        }
        updateState.setValue(app.api.result.ResultFactory.empty());

        disposables.add(trigger.flatMap(new Function<DataResult<Account2>, ObservableSource<EvderenResponse<Object>>>() {
            @Override
            public ObservableSource<EvderenResponse<Object>> apply(DataResult<Account2> profile) throws Exception {
                return repository.updateBaseInfo(userProfile);
            }
        }).retry(new TokenRetryPolicy())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<EvderenResponse<Object>>() {
                    @Override
                    public void accept(EvderenResponse<Object> response) throws Exception {
                        updateState.setValue(app.api.result.ResultFactory.successNullable(response.getData()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A ResponseException carrying a response maps its code to a message,
                        // falling back to the no_netWork string when that mapping is empty; every
                        // other error gets no_netWork directly.
                        if (throwable instanceof ResponseException) {
                            EvderenResponse response = ((ResponseException) throwable).mResponse;
                            if (response != null) {
                                String errorMessage = AccountUtils.getErrorStringByCode(response.getCode(), EditProfileViewModel.this.getApplication());
                                updateState.setValue(app.api.result.ResultFactory
                                        .error(TextUtils.isEmpty(errorMessage) ?
                                                EditProfileViewModel.this.getApplication().getString(R.string.no_netWork) :
                                                errorMessage));
                                return;
                            }
                        }
                        updateState.setValue(app.api.result.ResultFactory.error(EditProfileViewModel.this.getApplication().getString(R.string.no_netWork)));
                    }
                }));
    }


    /**
     * Builds a candidate from the edited fields, putting age into gender and pictures into
     * interest, and sends it to the repository only when isProfileChanged sees a difference from
     * the baseline. Nothing is published to LiveData.
     */
    public void saveProfile() {
        UserProfile userProfile;
        Account2 profile = new Account2();
        userProfile = new UserProfile();
        profile.profile = userProfile;
        userProfile.birthday = String.valueOf(this.birthday);
        userProfile.gender = String.valueOf(this.getAge());
        userProfile.interest = this.getPictures();
        if (isProfileChanged(profile)){
             repository.updateGenderBirthday(profile);
        }

    }

    /**
     * Writes the upload's remote url and local path into the account returned by
     * repository.getAccount(); no LiveData is updated, so observers must read the account again.
     */
    public void applyPicked(UploadImageInfo info) {
            Account2 account = repository.getAccount();
            if (account != null) {
                UserProfile userProfile = account.profile;
                if (userProfile != null) {
                    userProfile.headPortrait = info.url;
                    userProfile.localHeadPath = info.localPath;
                }
            }
    }


    public String getBirthdayTextValue() {
        return birthdayText;
    }

    /**
     * Changes the name on the account object from the repository directly; it does nothing when
     * there is no account or profile.
     */
    public void setInfoName(String name) {
        Account2 account = repository.getAccount();
        if (account != null) {
            UserProfile userProfile = account.profile;
            if (userProfile != null) {
                userProfile.userName = name;
            }
        }
    }

    public String getUserName() {
        Account2 account = repository.getAccount();
        return account != null && account.profile != null ? account.profile.userName : "";
    }

    /**
     * Unlike save and submitProfile there is no guard against a request already running, so each
     * call starts another upload. Each trigger emission uploads the file at path, and retry
     * resubscribes to the whole chain.
     */
    public void uploadAvatar(final String path, Observable<DataResult<Account2>> trigger) {
        uploadState.setValue(ResultFactory.createEmpty());
        disposables.add(trigger.flatMap(new Function<DataResult<Account2>, ObservableSource<EvderenResponse<UploadImageInfo>>>() {
            @Override
            public ObservableSource<EvderenResponse<UploadImageInfo>> apply(DataResult<Account2> account) throws Exception {
                return requestImage(path);
            }
        }).retry(new TokenRetryPolicy())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<EvderenResponse<UploadImageInfo>>() {
                    @Override
                    public void accept(EvderenResponse<UploadImageInfo> getSaveImageResponse) throws Exception {
                        // A response only counts as success when it is marked successful and
                        // carries data; otherwise the generic upload error text is shown.
                        if (getSaveImageResponse.isSuccessful() && getSaveImageResponse.getData() != null) {
                            uploadState.setValue(ResultFactory.createSuccess(getSaveImageResponse.getData()));
                        } else {
                            uploadState.setValue(ResultFactory.createInfo(getApplication().getString(R.string.upload_img_error)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseException) {
                            EvderenResponse response = ((ResponseException) throwable).mResponse;
                            // Passes the server response along as extra so the screen can inspect
                            // it.
                            uploadState.setValue(ResultFactory.createInfoWithExtra(getApplication().getString(R.string.upload_img_error), response));
                        } else {
                            uploadState.setValue(ResultFactory.createInfo(getApplication().getString(R.string.upload_img_error)));
                        }
                    }
                }));
    }

    /**
     * Fetches the user info but drops both result and error, leaving every field and LiveData here
     * unchanged.
     */
    public void refreshQuietly() {
        disposables.add(repository.fetchUserInfo()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Account2>() {
                    @Override
                    public void accept(Account2 userProfile) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public String formatDate(Date date) {
        return AccountUtils.formatDate(date);
    }

  public String getBirthdayText(UserProfile userInfo) {
        return userInfo != null ? formatBirthday(userInfo.birthday) : "";
    }

  /**
   * Expects "year-month-day"; "1990-05-17" sets 1990, month index 4, day 17, since Calendar months
   * count from zero. Anything else, such as a missing part or a non-number, leaves the calendar at
   * the current time.
   */
  public Calendar parseCalendar(String birthday) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            String[] parts = birthday.split("-");
            if (parts.length == 3) {
                try {
                    // make sure every part is a number before touching the calendar
                    Integer.valueOf(parts[0]);
                    Integer.valueOf(parts[1]);
                    Integer.valueOf(parts[2]);
                    calendar.set(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]) - 1, Integer.valueOf(parts[2]));
                } catch (Exception ignored) {

                }
            }
        }
        return calendar;
    }


    /**
     * Supplies the Application and repository that the view model's constructor needs, which
     * ViewModelProvider cannot supply by itself.
     */
    public static class ProfileViewModelFactory implements ViewModelProvider.Factory {

        private Application application;
        private AccountRepository repository;

        public ProfileViewModelFactory(@NonNull Application application, AccountRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked; the result is always an EditProfileViewModel cast to T.
            return (T) new EditProfileViewModel(application, repository);
        }
    }

}
