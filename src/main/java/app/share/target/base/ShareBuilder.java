/*
 * Holds the state every share builder carries and copies it into a ShareTarget. Setters store
 * listener and tracking data. The two build methods first call prepareDefaults so subclasses can
 * fill gaps, then copy the fields and one host, leaving the other host null.
 */
package app.share.target.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.share.callback.ShareCallback;
import app.share.model.ContentType;
import app.trace.source.SourceBean;

@SuppressWarnings("WeakerAccess")
public abstract class ShareBuilder {
    public ContentType contentType;
    public ShareCallback listener;
    public String trackingKey;
    public SourceBean source;

    public ShareBuilder setListener(ShareCallback callback) {
        listener = callback;
        return this;
    }

    public abstract void prepareDefaults();

    public ShareTarget buildForActivity(ShareTarget target, Activity activity) {
        // prepareDefaults runs before the copy so that defaults set there reach the target.
        // Subclasses extend these methods by calling super first and then copying their own
        // fields.
        prepareDefaults();
        target.activity = activity;
        target.listener = listener;
        target.source = source;
        target.trackingKey = trackingKey;
        target.contentType = contentType;
        target.setEnabled(isInteractive());
        target.setInteractive(isEnabled());
        return target;
    }

    public ShareTarget buildForFragment(ShareTarget target, Fragment fragment) {
        prepareDefaults();
        // Only the fragment is set here, so the target starts its intents from the fragment and
        // results arrive there.
        target.fragment = fragment;
        target.listener = listener;
        target.source = source;
        target.trackingKey = trackingKey;
        target.contentType = contentType;
        target.setEnabled(isInteractive());
        target.setInteractive(isEnabled());
        return target;
    }

    /**
     * recordShare later reports a completed share only when both trackingKey and source are
     * non-null.
     */
    public ShareBuilder setTracking(String trackingKey, SourceBean source) {
        this.trackingKey = trackingKey;
        this.source = source;
        return this;
    }

    public abstract app.share.model.ShareTarget getChannel();

    /**
     * Controls whether a share action can be initiated.
     */
    public abstract boolean isInteractive();

    public abstract boolean isEnabled();
}
