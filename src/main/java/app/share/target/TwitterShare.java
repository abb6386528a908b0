/*
 * Shares an image or a web link to the Twitter app and turns the app's activity result into
 * callbacks. A nested builder collects content, listener and tracking data and copies them into a
 * new TwitterShare through buildForActivity or buildForFragment. Calling share() on that target
 * then picks shareImage or shareLink by content type. Image shares send an ACTION_SEND intent
 * pinned to the Twitter package, and link shares use the TweetComposer intent. Both are started
 * for a result with request code 0x1011, and completion is reported only when a result with that
 * code reaches onActivityResult.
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

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.net.URL;

public class TwitterShare extends ShareTarget {
    @Override
    public int getRequestCode() {
        // onActivityResult matches on this value, so shareLink must start its activity with the
        // same code.
        // The lower 16 bits of 0x10001011: FragmentActivity takes no wider request code.
        return 0x1011;
    }

    /**
     * Only results carrying this target's request code are handled. RESULT_OK reports completion,
     * which also records the share, and RESULT_CANCELED reports cancellation; any other result
     * code is dropped without a callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
        // The intent is pinned to the Twitter package, so without the app installed nothing could
        // receive it; the method then returns false without calling onError.
        if (DeviceUtil.isPackageInstalled(app.share.model.ShareTarget.TWITTER.getPackageName())) {
            Intent shareIntent = new Intent();
            shareIntent.setPackage(app.share.model.ShareTarget.TWITTER.getPackageName());
            shareIntent.setAction(Intent.ACTION_SEND);
            // imagePath is copied from the image builder; a null path makes the File constructor
            // throw NullPointerException.
            File file = new File(imagePath);
            // A missing file ends the share with false before any intent is sent.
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
            // Launching only when a matching activity exists avoids ActivityNotFoundException. The
            // fragment is preferred so that its own onActivityResult receives the result.
            if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), shareIntent)) {
                if (fragment != null) {
                    fragment.startActivityForResult(shareIntent, getRequestCode());
                } else if (activity != null) {
                    activity.startActivityForResult(shareIntent, getRequestCode());
                }
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean shareLink() {
        try {
            // The title becomes the tweet text and the link is parsed as a URL. A malformed link
            // throws MalformedURLException, which, like a failed launch, lands in the catch and is
            // reported through onError with the exception message.
            TweetComposer.Builder builder = new TweetComposer.Builder(AppHolder.getApplication())
                    .text(title)
                    .url(new URL(link));
            if (fragment != null) {
                fragment.startActivityForResult(builder.createIntent(), 0x1011);
            } else if (activity != null) {
                activity.startActivityForResult(builder.createIntent(), 0x1011);
            }
            return true;
        } catch (Exception e) {
            onError(536870915, e.getMessage());
            return false;
        }
    }

    /**
     * Private so that instances come only from the nested builders, which fill in every field
     * before share() is called.
     */
    private TwitterShare() {

    }

    /**
     * The setters are overridden only to narrow the return type, so a chain such as
     * setTitle(...).setLink(...) stays typed as this builder. Each cast holds because the parent
     * setter returns this.
     */
    public static class TwitterWebPageBuilder extends WebPageShareBuilder {
        @Override
        public TwitterWebPageBuilder setListener(ShareCallback callback) {
            return (TwitterWebPageBuilder) super.setListener(callback);
        }

        /**
         * Returns a fresh target bound to the activity with the builder's fields copied in;
         * nothing is sent until share() is called on it.
         */
        public TwitterShare shareToActivity(Activity activity) {
            return (TwitterShare) buildForActivity(new TwitterShare(), activity);
        }

        public ShareTarget createForFragment(Fragment fragment) {
            return buildForFragment(new TwitterShare(), fragment);
        }

        @Override
        public TwitterWebPageBuilder setTracking(String trackingKey, SourceBean source) {
            return (TwitterWebPageBuilder) super.setTracking(trackingKey, source);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        /**
         * The channel's display name is what setLink appends as the shareChannel query parameter.
         */
        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.TWITTER;
        }

        @Override
        public TwitterWebPageBuilder setTitle(@NonNull String title) {
            return (TwitterWebPageBuilder) super.setTitle(title);
        }

        /**
         * Goes through the parent setLink, which tags the link with this builder's channel before
         * storing it.
         */
        @Override
        public TwitterWebPageBuilder setLink(@NonNull String link) {
            return (TwitterWebPageBuilder) super.setLink(link);
        }
    }

    /**
     * Follows the same pattern as the web page builder. prepareDefaults is empty, so an unset
     * image path reaches shareImage as null.
     */
    public static class TwitterImageBuilder extends ImageShareBuilder {
        @Override
        public TwitterImageBuilder setListener(ShareCallback callback) {
            return (TwitterImageBuilder) super.setListener(callback);
        }

        public TwitterShare createForActivity(Activity activity) {
            return (TwitterShare) buildForActivity(new TwitterShare(), activity);
        }

        public ShareTarget createForFragment(Fragment fragment) {
            return buildForFragment(new TwitterShare(), fragment);
        }

        @Override
        public TwitterImageBuilder setTracking(String trackingKey, SourceBean source) {
            return (TwitterImageBuilder) super.setTracking(trackingKey, source);
        }

        @Override
        public void prepareDefaults() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public TwitterImageBuilder setImagePath(@NonNull String imagePath) {
            return (TwitterImageBuilder) super.setImagePath(imagePath);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.TWITTER;
        }
    }
}
