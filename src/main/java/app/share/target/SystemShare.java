/*
 * Shares an image file or a text link through the system's app chooser, letting the user pick any
 * app that accepts the send. The builders create a new instance and pass it to the base build step
 * for a fragment or activity. Both share methods check that some app resolves the intent, start
 * the chooser without asking for a result, and report completion straight away.
 * WhatsAppLinkBuilder reports its own channel constant but builds this same chooser-based target.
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
import app.util2.ValidationUtil;

import java.io.File;

/**
 * 通过系统分享弹窗进行分享
 */
public class SystemShare extends ShareTarget {

    /**
     * Private, so instances come only from the nested builders.
     */
    private SystemShare() {

    }

    @Override
    public int getRequestCode() {
        // Distinct code; onActivityResult handles only results that carry it.
        // The lower 16 bits of 0x10002001: FragmentActivity takes no wider request code.
        return 0x2001;
    }

    /**
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the code only; RESULT_OK maps to onComplete, RESULT_CANCELED to onCancel, and
        // anything else to no callback.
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
        // No package or class is set, so any app that takes an image send qualifies.
        Intent intent = new Intent(Intent.ACTION_SEND);
        File imageFile = new File(imagePath);
        if (!imageFile.exists()) {
            // A missing file returns false with no listener call.
            return false;
        }
        Uri data;
        // From API 24 file URIs passed to other apps throw FileUriExposedException, so a
        // FileProvider content URI with a read grant is sent instead.
        if (Build.VERSION.SDK_INT >= 24) {
            data = FileProvider.getUriForFile(AppHolder.getAppContext(), AppHolder.getAppContext().getPackageName() + ".fileProvider", imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(imageFile);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, data);
        // The check runs on the inner intent, so it fails only when no installed app accepts an
        // image send.
        if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), intent)) {
            // The activity is used when set; otherwise the fragment is used.
            if (activity != null) {
                activity.startActivity(Intent.createChooser(intent, title));
            } else {
                fragment.startActivity(Intent.createChooser(intent, title));
            }
            // Completion is reported when the chooser launches, not when sharing ends;
            // no result is requested, so nothing reports again later.
            onComplete();
            return true;
        }
        // Fails with a fixed code and an empty message when nothing resolves the send.
        onError(536870913, "");
        return false;
    }


    @Override
    public boolean shareLink() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the title, three spaces and the link; the title also heads the chooser.
        intent.putExtra(Intent.EXTRA_TEXT, title + "   " + link);
        if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), intent)) {
            if (activity != null) {
                activity.startActivity(Intent.createChooser(intent, title));
            } else {
                fragment.startActivity(Intent.createChooser(intent, title));
            }
            onComplete();
            return true;
        }
        onError(536870913, "");
        return false;
    }


    /**
     * Image builder for the chooser; it reports the OTHER channel.
     */
    public static class SystemShareBuilder extends ImageShareBuilder {

        public ShareTarget shareToFragment(Fragment fragment) {
            return buildForFragment(new SystemShare(), fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            return buildForActivity(new SystemShare(), activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.OTHER;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public SystemShareBuilder setImagePath(@Nullable String path) {
            super.setImagePath(path);
            return this;
        }

        @Override
        public SystemShareBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public SystemShareBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }


        @Override
        public void prepareDefaults() {
        }

    }

    /**
     * Link builder that reports its own channel constant while building the same chooser-based
     * target, so the user still picks the app.
     */
    public static class WhatsAppLinkBuilder extends WebPageShareBuilder {

        public ShareTarget shareToFragment(Fragment fragment) {
            return buildForFragment(new SystemShare(), fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            return buildForActivity(new SystemShare(), activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.WHATSAPP;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }


        @Override
        public WhatsAppLinkBuilder setLink(@Nullable String mLink) {
            super.setLink(mLink);
            return this;
        }

        @Override
        public WhatsAppLinkBuilder setTitle(@Nullable String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public WhatsAppLinkBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public WhatsAppLinkBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }
    }
}
