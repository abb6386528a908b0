/*
 * Shares a link or an image file to the app whose package the MESSENGER channel names, after
 * checking that the package is installed. A link builder and an image builder each create a new
 * instance and pass it to the base build step for a fragment or activity. Both share methods send
 * an ACTION_SEND intent limited to that package and start it for a result with this class's
 * request code. Success or cancellation is reported only later, when the host forwards that result
 * to onActivityResult.
 */
package app.share.target;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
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

import com.torsalio.video.R;

import java.io.File;

/**
 * Messenger分享
 */
public class MessengerShare extends ShareTarget {

    /**
     * Private, so instances come only from the nested builders.
     */
    private MessengerShare() {
    }

    @Override
    public int getRequestCode() {
        // Distinct from the other targets' codes; onActivityResult reacts only to this value.
        // The lower 16 bits of 0x10001013: FragmentActivity takes no wider request code.
        return 0x1013;
    }

    /**
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another code are ignored; a result code other than RESULT_OK or
        // RESULT_CANCELED gives no callback.
        if (requestCode == getRequestCode()) {
            if (resultCode == Activity.RESULT_OK) {
                onComplete();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onCancel();
            }
        }
    }

    @Override
    public boolean shareLink() {
        app.share.model.ShareTarget channel = app.share.model.ShareTarget.MESSENGER;
        // The install check comes first, so a missing app fails before any intent is built.
        if (DeviceUtil.isPackageInstalled(channel.getPackageName())) {
            Intent intent = new Intent();
            // setPackage limits the intent to that app without naming an activity, so any of its
            // activities that accepts the send can take it.
            intent.setPackage(channel.getPackageName());
            intent.setAction(Intent.ACTION_SEND);
            // The text is the title, three spaces and the link, then a fixed sentence inviting a
            // download of this app.
            intent.putExtra(Intent.EXTRA_TEXT, title + "   " + link + " Download Example app to get latest news & Save data: https://play.google.com/store/apps/details?id=com.example.app");
            intent.setType("text/plain");
            if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), intent)) {
                // Here the fragment is preferred over the activity, the reverse of the order in
                // the other targets.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, getRequestCode());
                } else if (activity != null) {
                    activity.startActivityForResult(intent, getRequestCode());
                }
                // No completion is reported here; it waits for the result in onActivityResult.
                return true;
            }
            // Both failure paths use the same fixed code and a message read from a string
            // resource.
            onError(536870913, AppHolder.getAppContext().getString(R.string.money_no_fb_tip));
            return false;
        } else {
            onError(536870913, AppHolder.getAppContext().getString(R.string.money_no_fb_tip));
            return false;
        }
    }

    @Override
    public boolean shareImage() {
        app.share.model.ShareTarget channel = app.share.model.ShareTarget.MESSENGER;
        if (DeviceUtil.isPackageInstalled(channel.getPackageName())) {
            Intent intent = new Intent();
            intent.setPackage(channel.getPackageName());
            intent.setAction(Intent.ACTION_SEND);
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                // A missing file returns false with no listener call.
                return false;
            }
            Uri data;
            // From API 24 the image goes out as a FileProvider content URI with a read grant,
            // since file URIs passed to other apps throw FileUriExposedException there.
            if (Build.VERSION.SDK_INT >= 24) {
                data = FileProvider.getUriForFile(AppHolder.getAppContext(), AppHolder.getAppContext().getPackageName() + ".fileProvider", imageFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(imageFile);
            }
            intent.putExtra(Intent.EXTRA_STREAM, data);
            intent.setType("image/*");

            if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), intent)) {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, getRequestCode());
                } else if (activity != null) {
                    activity.startActivityForResult(intent, getRequestCode());
                }
                return true;
            }
        }
        // A missing app or an intent that does not resolve ends here with false and, unlike
        // shareLink, no onError call.
        return false;
    }

    /**
     * Builds a link share to the same package; each setter returns this type so calls chain.
     */
    public static class MessengerLinkBuilder extends WebPageShareBuilder {

        public ShareTarget shareToFragment(Fragment fragment) {
            return buildForFragment(new MessengerShare(), fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            return buildForActivity(new MessengerShare(), activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.MESSENGER;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }


        @Override
        public MessengerLinkBuilder setLink(@Nullable String mLink) {
            super.setLink(mLink);
            return this;
        }

        @Override
        public MessengerLinkBuilder setTitle(@Nullable String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public MessengerLinkBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public MessengerLinkBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }
    }

    /**
     * Builds an image share from a file path; prepareDefaults adds nothing.
     */
    public static class MessengerBuilder extends ImageShareBuilder {

        public ShareTarget shareToFragment(Fragment fragment) {
            return buildForFragment(new MessengerShare(), fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            return buildForActivity(new MessengerShare(), activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.MESSENGER;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public MessengerBuilder setImagePath(@Nullable String path) {
            super.setImagePath(path);
            return this;
        }

        @Override
        public MessengerBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public MessengerBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }

        @Override
        public void prepareDefaults() {
        }
    }
}
