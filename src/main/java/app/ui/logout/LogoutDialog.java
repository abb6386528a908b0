/*
 * Shows a logout confirmation with a logout and a cancel button, each of which dismisses the
 * dialog and then calls the matching LogoutListener method if a listener was given.
 */
package app.ui.logout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsalio.video.R;

/**
 * 注销对话框
 */

public class LogoutDialog extends Dialog {

    private LogoutListener listener;
    private Context context;

    private TextView logoutButton;
    private TextView cancelButton;

    public LogoutDialog(Context context, LogoutListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
    }


    /**
     * Must run after setContentView, since both buttons are looked up in the inflated layout.
     */
    private void initListeners() {
        cancelButton = (TextView) findViewById(R.id.tv_log_out_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        logoutButton = (TextView) findViewById(R.id.tv_log_out_btn);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLogout();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_out_dialog);
        // A touch outside cancels the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        initListeners();
    }

    /**
     * Callbacks for the two buttons; neither fires when the dialog is closed by other means.
     */
    public interface LogoutListener {

        void onLogout();

        /**
         * User clicks cancel button.
         */
        void onCancel();

    }
}
