/*
 * Bottom-anchored dialog that hosts a single comment input for one piece of content. newInstance
 * packs the id, the keyboard flag and the stats parameters into arguments. onViewCreated registers
 * on the event bus, builds the presenter, loads those values into it, observes its status events
 * and embeds a CommentDialog child fragment. The send listener routes a new comment to addComment
 * and a reply to submitComment. A status with operate 2 then posts a success event or a failure
 * toast and dismisses the dialog. Going to the background also dismisses it, and onDestroyView
 * unregisters from the event bus.
 */
package app.comment.dialog;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.CommentDialog;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;

import app.comment.reply.BaseCommentViewModel;
import app.core.context.AppHolder;
import app.core.events.EventBusUtils;
import app.lazy.SourceDialogFragment;
import app.model.news.ActionChange;
import app.news.params.NewsStatParams;
import app.trace.source.SourceBean;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import video.event.AppBackgroundEvent;
import video.event.CommentSuccessEvent;

/**
 * 评论二级页面：单一评论对话框
 */
public class CommentDirectlyDialogFragment extends SourceDialogFragment{

    public static final String TAG = "CommentDirectlyDialogFragment";
    private View rootView;
    /**
     * Rebuilt in every onViewCreated, so each new view gets a fresh presenter.
     */
    public DirectCommentPresenter presenter;
    private Unbinder unbinder;
    private CommentDialog commentDialog;
    /**
     * Read from the arguments in onViewCreated and put on the CommentSuccessEvent after a
     * successful send.
     */
    public String newsId;
    private boolean isShowInput;

    /**
     * Only newsId, isShowInput and the stats parameters reach the Bundle; the other
     * CommentArguments values are not passed on. These keys must match the ones onViewCreated
     * reads.
     */
    public static CommentDirectlyDialogFragment newInstance(CommentArguments arguments) {
        CommentDirectlyDialogFragment fragment = new CommentDirectlyDialogFragment();
        Bundle args = new Bundle();
        args.putString("newsId", arguments.getNewsId());
        args.putBoolean("isShowInput", arguments.isShowInput());
        args.putParcelable("stats_parameter",  arguments.getStatsParameter());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Presenter that fetches nothing itself; its state is pushed in through load(), which sets
     * fields inherited from BaseCommentViewModel that sendComment reads later.
     */
    public static class DirectCommentPresenter extends BaseCommentViewModel {

        public DirectCommentPresenter(@NonNull Application application, @NonNull SourceBean sourceBean, @NonNull com.trello.rxlifecycle3.LifecycleProvider<com.trello.rxlifecycle3.android.FragmentEvent> lifecycleOwner) {
            super(application, sourceBean, lifecycleOwner);
        }

        @Override
        public void loadData() {
        }

        /**
         * Plain assignment with no checks, so null id or stats values are stored as given.
         */
        public void load(String newsId, NewsStatParams newsStatParams, int sourceType) {
            this.newsId = newsId;
            this.statParams = newsStatParams;
            this.sourceType = sourceType;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cmt_directly_dialog, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so background events reach this
        // fragment only while its view exists.
        EventBusUtils.register(this);
        // The fragment itself is the lifecycle provider, and the source bean comes from
        // SourceDialogFragment.
        presenter = new DirectCommentPresenter(AppHolder.getApplication(), mDialogFragmentSourceBean, this);
        if (getArguments() != null) {
            isShowInput = getArguments().getBoolean("isShowInput");
            newsId = getArguments().getString("newsId");
            NewsStatParams statParameters = getArguments().getParcelable("stats_parameter");
            // getInt falls back to 0 when the Bundle has no comment_type key; the value becomes
            // the presenter's sourceType.
            int commentType = getArguments().getInt("comment_type");
            if (statParameters != null) {
                // Overwrites from and feedFrom on the stats object before load, so these values
                // replace whatever the caller set.
                statParameters.from = 23;
                statParameters.feedFrom = 5;
            }
            // Also runs with null statParameters. statParams is then null, and sendComment reads
            // it for a new comment.
            presenter.load(newsId, statParameters, commentType);
        }
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // status changes after that are not handled.
        presenter.getStatusEvents().observe(getViewLifecycleOwner(), (ActionChange action) -> {
            onCommentSent(action);
        });
        // Must run after the presenter exists, because the send listener calls presenter methods.
        initCommentDialog();

        if (isShowInput) {//自动弹出键盘
            // The 500 ms delay lets the asynchronous commit in initCommentDialog attach
            // commentDialog before showKeyboard runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    commentDialog.showKeyboard();
                }
            }, 500);
        }
    }

    /**
     * Acts only when operate is 2; other operations leave the dialog open. Within operate 2, ret 0
     * is success and ret -1 is failure; any other ret shows nothing but still dismisses.
     */
    private void onCommentSent(ActionChange action) {
        action.toString();
        if (action.operate == 2) {
            if (action.ret == 0) {//评论发送成功
                CommentSuccessEvent commentSuccessEvent = new CommentSuccessEvent();
                commentSuccessEvent.setNewsId(newsId);
                // Broadcast on the default EventBus so other screens can react to the new comment
                // for this newsId.
                EventBus.getDefault().post(commentSuccessEvent);
                // The toast is posted to the current looper, so it runs after this handler returns
                // and dismissal has been requested.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortResource(R.string.comment_upload_success);
                    }
                });
            } else if (action.ret == -1) {//评论发送失败
                new Handler().post(() -> {
                    // Any errCode other than 12025 or 12029 gets the generic failure toast.
                    if (action.errCode == 12025) {//字数超过限制
                        ToastUtils.showShortResource(R.string.beyond_word_limit);
                    } else if (action.errCode == 12029) {
                        ToastUtils.showShortResource(R.string.comment_sensitive_word_error_reminder);
                    } else {
                        ToastUtils.showShortResource(R.string.comment_upload_fail);
                    }
                });
            }
            // Closes the dialog after both outcomes, using the state-loss-tolerant variant.
            dismissAllowingStateLoss();
        }
    }

    private void initCommentDialog() {
        // Builds a new CommentDialog on each call and keeps it in commentDialog, which onDismiss
        // and the keyboard delay later use.
        commentDialog = new CommentDialog.Builder()
                .loginTitle(getString(R.string.account_login_dialog_comment_title))
                .source(mDialogFragmentSourceBean.getPageSource())
                .sourceBean(mDialogFragmentSourceBean)
                .sendCommentListener(new CommentDialog.SendCommentListener() {
                    @Override
                    public void sendComment(String comment, String commentType, String atUserId, String newsCommentId, CommentFeedBean commentFeedBean) {
                        // The progress dialog is hidden only when commentDialog exists, and the
                        // host is dismissed once the send status arrives. Submission happens
                        // either way.
                        if (commentDialog != null) {
                            commentDialog.hideProgressDialog();
                        }
                        if (commentFeedBean == null) {//发表评论
                            // Needs presenter.statParams set by load(). A new comment takes its
                            // authorId from there.
                            presenter.addComment(null, comment, newsCommentId, presenter.statParams.authorId);
                        } else {//回复评论
                            // Changes the passed bean in place before it is submitted.
                            commentFeedBean.baseCommentInfo.commentContent = comment;
                            // newsCommentId doubles as the anonymity flag: "1" gives 1, while
                            // null, "" or any other text such as "0" gives 0.
                            commentFeedBean.baseCommentInfo.isAnonymous = (!TextUtils.isEmpty(newsCommentId) && "1".equals(newsCommentId)) ? 1 : 0;
                            presenter.submitComment(commentFeedBean);
                        }
                    }
                }).build();
        if (!commentDialog.isAdded()) {
            // The layout must contain ll_reply_bottom. commit() is asynchronous, so the child is
            // not attached right after this call.
            getChildFragmentManager().beginTransaction().add(R.id.ll_reply_bottom, commentDialog).commit();
        } else {
            getChildFragmentManager().beginTransaction().show(commentDialog).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when the dialog window exists, and again on every start.
        initDialogAttributes();
    }

    private void initDialogAttributes(){
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                //设置dialog在底部出现
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Fixed height of 90 dp, converted to pixels for this device.
                attributes.height = DensityUtils.dp2px(getContext(), 90F);
                // The dim amount takes effect only together with the FLAG_DIM_BEHIND flag set on
                // the next line.
                attributes.dimAmount = 0.25F;
                attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                attributes.windowAnimations = R.style.MyDialogAnimation;
                window.setAttributes(attributes);
                // A transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Dismisses when the app goes to the background. Dismissal allows state loss because saved
     * state may already have been written by then.
     */
    @Subscribe
    public void onAppOnPauseEvent(AppBackgroundEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hiding the keyboard is posted so it runs after dismissal finishes, and it relies on
        // commentDialog having been set in onViewCreated.
        new Handler().post(() -> commentDialog.hideSoftKeyboard());
    }

    private void hideKeyboard(){
        commentDialog.hideSoftKeyboard();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Balances the register call in onViewCreated.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
