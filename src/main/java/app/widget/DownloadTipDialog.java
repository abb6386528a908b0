/*
 * Bottom sheet style tip dialog for video downloads. The layout is inflated in the constructor and
 * attached in onCreate. onCreate also sizes the window and wires both buttons, each of which
 * dismisses the dialog.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsalio.video.R;

import app.util2.DensityUtils;

public class DownloadTipDialog extends Dialog{
    private View contentView;
    private TextView getItView;
    private TextView meView;

    /**
     * Inflated with a null parent, so the window parameters set in onCreate decide the size, not
     * the layout's root parameters.
     */
    public DownloadTipDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.video_download_tip,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // The window spans the full width, is 360dp high and sits at the bottom. dimAmount 0 with
        // FLAG_DIM_BEHIND sets a dim layer that stays fully transparent.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtils.dp2px(getContext(), 360.0f);
        layoutParams.dimAmount = 0.0f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // The lookups must follow setContentView, or they return null.
        getItView = findViewById(R.id.tv_get_it);
        meView = findViewById(R.id.tv_me);

        getItView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        meView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
