/*
 * Tracks when a fragment is actually visible, meaning it is resumed, has its user-visible hint set
 * and is not hidden, and fires onVisible when that starts and onInvisible when it ends. onResume,
 * onPause, onHiddenChanged and setUserVisibleHint update the flags and then call updateLoadState,
 * which flips the loaded flag on each change. Hint and hidden changes are also pushed down to
 * child LazyFragments in the child fragment manager.
 */
package app.lazy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

public class LazyFragment extends RxFragment {

    /**
     * firstLoad stays true until the first onVisible. viewDestroyed becomes true after
     * onDestroyView and is reset only in onCreate, so every later onVisible reports that the view
     * was rebuilt.
     */
    private boolean loaded = false, hidden = false, firstLoad = true, resumed = false, viewDestroyed = false;

    private boolean isPageResumed() {
        return resumed;
    }

    private void dispatchUserVisibleHint(boolean visible) {
        updateLoadState(visible);
        // isAdded guards getChildFragmentManager, which throws when the fragment is not attached
        // to a host.
        if (isAdded()) {
            for (Fragment fragment : getChildFragmentManager().getFragments())
                if (fragment instanceof LazyFragment)
                    ((LazyFragment) fragment).dispatchUserVisibleHint(visible);
        }
    }

    /**
     * Acts only on an edge. onVisible runs when not yet loaded, asked to show and canLoad holds.
     * onInvisible runs when loaded, asked to hide and canLoad no longer holds. For example,
     * onPause clears resumed first, so canLoad fails and onInvisible fires.
     */
    private void updateLoadState(boolean isVisible) {
        if (loaded) {
            if (!isVisible) {
                if (!canLoad()) {
                    onInvisible();
                    loaded = false;
                }
            }
        } else {
            if (isVisible) {
                if (canLoad()) {
                    onVisible(firstLoad, viewDestroyed);
                    loaded = true;
                    firstLoad = false;
                }
            }
        }
    }

    public void onVisible(boolean firstVisible, boolean viewWasDestroyed) {
    }

    public void onInvisible() {
    }

    public boolean canLoad() {
        return isPageResumed() && getUserVisibleHint() && !hidden;
    }

    /**
     * Each child is told !hidden, but its own canLoad still checks the child's resume state, hint
     * and hidden flag.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        updateLoadState(!hidden);
        if (isAdded()) {
            for (Fragment fragment : getChildFragmentManager().getFragments())
                if (fragment instanceof LazyFragment)
                    ((LazyFragment) fragment).dispatchUserVisibleHint(!hidden);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loaded = false;
        hidden = false;
        firstLoad = true;
        viewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setHidden(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed must be cleared before updateLoadState so that canLoad fails and a loaded
        // fragment reports onInvisible.
        resumed = false;
        updateLoadState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set before updateLoadState so that canLoad can pass.
        resumed = true;
        updateLoadState(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchUserVisibleHint(isVisibleToUser);
    }
}
