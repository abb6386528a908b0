/*
 * Switches one screen area between a data error view and a network error view, both inflated from
 * com_exception. Each show method makes this container visible and shows exactly one of the two
 * children. For the data child it also sets the tip, the image and whether the refresh button
 * appears. This class never hides the container itself; the caller does that through
 * setVisibility.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

public class ExceptionTipView extends FrameLayout {

    private DataExceptionTipView dataExceptionView;
    private NetWorkExceptionTipView networkExceptionView;


    public ExceptionTipView(@NonNull Context context) {
        this(context, null);
    }

    public ExceptionTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExceptionTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.com_exception, this, true);

        // These casts need the layout's data_ex_view and net_ex_view to be these two classes.
        dataExceptionView = (DataExceptionTipView) findViewById(R.id.data_ex_view);
        networkExceptionView = (NetWorkExceptionTipView) findViewById(R.id.net_ex_view);
    }

    /**
     * Despite the name, this uses the data view with the network_error image and a visible refresh
     * button, not the dedicated network view.
     */
    public void showNetworkError(String tip) {
        setVisibility(VISIBLE);
        networkExceptionView.setVisibility(GONE);
        dataExceptionView.setVisibility(VISIBLE);
        dataExceptionView.setTip(tip);
        dataExceptionView.setRefreshVisibility(VISIBLE);
        dataExceptionView.setImage(R.drawable.network_error);
    }

    /**
     * Leaves the network view's text and actions as the layout defines them; nothing here
     * configures that view.
     */
    public void showNetworkView() {
        setVisibility(VISIBLE);
        dataExceptionView.setVisibility(GONE);
        networkExceptionView.setVisibility(VISIBLE);
    }

    public void showNoData(String tip) {
        setVisibility(VISIBLE);
        networkExceptionView.setVisibility(GONE);
        dataExceptionView.setVisibility(VISIBLE);
        dataExceptionView.setTip(tip);
        // Empty results get no refresh button, unlike showNetworkError.
        dataExceptionView.setRefreshVisibility(GONE);
        dataExceptionView.setImage(R.drawable.no_video);
    }

    /**
     * Both children get the same listener, so refresh works whichever child is showing.
     */
    public void setRefreshListener(OnRefreshListener listener) {
        dataExceptionView.setRefreshListener(listener);
        networkExceptionView.setRefreshListener(listener);
    }

    /**
     * Called from either child's refresh button.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
