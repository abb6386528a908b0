/*
 * Shares an image, or a text message holding a link, to WhatsApp and maps the app's activity
 * result to callbacks. The nested builders fill a new WhatsAppShare with content, listener and
 * tracking data. share() on that target then calls shareImage or shareLink, and each builds an
 * ACTION_SEND intent pinned to the WhatsApp package and starts it for a result with request code
 * 0x1012. When the app is missing or no activity accepts the intent, onError is called with the
 * no_app_tip string before returning false.
 */
package app.share.target;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.core.context.AppHolder;
import app.share.callback.ShareCallback;
import app.share.target.base.ImageShareBuilder;
import app.share.target.base.ShareTarget;
import app.share.target.base.WebPageShareBuilder;
import app.trace.source.SourceBean;
import app.util2.DeviceUtil;
import app.util2.ValidationUtil;

import androidx.annotation.NonNull;

import com.torsalio.video.R;

import java.io.File;

public class WhatsAppShare extends ShareTarget {
    @Override
    public int getRequestCode() {
        // The lower 16 bits of 0x10001012: FragmentActivity takes no wider request code.
        return 0x1012;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A foreign request code is ignored, and so is any result other than OK or CANCELED, so
        // the listener may hear nothing for that attempt.
        if (requestCode == getRequestCode()) {
            if (resultCode == Activity.RESULT_OK) {
                onComplete();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onCancel();
            }
        }
    }

    @Override
    public boolean shareImage() {
        // Checked first because the intent names this package explicitly; without the app no other
        // activity can take it.
        if (DeviceUtil.isPackageInstalled(app.share.model.ShareTarget.WHATSAPP.getPackageName())) {
            Intent shareIntent = new Intent();
            shareIntent.setPackage(app.share.model.ShareTarget.WHATSAPP.getPackageName());
            shareIntent.setAction(Intent.ACTION_SEND);
            File file = new File(imagePath);
            // A missing image file returns false with no onError call, unlike the other failure
            // paths of this method.
            if (!file.exists()) {
                return false;
            }
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(AppHolder.getAppContext(), AppHolder.getAppContext().getPackageName() + ".fileProvider", file);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            // A positive check prevents ActivityNotFoundException on launch. The fragment wins
            // over the activity so the result is delivered to the fragment.
            if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), shareIntent)) {
                if (fragment != null) {
                    fragment.startActivityForResult(shareIntent, getRequestCode());
                } else if (activity != null) {
                    activity.startActivityForResult(shareIntent, getRequestCode());
                }
                return true;
            } else {
                // The same error code and message are used here and when the app is not installed,
                // so a listener cannot tell the two cases apart.
                onError(536870913, AppHolder.getAppContext().getString(R.string.no_app_tip));
                return false;
            }

        } else {
            onError(536870913, AppHolder.getAppContext().getString(R.string.no_app_tip));
            return false;
        }
    }

    @Override
    public boolean shareLink() {
        if (DeviceUtil.isPackageInstalled(app.share.model.ShareTarget.WHATSAPP.getPackageName())) {
            Intent shareIntent = new Intent();
            shareIntent.setPackage(app.share.model.ShareTarget.WHATSAPP.getPackageName());
            shareIntent.setAction(Intent.ACTION_SEND);
            // Builds one plain-text message: the title, three spaces, the link, then a fixed
            // promotional sentence with a store link. For example, title "Rain" and link L give
            // "Rain   L Download …".
            String extraText = title + "   " + link + " Download Brightleaf app to get latest news & Save data: " + "https://play.google.com/store/apps/details?id=com.example.brightleaf";
            shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
            shareIntent.setType("text/plain");
            // The same launch rule as shareImage applies: start only when an activity matches,
            // preferring the fragment.
            if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), shareIntent)) {
                if (fragment != null) {
                    fragment.startActivityForResult(shareIntent, getRequestCode());
                } else if (activity != null) {
                    activity.startActivityForResult(shareIntent, getRequestCode());
                }
                return true;
            } else {
                onError(536870913, AppHolder.getAppContext().getString(R.string.no_app_tip));
                return false;
            }

        } else {
            onError(536870913, AppHolder.getAppContext().getString(R.string.no_app_tip));
            return false;
        }
    }

    /**
     * Private so that WhatsAppShare objects are created only by the builders below.
     */
    private WhatsAppShare() {

    }

    /**
     * Overrides exist to return this builder type so chained calls keep access to shareToActivity
     * and createForFragment.
     */
    public static class WhatsAppWebPageBuilder extends WebPageShareBuilder {
        @Override
        public WhatsAppWebPageBuilder setListener(ShareCallback callback) {
            return (WhatsAppWebPageBuilder) super.setListener(callback);
        }

        public ShareTarget shareToActivity(Activity activity) {
            return buildForActivity(new WhatsAppShare(), activity);
        }

        public ShareTarget createForFragment(Fragment fragment) {
            return buildForFragment(new WhatsAppShare(), fragment);
        }

        @Override
        public WhatsAppWebPageBuilder setTracking(String trackingKey, SourceBean source) {
            return (WhatsAppWebPageBuilder) super.setTracking(trackingKey, source);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.WHATSAPP;
        }

        @Override
        public WhatsAppWebPageBuilder setTitle(@NonNull String title) {
            return (WhatsAppWebPageBuilder) super.setTitle(title);
        }

        @Override
        public WhatsAppWebPageBuilder setLink(@NonNull String link) {
            return (WhatsAppWebPageBuilder) super.setLink(link);
        }
    }

    public static class WhatsAppImageBuilder extends ImageShareBuilder {
        @Override
        public WhatsAppImageBuilder setListener(ShareCallback callback) {
            return (WhatsAppImageBuilder) super.setListener(callback);
        }

        /**
         * The image path set on this builder is copied onto the new target by ImageShareBuilder
         * after the common fields.
         */
        public ShareTarget createForActivity(Activity activity) {
            return buildForActivity(new WhatsAppShare(), activity);
        }

        public ShareTarget createForFragment(Fragment fragment) {
            return buildForFragment(new WhatsAppShare(), fragment);
        }

        @Override
        public WhatsAppImageBuilder setTracking(String trackingKey, SourceBean source) {
            return (WhatsAppImageBuilder) super.setTracking(trackingKey, source);
        }

        @Override
        public void prepareDefaults() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            // Because this is not OTHER, web links built for this channel get a shareChannel
            // parameter.
            return app.share.model.ShareTarget.WHATSAPP;
        }

        @Override
        public WhatsAppImageBuilder setImagePath(@NonNull String imagePath) {
            return (WhatsAppImageBuilder) super.setImagePath(imagePath);
        }
    }
}
