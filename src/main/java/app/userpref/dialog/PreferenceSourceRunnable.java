/*
 * A Runnable that, when run, reports a preference-pop user action using the source bean held by
 * the given fragment.
 */
package app.userpref.dialog;

import app.report.event.UserActionEvents;

import com.torsalio.video.app.preference.UserPreferenceDialogFragment;

public final class PreferenceSourceRunnable implements Runnable {
    public final UserPreferenceDialogFragment fragment;

    public PreferenceSourceRunnable(UserPreferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        UserActionEvents.reportPreferencePop(fragment.mDialogFragmentSourceBean);
    }
}
