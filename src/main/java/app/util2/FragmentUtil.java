/*
 * Static helpers that add, find-or-create and remove fragments in a FragmentManager, using either
 * a container view id or a tag. The getOrCreate methods look up the fragment currently in the
 * container id and, only when none is found, build one by reflection or from a FragmentFactory and
 * attach it through addFragment. Adds and removals commit while allowing state loss, so they do
 * not throw after the host has saved its state, but the change can be lost on restore.
 */
package app.util2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;

public class FragmentUtil {

    /**
     * Supplies a new fragment for getOrCreateFragment when its container is empty.
     */
    public interface FragmentFactory<T> {
        T create();
    }

    /**
     * Skips fragments that are already added. It commits synchronously with
     * commitNowAllowingStateLoss, so the fragment is attached when the method returns and
     * findFragmentById sees it right away.
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int layoutId) {

        Preconditions.checkNotNull(fragmentManager);

        Preconditions.checkNotNull(fragment);

        if (fragment.isAdded()) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.add(layoutId, fragment);

        ft.commitNowAllowingStateLoss();
    }

    /**
     * Returns early when any fragment already holds the tag or this fragment is already added. The
     * commit is asynchronous, so findFragmentByTag may not see the fragment until the pending
     * transaction runs.
     */
    public static void addFragmentWithTag(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int layoutId, @NonNull String tag) {
        Preconditions.checkNotNull(fragmentManager);

        Preconditions.checkNotNull(fragment);

        Preconditions.checkNotNull(tag);

        Fragment f = fragmentManager.findFragmentByTag(tag);

        if (f != null) {// already added under this tag
            return;
        }

        if (fragment.isAdded()) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.add(layoutId, fragment, tag);

        ft.commitAllowingStateLoss();
    }

    /**
     * The class needs an accessible no-argument constructor. Instantiation failures are printed
     * and give a null return, and nothing is added in that case.
     */
    public static <T extends Fragment> T getOrCreateFragmentByClass(Class<T> clazz, @NonNull FragmentManager fragmentManager, int layoutId) {
        Fragment fragment = fragmentManager.findFragmentById(layoutId);

        if (fragment == null) {

            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (fragment != null) {
                addFragment(fragmentManager, fragment, layoutId);
            }
        }

        return (T) fragment;
    }

    /**
     * The arguments are applied to whichever fragment is returned, whether it was found in the
     * container or newly created and added. A null fragment skips this step.
     */
    public static <T extends Fragment> T getOrCreateFragmentWithArgs(Class<T> clazz, @NonNull FragmentManager fragmentManager, int layoutId, Bundle args) {
        Fragment fragment = fragmentManager.findFragmentById(layoutId);

        if (fragment == null) {

            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (fragment != null) {
                addFragment(fragmentManager, fragment, layoutId);
            }
        }

        if (fragment != null) {
            fragment.setArguments(args);
        }

        return (T) fragment;
    }

    /**
     * A factory returning null leaves the container empty and makes the method return null.
     */
    public static <T extends Fragment> T getOrCreateFragment(@NonNull FragmentFactory<T> factory, @NonNull FragmentManager fragmentManager, int layoutId) {
        Fragment fragment = fragmentManager.findFragmentById(layoutId);

        if (fragment == null) {
            fragment = factory.create();

            if (fragment != null) {
                addFragment(fragmentManager, fragment, layoutId);
            }
        }

        return (T) fragment;
    }

    public static void removeFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        Preconditions.checkNotNull(fragmentManager);

        Preconditions.checkNotNull(fragment);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.remove(fragment);

        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing when no fragment has the tag or the tagged fragment is not added.
     */
    public static void removeFragmentByTag(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        Preconditions.checkNotNull(fragmentManager);

        Preconditions.checkNotNull(tag);

        Fragment fragment;
        fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.remove(fragment);

        ft.commitAllowingStateLoss();
    }

}
