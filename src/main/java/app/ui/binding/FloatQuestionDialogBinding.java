/*
 * Binds the floating question dialog layout, giving typed access to a relative layout, a cancel
 * text, a content text and a title text. The inflate overloads inflate the layout and delegate to
 * bind. bind finds all four views by id in order and stops at the first one that is absent. The
 * root is kept separately and cast to RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FloatQuestionDialogBinding implements ViewBinding {
    private final @NonNull RelativeLayout rootView;

    /**
     * Unlike the other fields, this one comes from a lookup by id, not from the root. findViewById
     * also matches the root itself, so it is the root only if the root carries
     * float_progressbar_lucky_setting.
     */
    public final @NonNull RelativeLayout layout;

    public final @NonNull TextView cancel;

    public final @NonNull TextView content;

    public final @NonNull TextView title;

    private FloatQuestionDialogBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout layout,
                                       @NonNull TextView cancel,
                                       @NonNull TextView content,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.cancel = cancel;
        this.content = content;
        this.title = title;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    public static @NonNull FloatQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static @NonNull FloatQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens below, when requested, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.float_question_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FloatQuestionDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        // Lookups run layout, cancel, content and title. id keeps the current one, so a break
        // reports the first absent view; for example, with cancel missing, content and title are
        // never searched.
        missingId:
        {
            id = R.id.float_progressbar_lucky_setting;
            RelativeLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.float_question_dialog_cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.float_question_dialog_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.float_question_dialog_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast here, after all lookups pass. A non-RelativeLayout root therefore
            // throws ClassCastException only once every child has been found.
            return new FloatQuestionDialogBinding((RelativeLayout) rootView, layout, cancel, content, title);
        }
        // Turns the failing id into a resource name to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
