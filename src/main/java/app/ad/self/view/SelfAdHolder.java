/*
 * Holds the splash ad's root view, the ids SelfAdRenderer.showSplashAd looks up in it, its finish
 * listener, and a clicked flag set on tap-through; release does nothing.
 */
package app.ad.self.view;

import android.app.Activity;
import android.view.View;

import app.ad.core.AdHolder;
import app.ad.self.display.SelfAdListener;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class SelfAdHolder extends AdHolder {

    public View view;
    public boolean clicked;
    /**
     * Weak, so the holder doesn't keep the activity alive; getActivity yields null once it is
     * collected or if it was never set.
     */
    public WeakReference<Activity> activityRef;
    public SelfAdListener listener;
    public int containerId;
    public int videoContainerId;
    public int skipTextId;
    public int imageId;
    public int videoId;
    public int closeId;

    @Override
    public Object getView() {
        return view;
    }

    @Override
    public void release() {

    }

    @Nullable
    public Activity getActivity() {
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        return activity;
    }

}
