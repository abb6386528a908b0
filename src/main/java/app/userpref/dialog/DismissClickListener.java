/*
 * A click listener that dismisses the given preference dialog fragment whenever the view it is
 * attached to is clicked.
 */
package app.userpref.dialog;

import android.view.View;

import com.torsalio.video.app.preference.UserPreferenceDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final UserPreferenceDialogFragment fragment;

    public DismissClickListener(UserPreferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
