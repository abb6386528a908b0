/*
 * Shows a bottom-anchored dialog that lists report reasons and submits the one the user taps for
 * the given comment. onCreateView builds a ReportViewModel, observes its result LiveData and only
 * then fills the list from the same view model, so observeReportResult must run before
 * setupAdapter. Tapping an ordinary reason submits at once, shows a toast and dismisses. Tapping a
 * special reason asks for login first and then submits. The dialog then follows the view model's
 * result: it shows loading while the result is empty, a toast on error, and a toast plus dismissal
 * on success. Options come from the nested Builder.
 */
package comment.report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.velvirio.kernel.model.BaseCommentInfo;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.api.result.EvderenResult;
import app.rx.AppSchedulers;
import app.lazy.SourceDialogFragment;
import app.ui.dialog.DialogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 显示举报评论弹窗
 */
public class ReportDialogFragment extends SourceDialogFragment {
    public static final String TAG = "ReportDialogFragment";
    private ReportViewModel viewModel;
    private RecyclerView recyclerView;

    /**
     * Defaults kept when the fragment is created without a Builder.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    private BaseCommentInfo commentInfo;
    /**
     * Created lazily by showLoading and reused on later calls.
     */
    private Dialog loadingDialog;

    private ReportItemAdapter adapter;
    /**
     * Holds the login subscription so onDestroy can dispose it, and the login callback cannot
     * submit after the fragment is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
    }

    /**
     * Used by the system when it recreates the fragment; the defaults apply and commentInfo is null.
     */
    public ReportDialogFragment() {
    }

    public ReportDialogFragment(Builder builder) {
        // Copies the Builder's options into fields before any lifecycle callback reads them.
        applyBuilder(builder);
    }

    private void applyBuilder(Builder builder) {
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.commentInfo = builder.commentInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_report_dialog_layout, container, false);
        // initView must come first because setupContent uses recyclerView, which bindViews
        // assigns.
        initView(view);
        setupContent();
        return view;
    }

    private void initView(View view) {
        bindViews(view);
        setupDialogBehavior();
        setupLayoutManager();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void setupContent() {
        // Creates viewModel, which setupAdapter dereferences, so swapping these two calls would
        // throw.
        observeReportResult();
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter receives the view model's own list, so a row position is the same index that
        // isSpecialItem and submitReport use.
        adapter = new ReportItemAdapter(viewModel.getReportItems());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(position);
            }
        });
    }

    private void showLoading() {
        // Skips a second show while the loading dialog is already up, for example when the result
        // is set to empty twice.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        Dialog dialog = loadingDialog == null ? DialogUtils.createLoadingDialog(getContext(), getResources().getString(R.string.state_loading)) : loadingDialog;
        loadingDialog = dialog;
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void observeReportResult() {
        // Built directly, so each onCreateView gets a fresh instance with its own reasons list and
        // result LiveData.
        viewModel = new ReportViewModel(getActivity().getApplication());
        viewModel.getResult().observe(this, new Observer<EvderenResult<Object>>() {
            @Override
            public void onChanged(EvderenResult<Object> result) {
                if (result == null) {
                    return;
                }
                result.dispatch(new EvderenResult.ResultCallback<Object>() {
                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        Toast.makeText(getContext(), R.string.comment_report_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEmpty() {
                        // The view model sets an empty result just before a special report request
                        // starts, so empty means the request is in flight.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        Toast.makeText(getContext(), getString(R.string.comment_report_success), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                });
            }
        });
    }

    private void handleItemClick(int position) {
        if (viewModel == null) {
            return;
        }

        // Special reasons go through login first; every other reason is submitted right away with
        // a toast and dismissal.
        if (viewModel.isSpecialItem(position)) {
            requestLogin(position);
        } else {
            submitReport(position, true);
        }
    }

    private void requestLogin(final int position) {
        disposables.add(AccountFactory.getAccountManager().loginWithCallback(getActivity(), new LoginConfig.Builder()
                .setDialogType("login_dialog_type")
                .setTag("reportComment")
                .build())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<DataResult<Account2>>() {
                               @Override
                               public void accept(DataResult<Account2> result) throws Exception {
                                   // Runs on any emitted login result without inspecting it. The
                                   // report's outcome then reaches the dialog through the result
                                   // observer.
                                   submitReport(position, false);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // login errors are ignored
                            }
                        }));
    }

    private void submitReport(int position, boolean isShowToast) {
        if (viewModel != null) {
            // The report is skipped when the account repository reports the comment author's sid
            // as logged in. With no commentInfo, the sid passed is an empty string.
            boolean isCurrentUser = AccountFactory.createRepository().isLoggedIn(viewModel.getUserSid(commentInfo));
            if (!isCurrentUser) {
                viewModel.submitReport(position, commentInfo);

                if (isShowToast) {
                    Toast.makeText(getContext(), getString(R.string.comment_report_success_reminder), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // On the direct path the dialog closes even when no report was sent. On the login path
        // isShowToast is false, so dismissal waits for the success result.
        if (isShowToast) {
            dismiss();
        }
    }

    private void setupLayoutManager() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupDialogBehavior() {
        // Applied from onCreateView, after the Builder's values are already in the fields.
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, once the dialog window exists. They pin it to the
        // bottom at full width and content height, with the custom animation.
        Window win = getDialog() != null ? getDialog().getWindow() : null;
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.MyDialogAnimation;

            win.setAttributes(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Fluent builder whose defaults match the fragment's; each setter returns this so calls chain
     * before show.
     */
    public static class Builder {
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private BaseCommentInfo commentInfo;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }


        public Builder setCommentInfo(BaseCommentInfo commentInfo) {
            this.commentInfo = commentInfo;
            return this;
        }

        public ReportDialogFragment show(FragmentManager fragmentManager) {
            ReportDialogFragment fragment = new ReportDialogFragment(this);
            // Uses TAG as the fragment tag; showWithTag does the same with a caller-chosen tag.
            fragment.show(fragmentManager, TAG);
            return fragment;
        }

        public ReportDialogFragment showWithTag(FragmentManager fragmentManager, String tag) {
            ReportDialogFragment fragment = new ReportDialogFragment(this);
            fragment.show(fragmentManager, tag);
            return fragment;
        }
    }
}
