/*
 * Inflates or wraps the com_exception layout and keeps typed references to its two tip views under
 * a FrameLayout root. Both inflate overloads end in bind. bind looks up each child by id and
 * builds the binding only when every child is present, so each public field is non-null once an
 * instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.ui.DataExceptionTipView;
import com.torsalio.video.ui.NetWorkExceptionTipView;

public final class ComExceptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final DataExceptionTipView dataExView;
    @NonNull
    public final NetWorkExceptionTipView netExView;

    private ComExceptionBinding(@NonNull FrameLayout rootView, @NonNull DataExceptionTipView dataExView, @NonNull NetWorkExceptionTipView netExView) {
        this.rootView = rootView;
        this.dataExView = dataExView;
        this.netExView = netExView;
    }

    @NonNull
    public static ComExceptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // The data view is looked up before the network view, so when both are absent the error
        // names data_ex_view.
        missingId: {
            id = R.id.data_ex_view;
            DataExceptionTipView dataExView = rootView.findViewById(id);
            if (dataExView == null) {
                break missingId;
            }

            id = R.id.net_ex_view;
            NetWorkExceptionTipView netExView = rootView.findViewById(id);
            if (netExView == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout; any other root type fails this cast with
            // ClassCastException.
            return new ComExceptionBinding((FrameLayout) rootView, dataExView, netExView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComExceptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params for
        // that parent while leaving attachment to the step below; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.com_exception, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
