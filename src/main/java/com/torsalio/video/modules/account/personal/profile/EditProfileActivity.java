/*
 * Shows the signed-in user's avatar, name and bio for editing, then submits the changes through
 * EditProfileViewModel. In onCreate the views are bound, the view model is fetched and save() is
 * called; the same call is the retry from the error view. Three LiveData streams drive the screen:
 * the save stream handles loading, loaded and failed states, the upload stream handles avatar
 * upload progress, and the update stream hands over the EvderenResult of a submit. Changing the
 * avatar runs a login check, then a gallery/camera dialog, a permission request, a picker and
 * viewModel.uploadAvatar. Back navigation compares the current input with the view model's info
 * before leaving.
 */
package com.torsalio.video.modules.account.personal.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.ui.dialog2.CustomDialogFragment;
import app.meow.image.ImageLoader;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.account.data.model.UploadImageInfo;
import app.account.data.model.UserProfile;
import app.media.picker.CameraPicker;
import app.media.picker.GalleryPicker;
import app.account.common.TaggedValue;
import app.profile.edit.EditProfileViewModel;
import app.account.util.AccountUtils;
import app.api.result.EvderenResult;
import app.rx.AppSchedulers;
import app.util2.PermissionChecker;
import app.util2.ValidationUtil;
import app.core.events.EventBusUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改用户个人信息界面
 */
public class EditProfileActivity extends BaseActivity {
    /**
     * Request codes given to PermissionChecker and matched again in onRequestPermissionsResult, so
     * the right picker resumes once access is granted.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;

    /**
     * These fields are filled by EditProfileActivity_ViewBinding during ButterKnife.bind in
     * onCreate; back and the head card also get their click handlers there.
     */
    @BindView(R.id.back)
    public ImageView mBack;

    @BindView(R.id.progress)
    public ShimmerLayout mProgress;

    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    @BindView(R.id.edit_profile_head)
    public ImageView mHeadImg;

    @BindView(R.id.edit_profile_name)
    public EditText mUserNameEditText;

    @BindView(R.id.account_introduction_edit)
    public EditText mDescEditText;

    @BindView(R.id.submit)
    public View mSubmitView;

    @BindView(R.id.edit_submit_progress)
    public ProgressBar mSubmitProgress;

    @BindView(R.id.edit_profile_head_ll)
    public CardView mHeadCardView;

    /**
     * Set in initViewModel; most methods use it without a null check, so they rely on onCreate
     * having run.
     */
    private EditProfileViewModel viewModel;

    /**
     * Kept so the option handlers and dismissUploadDialog can close it; each showSelectImageDialog
     * call replaces it.
     */
    private CustomDialogFragment selectImageDialog;

    /**
     * Gallery picker from AccountFactory, used only by uploadGalleryAvatar; the camera picker
     * below is used only by uploadCameraAvatar.
     */
    private GalleryPicker avatarUploader;

    private CameraPicker profileSubmitter;

    /**
     * Handles each value from the update stream; null is ignored. On error the controls are
     * unlocked and any non-empty message is toasted. Empty shows the submitting state. Success
     * hides it, finishes the screen if still alive and passes the typed name to setInfoName.
     */
    private void bindSubmitCallback(EvderenResult result) {
        if (result == null) {
            return;
        }
        result.dispatch(new EvderenResult.ResultCallback<Object>() {
            @Override
            public void onError(String s) {
                hideSubmitting();
                mSubmitView.setEnabled(true);
                if (!TextUtils.isEmpty(s)) {
                    Toast.makeText(EditProfileActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEmpty() {
                showSubmitting();
            }

            @Override
            public void onSuccess(Object data) {
                hideSubmitting();
                if (ValidationUtil.isActivityAlive(EditProfileActivity.this)) {
                    finish();
                }
                // finish() only schedules destruction, so the fields still hold the submitted text
                // at this point.
                UserProfile profile = collectProfileInput();
                viewModel.setInfoName(profile.userName);
            }
        });
    }

    /**
     * Only gaining focus reports the fixed key; the null check covers focus events before
     * initViewModel has run.
     */
    private void onUserNameFocusChanged(View view, boolean b) {
        if (b) {
            if (viewModel != null) {
                viewModel.initFromString("personal_profile_edit_name");
            }
        }
    }

    private void onBioFocusChanged(View view, boolean b) {
        if (b) {
            if (viewModel != null) {
                viewModel.initFromString("personal_profile_edit_bio");
            }
        }
    }

    /**
     * Calls finish() instead of super.onBackPressed(), because onBackPressed would run the change
     * check and show this reminder again.
     */
    private void onLeaveConfirmed(DialogInterface dialogInterface, int i) {
        if (ValidationUtil.isActivityAlive(this)) {
            finish();
        }
    }

    private void reloadProfile() {
        viewModel.save();
    }

    /**
     * Cancel has no listener, so it only dismisses the dialog and the user stays on the screen.
     */
    private void showLeaveReminder() {
        new CustomDialogFragment.DialogBuilder()
                .setMessage(getString(R.string.account_edit_profile_change_reminder))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> onLeaveConfirmed(dialog, which))
                .show(getSupportFragmentManager());
    }

    private void showProfile(UserProfile profile) {
        // An empty avatar URL, or one containing "default_avatar", shows the bundled drawable
        // instead of loading from the network.
        if (TextUtils.isEmpty(profile.headPortrait) || profile.headPortrait.contains("default_avatar")) {
            mHeadImg.setImageResource(R.drawable.user_icon_default);
        } else {
            ImageLoader.loadUserIconFromUrl(EditProfileActivity.this, profile.headPortrait, mHeadImg);
        }
        // Null or empty values become "", so the EditTexts never receive null.
        String nameText = TextUtils.isEmpty(profile.userName) ? "" : profile.userName;
        mUserNameEditText.setText(nameText);
        String descText = TextUtils.isEmpty(profile.userDesc) ? "" : profile.userDesc;
        mDescEditText.setText(descText);
        mSubmitView.setVisibility(View.VISIBLE);
    }

    /**
     * Locks submit, back, the avatar card and the name field while a request runs; the bio field
     * stays editable. hideSubmitting undoes exactly these steps.
     */
    private void showSubmitting() {
        mSubmitProgress.setVisibility(View.VISIBLE);
        mSubmitView.setVisibility(View.GONE);
        mSubmitView.setEnabled(false);
        mBack.setEnabled(false);
        mHeadCardView.setEnabled(false);
        mUserNameEditText.setEnabled(false);
    }

    private void showError(String hint) {
        hideLoading();
        mEmptyView.show();
        // An empty hint is replaced by the generic server error text; handleProfileLoaded passes
        // "" for exactly this.
        hint = TextUtils.isEmpty(hint) ? getString(R.string.news_feed_tip_server_error) : hint;
        mEmptyView.showTip(hint);
        mEmptyView.setOnEmptyViewClickListener(() -> reloadProfile());
    }

    private void showLoading() {
        mProgress.startShimmer();
        mEmptyView.hide();
    }

    /**
     * Each option first closes the dialog, then requests permission. When the request returns
     * false, the picker starts later from onRequestPermissionsResult, and only if access is
     * granted.
     */
    private void showSelectImageDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.account_select_image_dialog_content, null);
        selectImageDialog = new CustomDialogFragment.DialogBuilder().setCustomView(contentView).show(getSupportFragmentManager());
        contentView.findViewById(R.id.gallery).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectImageDialog.dismiss();
                if (!PermissionChecker.requestActivityStorage(EditProfileActivity.this, REQUEST_GALLERY)) {
                    return ;
                }
                uploadGalleryAvatar();
            }
        });

        contentView.findViewById(R.id.camera).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectImageDialog.dismiss();
                if (!PermissionChecker.requestActivityStorageCamera(EditProfileActivity.this, REQUEST_CAMERA)) {
                    return ;
                }
                uploadCameraAvatar();
            }
        });
    }

    private void handleProfileLoaded(Account2 account) {
        // A profile is shown only when the account and its profile are non-null and
        // hasValidProfile() is true; anything else shows the generic error.
        boolean valid = account != null && account.profile != null && account.hasValidProfile();
        if (valid) {
            showProfile(account.profile);
        } else {
            showError("");
        }
    }

    private void handleUploadSuccess(UploadImageInfo imageInfo) {
        String message = "uploadImgSuccess -> " + imageInfo;
        int width = mHeadImg.getWidth();
        int height = mHeadImg.getHeight();
        // The local file appears at once, while the remote URL is preloaded at the avatar view's
        // current size so a later load can be served from Glide's cache.
        if (!TextUtils.isEmpty(imageInfo.localPath) && !imageInfo.localPath.contains("default_avatar")) {
            Glide.with(this).load(imageInfo.localPath)
                    .into(mHeadImg);
        } else {
            mHeadImg.setImageResource(R.drawable.user_icon_default);
        }
        Glide.with(this).load(imageInfo.url)
                .preload(width, height);          //预加载
        Toast.makeText(EditProfileActivity.this, getString(R.string.upload_img_success), Toast.LENGTH_SHORT).show();
        // Records the uploaded image in the view model, which change detection and the submit can
        // then use.
        viewModel.applyPicked(imageInfo);
    }

    private void uploadCameraAvatar() {
        // ratio[0] and ratio[1] are the crop width and height ratio. A picked path goes to
        // onProfileSubmitted; an error only closes the dialog.
        float[] ratio = viewModel.getAspectRatio();
        disposables.add(profileSubmitter.captureImage(this, disposables, ratio[0], ratio[1], viewModel.isEnabled())
                .subscribe(path -> onProfileSubmitted(path), error -> dismissUploadDialog()));
    }

    private void hideSubmitting() {
        mSubmitProgress.setVisibility(View.GONE);
        mSubmitView.setVisibility(View.VISIBLE);
        mSubmitView.setEnabled(true);
        mBack.setEnabled(true);
        mHeadCardView.setEnabled(true);
        mUserNameEditText.setEnabled(true);
    }

    private void hideLoading() {
        mProgress.stopShimmer();
    }

    private void dismissUploadDialog() {
        if (selectImageDialog != null) {
            selectImageDialog.dismiss();
        }
    }

    private void uploadGalleryAvatar() {
        float[] ratio = viewModel.getAspectRatio();
        disposables.add(avatarUploader.pickImage(this, disposables, ratio[0], ratio[1], viewModel.isEnabled())
                .subscribe(path -> onAvatarUploaded(path), error -> dismissUploadDialog()));
    }

    private String getUserIdText() {
        // Turns viewModel.getAge() into decimal text, which collectProfileInput stores in the
        // gender field.
        return String.valueOf(viewModel.getAge());
    }

    /**
     * Builds a fresh UserProfile from the current field text plus view-model values. Submit
     * validation, the submit itself, the back-press change check and the success callback all call
     * it, and null text becomes "".
     */
    private UserProfile collectProfileInput() {
        UserProfile profile = new UserProfile();
        profile.userName = mUserNameEditText.getText() != null ? mUserNameEditText.getText().toString() : "";
        profile.userDesc = mDescEditText.getText() != null ? mDescEditText.getText().toString() : "";
        profile.gender = getUserIdText();
        profile.birthday = viewModel.getBirthdayTextValue();
        profile.interest = viewModel.getPictures();
        return profile;
    }

    private void showUploadError(EvderenResponse response) {
        // A null response or an error code that maps to no message falls back to the generic
        // upload error text.
        String error = null;
        if (response != null) {
            error = AccountUtils.getErrorStringByCode(response.getCode(), this);
        }
        error = TextUtils.isEmpty(error) ? getString(R.string.upload_img_error) : error;
        Toast.makeText(EditProfileActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    private void initViewModel() {
        // ViewModelProvider keeps the same view model instance across configuration changes; the
        // observers are registered last, after both pickers exist.
        viewModel = new ViewModelProvider(EditProfileActivity.this, AccountFactory.createLoginViewModelFactory(getApplication())).get(EditProfileViewModel.class);
        viewModel.save();
        avatarUploader = AccountFactory.createCallbackSource();
        profileSubmitter = AccountFactory.createTaskSource();
        observeViewModel();
    }

    private void observeViewModel() {
        // The observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        viewModel.getSaveLiveData().observe(this, state -> onProfileStateChanged(state));
        viewModel.getUploadLiveData().observe(this, state -> onUploadStateChanged(state));
        viewModel.getUpdateLiveData().observe(this, result -> bindSubmitCallback(result));
    }

    private void bindListeners() {
        mSubmitView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty name only shows a toast and leaves the button enabled. Otherwise the
                // button is disabled until bindSubmitCallback or hideSubmitting enables it again,
                // and a second fresh input is sent together with the login stream.
                String username = collectProfileInput().userName;
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(EditProfileActivity.this, getString(R.string.account_edit_profile_user_name_empty_reminder), Toast.LENGTH_SHORT).show();
                } else {
                    mSubmitView.setEnabled(false);
                    viewModel.submitProfile(collectProfileInput(), AccountFactory.getAccountManager().loginWithCallback(EditProfileActivity.this, new LoginConfig.Builder().setDialogType("login_dialog_type").setCallback(traceData).setTag(getCurrentPageSource()).build()));
                }
            }
        });
        mUserNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes every newline: pasting "ab\ncd" gives "abcd" with the cursor at 4. The
                // setText call triggers this method again, but that pass finds nothing to remove,
                // so it does not loop.
                String editStr = mUserNameEditText.getText().toString();
                //不能输入换行符到用户名
                String pattern = "[\n]";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(editStr);
                String after = m.replaceAll("");
                if (!editStr.equals(after)) {
                    mUserNameEditText.setText(after);
                    mUserNameEditText.setSelection(after.length());
                }
            }
        });
        mDescEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same newline stripping for the bio, with the cursor moved to the end after a
                // change.
                String editStr = mDescEditText.getText().toString();
                //不能输入换行符到用户个人简介
                String pattern = "[\n]";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(editStr);
                String after = m.replaceAll("");
                if (!editStr.equals(after)) {
                    mDescEditText.setText(after);
                    mDescEditText.setSelection(after.length());
                }
            }
        });

        // Focus listeners report analytics-style keys to the view model only when a field gains
        // focus.
        mUserNameEditText.setOnFocusChangeListener((view, b) -> onUserNameFocusChanged(view, b));
        mDescEditText.setOnFocusChangeListener((view, b) -> onBioFocusChanged(view, b));
    }


    @Override
    public int getLayoutId() {
        return R.layout.account_edit_profile_layout;
    }

    @Override
    public String getCurrentPageSource() {
        // Also used as the tag of every login request this screen starts.
        return "account_edit_profile_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "K2";
    }

    /**
     * Camera result: closes the dialog, then uploads a non-empty path behind a login check; an
     * empty path is ignored.
     */
    private void onProfileSubmitted(String path) throws Exception {
        dismissUploadDialog();
        if (!TextUtils.isEmpty(path)) {
            viewModel.uploadAvatar(path, AccountFactory.getAccountManager().loginWithCallback(EditProfileActivity.this, new LoginConfig.Builder().setDialogType("login_dialog_type").setCallback(traceData).setTag(getCurrentPageSource()).build()));
        }
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        dismissUploadDialog();
    }

    /**
     * Gallery result: the dialog was already closed on click, so only a non-empty path is
     * uploaded.
     */
    private void onAvatarUploaded(String path) throws Exception {
        if (!TextUtils.isEmpty(path)) {
            viewModel.uploadAvatar(path, AccountFactory.getAccountManager().loginWithCallback(EditProfileActivity.this, new LoginConfig.Builder().setDialogType("login_dialog_type").setCallback(traceData).setTag(getCurrentPageSource()).build()));
        }
    }

    private void onAvatarUploadError(Throwable throwable) throws Exception {
        dismissUploadDialog();
    }

    private void onSelectImageResult(DataResult result) throws Exception {
        // The image source dialog opens only after a successful login result.
        if (result.succeeded) {
            showSelectImageDialog();
        }
    }

    /**
     * Index 1 means loading, 2 means loaded with an Account2 value, and 3 means failed with the
     * label as the hint. Other values are ignored.
     */
    private void onProfileStateChanged(TaggedValue state) {
        if (state == null) {
            return;
        }
        switch (state.index) {
            case 1:
                showLoading();
                break;
            // Hides both the shimmer and the empty view first, so a successful retry also clears
            // an earlier error display.
            case 2:
                hideLoading();
                mEmptyView.hide();
                handleProfileLoaded((Account2) state.value);
                break;
            case 3:
                showError(state.label);
                break;
        }
    }

    /**
     * Index 1 means uploading, 2 means done with an UploadImageInfo value, and 3 means failed with
     * an EvderenResponse in extra.
     */
    private void onUploadStateChanged(TaggedValue state) {
        if (state == null) {
            return;
        }

        switch (state.index) {
            case 1:
                showSubmitting();
                break;
            case 2:
                hideSubmitting();
                handleUploadSuccess((UploadImageInfo) state.value);
                break;
            // Unlocks the controls before toasting, so the user can retry the upload.
            case 3:
                hideSubmitting();
                showUploadError((EvderenResponse) state.extra);
                break;
        }
    }

    /**
     * Goes through onBackPressed so the unsaved-change check also applies to the on-screen back
     * button.
     */
    @OnClick(R.id.back)
    public void gotoBack() {
        if (ValidationUtil.isActivityAlive(EditProfileActivity.this)) {
            onBackPressed();
        }
    }

    @OnClick(R.id.edit_profile_head_ll)
    public void gotoSelectImage() {
        // The result is observed on the main thread because it may open a dialog; errors are
        // swallowed. The avatar key is reported right away, whatever the login outcome.
        disposables.add(AccountFactory.getAccountManager().loginWithCallback(EditProfileActivity.this, new LoginConfig.Builder().setDialogType("login_dialog_type").setCallback(traceData).setTag(getCurrentPageSource()).build()).observeOn(AppSchedulers.mainThread()).subscribe(
                result -> onSelectImageResult(result),
                throwable -> {

                }));
        viewModel.initFromString("personal_profile_edit_avatar");
    }

    @Override
    public void onBackPressed() {
        // Compares a fresh snapshot of the input with the view model's stored info; any difference
        // asks for confirmation before leaving.
        if (viewModel.isInfoChanged(collectProfileInput())) {
            showLeaveReminder();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViewModel and bindListeners touch them.
        ButterKnife.bind(this);
        initViewModel();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only granted results resume a picker, chosen by the request code; denials and unknown
        // codes do nothing.
        boolean granted = PermissionChecker.verifyPermissions(grantResults);
        if (granted) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    uploadCameraAvatar();
                    break;
                case REQUEST_GALLERY:
                    uploadGalleryAvatar();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }
}
