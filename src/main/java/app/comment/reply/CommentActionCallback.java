/*
 * Callback with two outcomes, confirm or cancel.
 */
package app.comment.reply;

public interface CommentActionCallback {
    void onConfirm();

    void onCancel();
}
