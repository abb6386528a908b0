/*
 * Concrete share dialog that only supplies its layout resource; all share actions come from
 * ShareActionsDialog.
 */
package app.share.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.torsalio.video.R;

public class ShareDialog extends ShareActionsDialog {
    public static final String SHARE_DIALOG_TAG = "ShareDialogFragment";

    @SuppressLint("ValidFragment")
    public ShareDialog(Activity activity,
                       String title,
                       String url,
                       String contentId,
                       String channel,
                       boolean autoShow) {
        super(activity, title, url, contentId, channel, autoShow);
    }

    @Override
    public int getLayoutResId() {
        // Inflated by ShareDialogBase.onCreateDialog through setContentView, so it must contain
        // every view id that bindViews looks up.
        return R.layout.custom_share_dialog;
    }

}
