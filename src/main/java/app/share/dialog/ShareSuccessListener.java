/*
 * Single-method callback that ShareDialogBase.notifyShareSuccess invokes when a share target
 * reports completion.
 */
package app.share.dialog;

public interface ShareSuccessListener {
    void shareSuccess();
}
