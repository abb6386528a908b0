/*
 * A dialog fragment that shows an update prompt, configured through its nested Builder. build()
 * passes the Builder to the private constructor, which copies every setting into fields. onCreate
 * applies a frameless style, onCreateView inflates the layout and wires text and buttons through
 * initView, and onActivityCreated sets the window width to 280dp. Both dismiss() and onCancel
 * report TAG to the DialogQueueListener, so a queue learns of either way of closing.
 */
package app.update.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.torsalio.video.R;

import app.lazy.SourceDialogFragment;
import app.ui.dialog.queue.DialogQueueListener;
import app.util2.AppUtil;
import app.util2.DensityUtils;

public class UpdateDialog extends SourceDialogFragment {

    /**
     * Used as the default fragment tag in show(FragmentManager), reported to the dismiss listener,
     * and returned by UpdateChecker as its provider tag.
     */
    public static final String TAG = "UpdateDialogFragment";

    private String url;
    private String content;
    private boolean needUpdate;
    private boolean forceUpdate;
    private String remoteVersionName;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private DialogQueueListener dismissListener;

    public static class Builder {
        /**
         * Both default to true, and UpdateChecker does not override them.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogQueueListener dismissListener;
        private String url;
        private String content;
        private boolean needUpdate;
        private boolean forceUpdate;
        private String remoteVersionName;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setDismissListener(DialogQueueListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setNeedUpdate(boolean needUpdate) {
            this.needUpdate = needUpdate;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setRemoteVersionName(String remoteVersionName) {
            this.remoteVersionName = remoteVersionName;
            return this;
        }

        public UpdateDialog build() {
            return new UpdateDialog(this);
        }

        /**
         * Builds a new dialog and hands it to DialogFragment.show under the given tag, returning
         * the instance so the caller can dismiss it later.
         */
        public UpdateDialog show(FragmentManager fragmentManager, String tag) {
            final UpdateDialog dialog = build();
            dialog.show(fragmentManager, tag);
            return dialog;
        }

        public UpdateDialog show(FragmentManager fragmentManager) {
            return show(fragmentManager, TAG);
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "cancelable=" + cancelable +
                    ", canceledOnTouchOutside=" + canceledOnTouchOutside +
                    ", dialogCancelListener=" + dismissListener +
                    ", mUrl='" + url + '\'' +
                    ", mContent='" + content + '\'' +
                    ", mNeedUpdate=" + needUpdate +
                    ", mForceUpdate=" + forceUpdate +
                    ", remoteAppVersionName='" + remoteVersionName + '\'' +
                    '}';
        }
    }

    /**
     * Called from initView during onCreateView, by which point DialogFragment has already created
     * its Dialog, so getDialog is expected to be non-null here.
     */
    private void applyDialogWindow() {
        setCancelable(cancelable);
        final Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    private void bindBuilder(@NonNull Builder builder) {
        cancelable = builder.cancelable;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        dismissListener = builder.dismissListener;
        url = builder.url;
        content = builder.content;
        needUpdate = builder.needUpdate;
        forceUpdate = builder.forceUpdate;
        remoteVersionName = builder.remoteVersionName;
    }

    private void initView(@NonNull View view) {
        applyDialogWindow();
        // Runs after applyDialogWindow, so forceUpdate overrides the Builder's cancelable flag;
        // swapping the two calls would let a forced dialog be cancelled with the back button.
        setCancelable(!forceUpdate);//强制升级弹框不可取消
        final TextView contentView = view.findViewById(R.id.tv_update_content);
        final TextView cancelView = view.findViewById(R.id.tv_update_cancel_btn);
        final TextView okView = view.findViewById(R.id.tv_update_ok_btn);
        final TextView versionView = view.findViewById(R.id.tv_version);
        versionView.setText(remoteVersionName);
        // A forced update offers only the update button.
        cancelView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Falls back to the no-update text and a plain OK button when no update is flagged or the
        // url is null or empty.
        if (!needUpdate || TextUtils.isEmpty(url)) {
            contentView.setText(getString(R.string.no_update));
            okView.setText(getString(R.string.ok));
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            // Server text may contain literal backslash escapes: the two-sequence form is replaced
            // first so it becomes one break instead of two. For example, "Fixes\nSpeed" with a
            // literal backslash becomes "Fixes<br/>Speed", which renders as two lines. toString
            // keeps the line breaks but drops any styling from the HTML.
            contentView.setText(TextUtils.isEmpty(content) ? getString(R.string.update_tip) : Html.fromHtml(content.replace("\\r\\n", "<br/>").replace("\\n", "<br/>").replace("\\r", "<br/>")).toString());
            okView.setText(getString(R.string.to_update));
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // openInPlayStore returning false means nothing could open the url, so the
                    // user gets a toast instead.
                    if (!AppUtil.openInPlayStore(getContext(), url)) {
                        Toast.makeText(getContext(), R.string.no_browser, Toast.LENGTH_SHORT).show();
                    }
                    // A forced dialog stays on screen after the tap, so the user cannot get past
                    // it.
                    if (forceUpdate == false) {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Private, so instances come only from Builder.build and Builder.show.
     */
    private UpdateDialog(@NonNull Builder builder) {
        super();
        bindBuilder(builder);
    }

    @Override
    public void dismiss() {
        // The listener is told only after the fragment's own dismissal has been requested.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDialogDismissed(TAG);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams params = window.getAttributes();
        // The 280dp width is converted to pixels for the current screen density.
        params.width = DensityUtils.dpToPx(getContext(), 280.0F);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back-press or outside-touch cancellation also reports TAG, so the queue advances
        // whichever way the dialog closes.
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismissed(TAG);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.update_dialog_v2, container, false);
        initView(view);
        return view;
    }

}
