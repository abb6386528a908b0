/*
 * Click listener that dismisses the download guide dialog it was built with.
 */
package app.download.guide;

import android.view.View;

import com.torsalio.video.app.download.guide.DownloadGuideDialogFragment;

public final class DownloadGuideDismissListener implements View.OnClickListener {
    public final DownloadGuideDialogFragment dialog;

    public DownloadGuideDismissListener(DownloadGuideDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
