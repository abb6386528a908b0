package app.ui.web.callback;

/**
 * Told when content finishes loading and can be shown, and when it goes back to a loading state.
 */
public interface HybridCallback {

    void onPageShow();

    void onPageHide();
}
