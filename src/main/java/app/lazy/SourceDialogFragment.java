/*
 * Dialog fragment that copies trace data from a SourceFragment parent, or else from a BaseActivity
 * host, when it is created. It then adds that data as extras to each Intent passed to
 * startActivity or startActivityForResult. The show overloads swallow exceptions, and dismiss
 * allows state loss. Once the view exists, a key listener sends back-key up events to
 * onDialogBackPressed.
 */
package app.lazy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import app.trace.source.SourceBean;
import app.trace.source.SourceBean.TraceKeys;
import app.trace.source.TraceDataProvider;
import com.torsalio.video.base.support.BaseActivity;

public class SourceDialogFragment extends com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment implements TraceDataProvider, DialogInterface.OnKeyListener {
  /**
   * Keeps the SourceBean defaults, other and nu, when the host is not a BaseActivity, because
   * initSource then returns early.
   */
  @NonNull
  public SourceBean mDialogFragmentSourceBean = new SourceBean();

  @Override public SourceBean getTraceData() {
    return mDialogFragmentSourceBean;
  }

  /**
   * appendSource sends this value, not the page source that initSource copied into the bean, so
   * launched Intents carry nu unless a subclass overrides it.
   */
  @Override public String getCurrentPageSource() {
    return SourceBean.PageSourceName.NU;
  }

  @Override
  public String getCurrentRouteSource() {
    // With an empty route source, initSource adds an empty segment to the inherited route array. A
    // non-empty override is lowercased and added instead.
    return "";
  }

  private void appendSource(Intent intent) {
    // 根据场景添加source参数
    intent.putExtra(TraceKeys.SOURCE_KEY, mDialogFragmentSourceBean.getAppSource());
    intent.putExtra(TraceKeys.PAGE_SOURCE_KEY, getCurrentPageSource());
    intent.putExtra(TraceKeys.ROUTE_SOURCE_KEY, mDialogFragmentSourceBean.getRouteSourceArray());
  }

  /**
   * Each call overwrites the bean fields again. When both exist, the parent fragment takes
   * priority over the activity.
   */
  public void initSource() {
    if (!(getActivity() instanceof BaseActivity)) {
      return;
    }
    String parentTag = getClass().getSimpleName();
    String mTag = getClass().getSimpleName();
    String routeSource = getCurrentRouteSource();
    if (getParentFragment() instanceof SourceFragment) {
      SourceBean fragmentSourceBean = ((SourceFragment) getParentFragment()). sourceBean;
      String temp = getClass().getSimpleName() + " initSource BaseFragment mFragmentSourceBean -> " + fragmentSourceBean;
      mDialogFragmentSourceBean.setAppSource(fragmentSourceBean.getAppSource());
      // Takes the parent's current page source, which may differ from the page source stored in
      // the parent's bean.
      mDialogFragmentSourceBean.setPageSource(((SourceFragment) getParentFragment()).getCurrentPageSource());
      mDialogFragmentSourceBean.setRouteSource(routeSource);
      // Example: a route source of "Sub" is passed as "sub". If the inherited array is empty, the
      // stored array is just "sub".
      mDialogFragmentSourceBean.setRouteSourceArray(fragmentSourceBean.getRouteSourceArray(),
          (TextUtils.isEmpty(routeSource) ? "" : routeSource).toLowerCase());
    } else {
      SourceBean activitySourceBean = ((BaseActivity) getActivity()). traceData;
      String temp = getClass().getSimpleName() + " initSource BaseActivity mActivitySourceBean -> " + activitySourceBean;
      mDialogFragmentSourceBean.setAppSource(activitySourceBean.getAppSource());
      mDialogFragmentSourceBean.setPageSource(((BaseActivity) getActivity()). getCurrentPageSource());
      mDialogFragmentSourceBean.setRouteSource(routeSource);
      mDialogFragmentSourceBean.setRouteSourceArray(activitySourceBean.getRouteSourceArray(),
          (TextUtils.isEmpty(routeSource) ? "" : routeSource).toLowerCase());
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the bean before the view or dialog exists, so any Intent started from them already
    // gets the copied values.
    initSource();
    String mTag = getClass().getSimpleName();
    mDialogFragmentSourceBean.toString();
  }

  @Override public void startActivity(Intent intent) {
    appendSource(intent);
    super.startActivity(intent);
  }

  @Override public void startActivityForResult(Intent intent, int requestCode) {
    appendSource(intent);
    super.startActivityForResult(intent, requestCode);
  }

  /**
   * Failures while showing are ignored.
   * @param manager
   * @param tag
   */
  @Override
  public void showNow(FragmentManager manager, String tag) {
    try {
      super.showNow(manager, tag);
    } catch (Exception e) {
    }
  }

  /**
   * Failures while showing are ignored.
   * @param manager
   * @param tag
   */
  @Override
  public void show(FragmentManager manager, String tag) {
    try {
      super.show(manager, tag);
    } catch (Exception e) {
    }
  }

  /**
   * Failures while showing are ignored and reported as -1.
   * @param transaction
   * @param tag
   */
  @Override
  public int show(FragmentTransaction transaction, String tag) {
    try {
      return super.show(transaction, tag);
    } catch (Exception e) {
      return -1;
    }
  }

  @Override
  public void dismiss() {
    // Uses dismissAllowingStateLoss so that dismissing after the host has saved its state does not
    // throw.
    super.dismissAllowingStateLoss();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Dialog dialog = getDialog();
    // getDialog() is null when the fragment is not shown as a dialog, and the key listener is then
    // skipped.
    if (dialog != null) {
      dialog.setOnKeyListener(this);
    }
  }

  /**
   * To be overriden by extending class
   */
  public boolean onDialogBackPressed() {
    // Returning true consumes the back key-up event, so the dialog's own back handling does not
    // run.
    return false;
  }

  @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Called for each key event; onDialogBackPressed runs only on the up event of a back press.
    // Other keys are never consumed.
    return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
        && onDialogBackPressed();
  }

}
