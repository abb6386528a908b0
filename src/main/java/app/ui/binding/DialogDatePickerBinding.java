/*
 * Binds the dialog layout that holds a date picker under a LinearLayout root. inflate builds the
 * view tree from the layout and passes it to bind. bind finds the picker by id and returns a
 * binding, or throws naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    private DialogDatePickerBinding(@NonNull LinearLayout rootView,
                                    @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to size the root. Attaching happens in the next step,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return, so the error path below runs only
        // after a lookup came back null. id then still holds the id that failed.
        missingId:
        {
            // The public field is named datePicker, but it is filled from the view with id
            // datePickerStart, so the layout must use that id.
            id = R.id.datePickerStart;
            DatePicker datePickerStart = (DatePicker) rootView.findViewById(id);
            if (datePickerStart == null) {
                break missingId;
            }

            return new DialogDatePickerBinding((LinearLayout) rootView, datePickerStart);
        }
        // getResourceName turns the numeric id into its full resource name for the message. A
        // failed lookup therefore raises NullPointerException and never returns a binding with
        // null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
