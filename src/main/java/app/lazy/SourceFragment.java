/*
 * Base fragment that inherits trace data from a SourceFragment parent or a BaseActivity host and
 * adds trace extras to each Intent it starts. It also times how long it is visible. onCreate runs
 * initSource and then builds a UseTime from the bean and the resolved route sources. onVisible
 * resumes that timer, and onInvisible pauses it and hands it to StatsManager. The view is inflated
 * from getLayoutId and bound with ButterKnife. The fragment registers itself as the activity's
 * back-press interceptor so that presses reach an optional BackPressListener.
 */
package app.lazy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.obvelia.stats.common.UseTime;

import app.support.text.util.StringBuilderHelper;
import app.log.AppLogger;
import app.stats.event.StatsManager;
import app.ui.dialog.DialogUtils;
import app.trace.source.SourceBean;
import app.trace.source.SourceBean.TraceKeys;
import app.trace.source.TraceDataProvider;
import activity.result.ActivityResultManager;

public class SourceFragment extends LazyFragment implements BaseActivity.BackPressInterceptor, TraceDataProvider {

  private static final String TAG = "BaseFragment";


  public View rootView;

  public Unbinder unbinder;

  /**
   * Created on the first showLoading2 call and reused after that, so the loading text is fixed
   * when the dialog is created.
   */
  private Dialog loadingDialog;
  private BackPressListener backPressHandler;
  @NonNull
  public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  @NonNull
  public SourceBean sourceBean = new SourceBean();

  public UseTime useTime;
  private String activityRouteSource;
  private String fragmentRouteSource;
  /**
   * Restarted in onStart and, in tab subclasses, when the tab becomes selected or is shown again.
   */
  public long startTimeNanos;

  private void appendSource(Intent intent) {
    // 根据场景添加source参数
    intent.putExtra(TraceKeys.SOURCE_KEY, sourceBean.getAppSource());
    intent.putExtra(TraceKeys.PAGE_SOURCE_KEY, getCurrentPageSource());
    intent.putExtra(TraceKeys.ROUTE_SOURCE_KEY, sourceBean.getRouteSourceArray());
  }

  public void setBackPressHandler(BackPressListener listener) {
    backPressHandler = listener;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // getLayoutId returns 0 here, so subclasses must override it to supply a real layout before
    // this inflate runs.
    rootView = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  public void showLoading2() {
    if (loadingDialog != null && loadingDialog.isShowing()) return;
    loadingDialog = loadingDialog != null ? loadingDialog
        : DialogUtils.createLoadingDialog(getContext(), getResources().getString(R.string.state_loading));
    loadingDialog.show();
  }

  public void dismissLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Returns the activity's current page source, not the one in sourceBean. Falls back to nu when
   * the host is not a BaseActivity or the fragment is detached.
   */
  @Override
  public String getCurrentPageSource() {
    if (getActivity() instanceof BaseActivity) {
      return ((BaseActivity) getActivity()).getCurrentPageSource();
    } else {
      return SourceBean.PageSourceName.NU;
    }
  }

  @Override
  public String getCurrentRouteSource() {
    // Null by default, so initSource adds an empty segment. Children of this fragment throw when
    // logging is enabled unless this method is overridden to return a non-empty value.
    return null;
  }

  @Override
  public SourceBean getTraceData() {
    return sourceBean;
  }

  public void initSource() {
    if (getActivity() instanceof BaseActivity) {
      // Recorded for UseTime even when the parent branch below is the one that fills the bean.
      activityRouteSource = ((BaseActivity) getActivity()).traceData.getRouteSource();
    }

    if (getParentFragment() instanceof SourceFragment) {
      fragmentRouteSource = ((SourceFragment) getParentFragment()).getCurrentRouteSource();
      // With logging enabled, a parent without a route source fails hard in onCreate; otherwise
      // the value falls back to an empty string.
      if (TextUtils.isEmpty(fragmentRouteSource)) {
        if (AppLogger.isEnabled()) {
          throw new IllegalArgumentException(StringBuilderHelper.builder("parent Fragment ")
              .append(getParentFragment().getClass().getSimpleName()).append(" must have routeSource.")
              .toString());
        } else {
          fragmentRouteSource = "";
        }
      }

      fragmentRouteSource = fragmentRouteSource.toLowerCase();
      // Copies the parent's bean fields as they are stored, whereas SourceDialogFragment asks its
      // parent for the current page source.
      sourceBean.setAppSource(((SourceFragment) getParentFragment()).sourceBean.getAppSource());
      sourceBean.setPageSource(((SourceFragment) getParentFragment()).sourceBean.getPageSource());
      sourceBean.setRouteSource(((SourceFragment) getParentFragment()).sourceBean.getRouteSource());
      // Example: a parent array "home" and an override returning "List" lead to
      // setRouteSourceArray("home", "list").
      sourceBean.setRouteSourceArray(((SourceFragment) getParentFragment()).sourceBean.getRouteSourceArray(),
          (TextUtils.isEmpty(getCurrentRouteSource()) ? "" : getCurrentRouteSource()).toLowerCase());
    } else if(getActivity() instanceof BaseActivity){
      // Without a SourceFragment parent, the activity's route source also serves as this
      // fragment's route source for UseTime.
      fragmentRouteSource = activityRouteSource;
      sourceBean.setAppSource(((BaseActivity) getActivity()).traceData.getAppSource());
      sourceBean.setPageSource(((BaseActivity) getActivity()).traceData.getPageSource());
      sourceBean.setRouteSource(((BaseActivity) getActivity()).traceData.getRouteSource());
      sourceBean.setRouteSourceArray(((BaseActivity) getActivity()).traceData.getRouteSourceArray(),
          (TextUtils.isEmpty(getCurrentRouteSource()) ? "" : getCurrentRouteSource()).toLowerCase());
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Registration runs each time the activity is created.
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).setBackPressInterceptor(this);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    ActivityResultManager.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initSource();

    // The last argument is this fragment's own route source if it is non-empty, else
    // fragmentRouteSource or an empty string, then lowercased. Example: with no own source and a
    // parent route "Feed", it is "feed".
    useTime = new UseTime(sourceBean, activityRouteSource, fragmentRouteSource,
        (TextUtils.isEmpty(getCurrentRouteSource())
            ? (fragmentRouteSource == null ? "" : fragmentRouteSource)
            : getCurrentRouteSource()).toLowerCase());

    String mTag = getClass().getSimpleName();
    sourceBean.toString();
  }


  @Override
  public void onDestroyView() {
    // Disposes subscriptions before the view is torn down, so their callbacks stop reaching views
    // that are going away.
    disposables.clear();
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    startTimeNanos = System.nanoTime();
  }

  @Override
  @CallSuper
  public boolean intercept() {
    // True only when a listener is set and that listener consumes the press.
    return backPressHandler != null && backPressHandler.handleBackPress();
  }

  @Override
  public void startActivity(Intent intent) {
    appendSource(intent);
    // When detached there is no host, and a launch would throw, so it is skipped; the extras are
    // still added to the caller's Intent.
    if (getHost() != null) {
      super.startActivity(intent);
    }
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    appendSource(intent);
    if (getHost() != null) {
      super.startActivityForResult(intent, requestCode);
    }
  }


  @LayoutRes
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void onVisible(boolean firstLoad, boolean isPause) {
    super.onVisible(firstLoad, isPause);
    // Null until onCreate has run.
    if (useTime != null) {
      String hosty = getActivity().getClass().getSimpleName();
      String tag = getClass().getSimpleName();
      useTime.onResume();
    }
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    if (useTime != null) {
      String hosty = getActivity().getClass().getSimpleName();
      String mTag = getClass().getSimpleName();
      useTime.onPause();
      // Every visible span that ends in onInvisible is reported, with the timer paused first.
      StatsManager.getInstance().onTime(useTime);

    }
  }

  /**
   * Set through setBackPressHandler. Returning true consumes the back press.
   */
  public interface BackPressListener {
    boolean handleBackPress();
  }

  // State is intentionally not saved.
  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
  }
}
