/*
 * Shows the network error view inflated from com_network_error. A tap on the tip text opens the
 * system wireless settings screen. A tap on the refresh text goes to an
 * ExceptionTipView.OnRefreshListener, which ExceptionTipView sets on this view and its sibling.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

public class NetWorkExceptionTipView extends FrameLayout {

    private TextView tipView;
    private TextView refreshView;

    private ExceptionTipView.OnRefreshListener refreshListener;


    public NetWorkExceptionTipView(@NonNull Context context) {
        this(context, null);
    }

    public NetWorkExceptionTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetWorkExceptionTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.com_network_error, this, true);
        tipView = (TextView) findViewById(R.id.tv_tip);
        // The lambda keeps the constructor's context and starts the settings activity from it.
        tipView.setOnClickListener(view -> {
                context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        });
        refreshView = (TextView) findViewById(R.id.tv_refresh);

        // The listener is read at tap time; while it is null, taps do nothing.
        refreshView.setOnClickListener(view -> {
            if (refreshListener != null){
                refreshListener.onRefresh();
            }
        });

    }

    private void onNetworkRefreshClick(View view) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Called by ExceptionTipView.setRefreshListener with the same listener it gives the data view.
     */
    public void setRefreshListener(ExceptionTipView.OnRefreshListener listener) {
        this.refreshListener = listener;

    }
}
