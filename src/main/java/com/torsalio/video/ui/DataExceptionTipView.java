/*
 * Shows a data error or empty state as a tip text, an image and a refresh button. ExceptionTipView
 * configures it through setTip, setImage and setRefreshVisibility. Taps on the refresh button go
 * to an ExceptionTipView.OnRefreshListener if one is set.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

public class DataExceptionTipView extends FrameLayout {

    private TextView tipView;
    private ImageView imageView;
    private TextView refreshView;

    private ExceptionTipView.OnRefreshListener refreshListener;


    public DataExceptionTipView(@NonNull Context context) {
        this(context, null);
    }

    public DataExceptionTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataExceptionTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.com_data_exception, this, true);

        tipView = (TextView) findViewById(R.id.tv_tip);
        imageView = (ImageView) findViewById(R.id.iv_exception);
        refreshView = (TextView) findViewById(R.id.tv_refresh);

        // The listener is read when the tap happens, so it may be set after construction; while it
        // is null, taps do nothing.
        refreshView.setOnClickListener(view -> {
            if (refreshListener != null){
                refreshListener.onRefresh();
            }
        });
    }

    private void onRefreshClick(View view) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Takes a drawable resource id, such as the network_error or no_video images chosen by
     * ExceptionTipView.
     */
    public void setImage(int resourceId) {
        imageView.setImageResource(resourceId);
    }

    public void setRefreshListener(ExceptionTipView.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Expects a View visibility constant; GONE also removes the button's space from the layout.
     */
    public void setRefreshVisibility(int visibility) {
        refreshView.setVisibility(visibility);
    }

    public void setTip(String tip) {
        // A null tip keeps the previous text, so showNoData(null) after showNetworkError("x")
        // still shows "x".
        if (tip == null) {
            return;
        }
        tipView.setText(tip);
    }
}
