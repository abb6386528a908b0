/*
 * Shares a link or a bitmap through the Facebook SDK's ShareDialog. Two nested builders each
 * create an instance and hand it to the base build step for a fragment or activity. The photo
 * builder decodes its image file into a bitmap up front and copies it in first. Each share call
 * builds a new ShareDialog and CallbackManager, checks ShareDialog.canShow for the content type,
 * and shows the dialog. The SDK's success, cancel and error callbacks reach the listener only
 * after the host passes its activity result to onActivityResult. That method forwards the result
 * to the latest CallbackManager.
 */
package app.share.target;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.share.callback.ShareCallback;
import app.share.target.base.ImageShareBuilder;
import app.share.target.base.ShareTarget;
import app.share.target.base.WebPageShareBuilder;
import app.trace.source.SourceBean;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Facebook渠道分享
 */
public class FacebookShare extends ShareTarget {

    /**
     * Recreated by prepareShareDialog on every share call.
     */
    private ShareDialog shareDialog;
    /**
     * Set by prepareShareDialog and replaced on each share call; null until the first one.
     */
    private CallbackManager callbackManager;
    /**
     * Bitmap copied from FacebookPhotoBuilder; null if its file could not be decoded.
     */
    private Bitmap image;

    /**
     * Private, so instances come only from the nested builders.
     */
    private FacebookShare() { }

    /**
     * Builds a link share; only the link reaches the dialog, because shareLink puts just the URL
     * into the content.
     */
    public static class FacebookLinkBuilder extends WebPageShareBuilder {

        public ShareTarget shareToFragment(Fragment fragment) {
            FacebookShare facebookShare = new FacebookShare();
            return buildForFragment(facebookShare, fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            FacebookShare facebookShare = new FacebookShare();
            return buildForActivity(facebookShare, activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.FACEBOOK;
        }

        @Override
        public FacebookLinkBuilder setLink(@Nullable String mLink) {
            super.setLink(mLink);
            return this;
        }

        @Override
        public FacebookLinkBuilder setTitle(@Nullable String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public FacebookLinkBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public FacebookLinkBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Builds a photo share; the bitmap is decoded once, when the path is set, not when sharing
     * starts.
     */
    public static class FacebookPhotoBuilder extends ImageShareBuilder {

        private Bitmap image;

        public ShareTarget shareToFragment(Fragment fragment) {
            FacebookShare facebookShare = new FacebookShare();
            setImage(facebookShare, image);
            return buildForFragment(facebookShare, fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            FacebookShare facebookShare = new FacebookShare();
            setImage(facebookShare, image);
            return buildForActivity(facebookShare, activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.FACEBOOK;
        }

        @Override
        public FacebookPhotoBuilder setImagePath(@Nullable String path) {
            super.setImagePath(path);
            // decodeFile returns null when the file is missing or not a decodable image, and
            // isInteractive then reports false.
            image = BitmapFactory.decodeFile(path);
            return this;
        }

        @Override
        public FacebookPhotoBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public FacebookPhotoBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isInteractive() {
            // True only when setImagePath produced a bitmap.
            return image != null;
        }

        @Override
        public void prepareDefaults() {
        }
    }

    @Override
    public int getRequestCode() {
        // Fixed code handed to callers; onActivityResult here passes every result on whatever its
        // code.
        return 64207;
    }

    @Override
    public boolean shareLink() {
        // The dialog and its callback registration are set up before the availability check, so
        // they exist even when the check fails.
        prepareShareDialog();
        // canShow is static and asks whether the SDK can show link content at all; if not, the
        // share fails with a fixed code and an empty message.
        if (!ShareDialog.canShow(ShareLinkContent.class)) {
            onError(536870914, "");
            return false;
        }
        // Only the URL goes into the content; the title is not used.
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .build();
        if (shareDialog != null) {
            shareDialog.show(linkContent);
        } else {
            onError(536870914, "");
            return false;
        }
        return true;
    }

    /**
     * share dialog initiation
     */
    private void prepareShareDialog() {
        // The activity is used when both hosts are set; otherwise the dialog is tied to the
        // fragment.
        if (activity != null) {
            shareDialog = new ShareDialog(activity);
        } else {
            shareDialog = new ShareDialog(fragment);
        }

        // A new manager per share call, so the previous manager and its registered callback are
        // dropped.
        callbackManager = CallbackManager.Factory.create();
        // Maps the SDK's outcomes onto this target's listener methods; errors use a different
        // fixed code from the canShow failures and carry the exception message.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onError(FacebookException error) {
                FacebookShare.this.onError(536870916, error.getMessage());
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                FacebookShare.this.onComplete();
            }

            @Override
            public void onCancel() {
                FacebookShare.this.onCancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null before any share call, so results that arrive then are ignored; the host must
        // forward its results here for the callbacks above to fire.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean shareImage() {
        prepareShareDialog();
        boolean canShowPhotoShareDialog = ShareDialog.canShow(SharePhotoContent.class);
        if (canShowPhotoShareDialog) {
            // Wraps the bitmap copied from the builder into a single-photo content.
            SharePhoto.Builder builder = new SharePhoto.Builder().setBitmap(image);
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(builder.build())
                    .build();
            if (shareDialog != null) {
                shareDialog.show(content);
            } else {
                onError(536870914, "");
                return false;
            }
            return true;
        }
        // Same fixed code and empty message as shareLink uses when the dialog cannot show.
        onError(536870914, "");
        return false;
    }

    /**
     * @param facebookShare facebook
     * @param image         image bitmap
     */
    private static void setImage(FacebookShare facebookShare, Bitmap image) {
        // Lets the photo builder set the private bitmap on a new instance.
        facebookShare.image = image;
    }

}
