/*
 * Shows a web page's fullscreen custom view (such as HTML5 video) over the whole activity window,
 * then undoes it. enterFullscreen hides the WebView and requests orientation 0, which is landscape
 * in ActivityInfo's constants. It turns on keep-screen-on and hardware acceleration where they are
 * off, and adds the view to a black container on the window's decor view. exitFullscreen reverses
 * these steps and tells the WebView through the callback stored at enter. The two calls share the
 * shown view, the callback, the reused container and the recorded flags, so exit does nothing
 * until an enter has shown a view.
 */
package app.ui.hybrid;

import android.app.Activity;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class FullscreenHelper {
    private WebView webView;
    private Activity activity;
    private View customView = null;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ViewGroup customViewContainer = null;
    /**
     * Flags this helper switched on, stored as (flag, value to restore) pairs. Only flags that
     * were off at enter are recorded, so exit clears just those and leaves any flag the app had
     * set itself.
     */
    private Set<Pair<Integer, Integer>> savedWindowFlags;

    /**
     * The activity is taken from the WebView's context only when that context is an Activity.
     * Otherwise it stays null, and enterFullscreen falls back to the custom view's context.
     */
    public FullscreenHelper(WebView webView) {
        Activity activity;
        if (webView != null && webView.getContext() != null && webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        } else {
            activity = null;
        }
        this.activity = activity;
        this.webView = webView;
        this.savedWindowFlags = new HashSet<>();
    }

    public void exitFullscreen() {
        if (this.customView == null) {
            return;
        }
        Activity activity = this.activity;
        // Orientation 1 is portrait in ActivityInfo's constants; this undoes the landscape request
        // made by enterFullscreen.
        if (activity != null && activity.getRequestedOrientation() != 1) {
            this.activity.setRequestedOrientation(1);
        }
        // Restore the window flags that were added when entering fullscreen
        if (!this.savedWindowFlags.isEmpty() && this.activity != null) {
            for (Pair<Integer, Integer> pair : this.savedWindowFlags) {
                // setFlags(value, mask) writes only the masked bits. For the pair
                // (FLAG_KEEP_SCREEN_ON, 0) this becomes setFlags(0, FLAG_KEEP_SCREEN_ON), which
                // clears that flag and no other.
                this.activity.getWindow().setFlags(pair.second, pair.first);
            }
            this.savedWindowFlags.clear();
        }
        // The container is hidden but left attached to the decor view, so the next enterFullscreen
        // reuses it.
        this.customView.setVisibility(View.GONE);
        ViewGroup viewGroup = this.customViewContainer;
        if (viewGroup != null && this.customView != null) {
            viewGroup.removeView(this.customView);
        }
        ViewGroup viewGroup2 = this.customViewContainer;
        if (viewGroup2 != null) {
            viewGroup2.setVisibility(View.GONE);
        }
        WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // customView is nulled only after the callback runs, which makes any later exit return at
        // once.
        this.customView = null;
        WebView webView = this.webView;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    public void enterFullscreen(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        Activity activity = this.activity;
        // If the stored activity is null or finishing, the view's context is adopted when it is an
        // Activity. Otherwise the method returns without touching the window or the callback.
        if (activity == null || activity.isFinishing()) {
            if (view == null || view.getContext() == null || !(view.getContext() instanceof Activity)) {
                return;
            }
            activity = (Activity) view.getContext();
            this.activity = activity;
        }
        this.activity.setRequestedOrientation(0);
        Window window = this.activity.getWindow();
        // The masks test the same bits that the following lines set. A flag is recorded for exit
        // only when its bit was clear here.
        if ((window.getAttributes().flags & 128) == 0) {
            this.savedWindowFlags.add(new Pair<>(Integer.valueOf((int) WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON), 0));
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if ((window.getAttributes().flags & 16777216) == 0) {
            this.savedWindowFlags.add(new Pair<>(Integer.valueOf((int) WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED), 0));
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Only one custom view is shown at a time. A second request is refused by reporting it
        // hidden at once, and the current view stays.
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        WebView webView = this.webView;
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        if (this.customViewContainer == null) {
            // The container is created once and laid over the whole window through the decor view,
            // which is cast to FrameLayout.
            FrameLayout frameLayout = (FrameLayout) this.activity.getWindow().getDecorView();
            this.customViewContainer = new FrameLayout(this.activity);
            this.customViewContainer.setBackgroundColor(Color.BLACK);
            frameLayout.addView(this.customViewContainer);
        }
        this.customViewCallback = customViewCallback;
        this.customView = view;
        this.customViewContainer.addView(view);
        this.customViewContainer.setVisibility(View.VISIBLE);
    }
}
