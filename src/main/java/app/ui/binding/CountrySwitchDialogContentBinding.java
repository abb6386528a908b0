/*
 * Binds the country_switch_dialog_content layout, rooted at a ConstraintLayout, and keeps
 * references to its reminder text, check box, nested info container, language text and two images.
 * Either inflate overload inflates the layout and calls bind. bind looks up six ids in a fixed
 * order and, if one is absent, throws a NullPointerException carrying that id's resource name. A
 * root that is not a ConstraintLayout fails with ClassCastException only after all six lookups
 * have succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * {@link ViewBinding} class for {@link R.layout#country_switch_dialog_content}
 */
public final class CountrySwitchDialogContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView askReminder;

    /**
     * A CheckBox, so callers can read or set its checked state directly without casting.
     */
    @NonNull
    public final CheckBox askStatus;

    /**
     * Looked up by id under the root, so it is a descendant distinct from rootView unless the root
     * itself carries this id, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final ConstraintLayout countryInfoContainer;

    @NonNull
    public final TextView countryLanguage;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ImageView nationalFlag;

    private CountrySwitchDialogContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView askReminder, @NonNull CheckBox askStatus,
            @NonNull ConstraintLayout countryInfoContainer,
            @NonNull TextView countryLanguage, @NonNull ImageView more,
            @NonNull ImageView nationalFlag) {
        this.rootView = rootView;
        this.askReminder = askReminder;
        this.askStatus = askStatus;
        this.countryInfoContainer = countryInfoContainer;
        this.countryLanguage = countryLanguage;
        this.more = more;
        this.nationalFlag = nationalFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountrySwitchDialogContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountrySwitchDialogContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps the return
        // value the layout root; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.country_switch_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountrySwitchDialogContentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's id in {@code id}.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing, the error names the
            // earliest one: ask_reminder before ask_status, and so on.
            id = R.id.ask_reminder;
            TextView askReminder = rootView.findViewById(id);
            if (askReminder == null) {
                break missingId;
            }

            id = R.id.ask_status;
            CheckBox askStatus = rootView.findViewById(id);
            if (askStatus == null) {
                break missingId;
            }

            id = R.id.country_info_container;
            ConstraintLayout countryInfoContainer = rootView.findViewById(id);
            if (countryInfoContainer == null) {
                break missingId;
            }

            id = R.id.country_language;
            TextView countryLanguage = rootView.findViewById(id);
            if (countryLanguage == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.national_flag;
            ImageView nationalFlag = rootView.findViewById(id);
            if (nationalFlag == null) {
                break missingId;
            }

            // The cast happens only after every id was found, so a root of the wrong type surfaces
            // as ClassCastException here and not as a missing-view error.
            return new CountrySwitchDialogContentBinding((ConstraintLayout) rootView, askReminder, askStatus, countryInfoContainer, countryLanguage, more, nationalFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
