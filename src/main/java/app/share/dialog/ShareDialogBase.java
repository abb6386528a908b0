/*
 * Builds the share dialog fragment. onCreateDialog creates a titleless Dialog, sets the subclass
 * layout, then calls initDialogAttributes, beforeBindViews and bindViews in that order. bindViews
 * finds each channel row and hides the Twitter and Messenger rows when no installed app handles an
 * intent for their package. It also wires each row's click to a subclass share method, guarded by
 * a network check. Constructor arguments and the optional listener and news item sit in public
 * fields that subclasses read when they build share targets.
 */
package app.share.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torsalio.video.R;

import app.lazy.SourceDialogFragment;
import app.report.event.FeedEvents;
import app.share.model.ShareTarget;
import app.trace.source.SourceBean;
import app.util2.NetworkUtil;
import app.util2.ValidationUtil;
import app.core.context.AppHolder;

public abstract class ShareDialogBase extends SourceDialogFragment {
    public LinearLayout shareLayout;
    public View whatsappLayout;
    public View facebookLayout;
    public View twitterLayout;
    public View messengerLayout;
    public View moreLayout;
    public TextView cancelText;
    public Activity activity;
    /**
     * Assigned in onCreateDialog and null before that, so initDialogAttributes and bindViews
     * depend on running after it.
     */
    public Dialog dialog;
    public String title, url;
    public String contentId;
    public String channel;
    public boolean autoShow;
    /**
     * Optional; notifyShareSuccess does nothing while it is null.
     */
    public ShareSuccessListener shareListener;
    /**
     * Set only through setNewsItem; if that is never called it stays null and is passed as null to
     * the share builders and click tracking.
     */
    public SourceBean newsItem;

    /**
     * Lint's ValidFragment check is suppressed because this fragment takes constructor arguments.
     */
    @SuppressLint("ValidFragment")
    public ShareDialogBase(
            Activity activity,
            String title,
            String url,
            String contentId,
            String channel,
            boolean autoShow) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.contentId = contentId;
        this.channel = channel;
        this.autoShow = autoShow;
    }

    public void setShareListener(ShareSuccessListener listener) {
        this.shareListener = listener;
    }

    public void setNewsItem(@NonNull SourceBean newsItem) {
        this.newsItem = newsItem;
    }



    /**
     * The uri argument becomes the package of an otherwise empty Intent, and
     * ValidationUtil.canHandleIntent checks that Intent against the application context.
     */
    private boolean isAppInstalled(String uri) {
        Intent intent = new Intent();
        intent.setPackage(uri);
        return ValidationUtil.canHandleIntent(
                AppHolder.getApplication(),
                intent
        );
    }

    /**
     * Only the Twitter and Messenger rows are toggled; WhatsApp, Facebook and More stay visible
     * whatever is installed. Needs both views to be already looked up by bindViews.
     */
    private void updateChannelVisibility() {
        if (isAppInstalled(ShareTarget.TWITTER.getPackageName())) {
            twitterLayout.setVisibility(View.VISIBLE);
        } else {
            twitterLayout.setVisibility(View.GONE);
        }

        if (isAppInstalled(ShareTarget.MESSENGER.getPackageName())) {
            messengerLayout.setVisibility(View.VISIBLE);
        } else {
            messengerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reporting runs only when the dialog's channel field is non-null and non-empty. A dialog
     * built with channel "" reports no clicks, while one with any non-empty channel reports the
     * tapped row's name, such as "whatsapp".
     */
    private void trackChannel(String shareChannel) {
        if (channel != null && channel.length() > 0) {
            FeedEvents.reportShareClick(contentId, shareChannel, newsItem);
        }
    }

    public void notifyShareSuccess() {
        if (shareListener != null) {
            shareListener.shareSuccess();
        }
    }

    /**
     * Each findViewById result is used without a null check, so the layout from getLayoutResId
     * must contain every one of these ids.
     */
    public void bindViews() {
        shareLayout = dialog.findViewById(R.id.ll_share);
        whatsappLayout = dialog.findViewById(R.id.ll_whatsapp);
        facebookLayout = dialog.findViewById(R.id.ll_facebook);
        twitterLayout = dialog.findViewById(R.id.ll_twitter);
        messengerLayout = dialog.findViewById(R.id.ll_messenger);
        moreLayout = dialog.findViewById(R.id.ll_more);
        cancelText = dialog.findViewById(R.id.tv_cancel);

        updateChannelVisibility();

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the Dialog object directly rather than the fragment.
                dialog.dismiss();
            }
        });

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row follows the same pattern. When online, it starts the share, dismisses
                // the fragment, then reports the click. When offline, it shows the tip and leaves
                // the dialog open.
                if (NetworkUtil.isNetworkConnected()) {
                    shareToWhatsApp();
                    dismiss();
                    trackChannel("whatsapp");
                } else {
                    showAddMoreTip();
                }
            }
        });

        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetworkConnected()) {
                    shareToFacebook();
                    dismiss();
                    trackChannel("facebook");
                } else {
                    showAddMoreTip();
                }
            }
        });

        twitterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetworkConnected()) {
                    shareToTwitter();
                    dismiss();
                    trackChannel("twitter");
                } else {
                    showAddMoreTip();
                }
            }
        });

        messengerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetworkConnected()) {
                    shareToMessenger();
                    dismiss();
                    trackChannel("messenger");
                } else {
                    showAddMoreTip();
                }
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetworkConnected()) {
                    shareToMore();
                    dismiss();
                    trackChannel("more");
                } else {
                    showAddMoreTip();
                }
            }
        });
    }
    /**
     * Shown when any channel row is tapped without a network connection.
     */
    public void showAddMoreTip() {
        Toast.makeText(activity, R.string.flash_add_more_note_tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty hook, called between initDialogAttributes and bindViews, that subclasses can override.
     */
    public void beforeBindViews() {}

    public abstract void shareToWhatsApp();

    public abstract void shareToFacebook();

    public abstract void shareToTwitter();

    public abstract void shareToMessenger();

    public abstract void shareToMore();

    public abstract void shareToSystem(String pkgName, String className, String text);

    public abstract int getLayoutResId();

    public abstract void initDialogAttributes();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is assigned before the hooks run because initDialogAttributes and bindViews
        // both read it.
        dialog = new Dialog(getActivity(), R.style.custom_share_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutResId());
        // Touching outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);

        initDialogAttributes();
        beforeBindViews();
        bindViews();

        return dialog;
    }
}
