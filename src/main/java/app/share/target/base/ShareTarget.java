/*
 * Base for one share attempt. Builders fill its public fields, and share() dispatches on
 * contentType to the shareLink or shareImage override. The target itself is the ShareCallback the
 * subclasses call, and onComplete, onCancel and onError forward to the builder's listener when one
 * is set. onComplete reports the share to FeedEvents before forwarding.
 */
package app.share.target.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.report.event.FeedEvents;
import app.share.callback.ActivityResultListener;
import app.share.callback.ShareCallback;
import app.share.model.ContentType;
import app.trace.source.SourceBean;

public abstract class ShareTarget implements ActivityResultListener, ShareCallback {
    public String imagePath;
    public String title;
    public String link;
    public SourceBean source;
    public String trackingKey;
    public ShareCallback listener;
    public Fragment fragment;
    public Activity activity;
    public ContentType contentType;
    /**
     * enabled starts true and interactive false, and the builders overwrite both when they build
     * the target.
     */
    private boolean enabled = true;
    private boolean interactive = false;


    /**
     * The defaults return false, so a subclass without an override makes share() fail for that
     * content type.
     */
    public boolean shareImage() {
        return false;
    }


    public boolean shareLink() {
        return false;
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (listener != null) {
            listener.onError(errorCode, msg);
        }
    }

    /**
     * contentType must be set before calling, because switching on a null enum throws
     * NullPointerException. A value other than WEB_PAGE or IMAGE leaves doShare false.
     */
    public boolean share() {
        if (!isEnabled()) {
            // A disabled target reports an error with an empty message and starts no intent.
            onError(536870914, "");
            return false;
        }
        boolean doShare = false;
        switch (contentType) {
            case WEB_PAGE:
                doShare = shareLink();
                break;
            case IMAGE:
                doShare = shareImage();
                break;

        }
        return doShare;
    }

    public abstract int getRequestCode();

    public ShareCallback getListener() {
        return listener;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Called only from onComplete, so only results that subclasses map to success are reported.
     */
    public void recordShare() {
        if (trackingKey != null && source != null) {
            FeedEvents.reportShareComplete(trackingKey, source);
        }
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onComplete() {
        // Recording comes first, so the report is sent even if the listener's onComplete throws.
        recordShare();
        if (listener != null) {
            listener.onComplete();
        }
    }
}
