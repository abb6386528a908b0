/*
 * Dialog fragment for sharing income that inflates five share options and sends every tap to one
 * listener supplied from outside. The listener must be set before the view is created, because
 * onCreateView reads it only once when wiring the options. A listener set later does not reach
 * views that are already inflated. The callback receives the tapped view, so it has to tell the
 * options apart by view id.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.lazy.SourceDialogFragment;

/**
 * 分享我的收入的对话框
 */
public class ShowOffIncomeDialog extends SourceDialogFragment {

    public static final String TAG = "ShowOffMyIncomeDialog";

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If clickListener is still null, the options get a null listener and taps on them do
        // nothing.
        View view = inflater.inflate(R.layout.show_off_my_income_dialog,
                container, false);
        ((TextView) view.findViewById(R.id.cash_flow_facebook)).setOnClickListener(clickListener);
        ((TextView) view.findViewById(R.id.cash_flow_fb_messenger)).setOnClickListener(clickListener);
        ((TextView) view.findViewById(R.id.cash_flow_whats_app)).setOnClickListener(clickListener);
        ((TextView) view.findViewById(R.id.cash_flow_twitter)).setOnClickListener(clickListener);
        ((TextView) view.findViewById(R.id.cash_flow_more)).setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog exists by then; a tap outside it cancels it.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
