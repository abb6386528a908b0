/*
 * Shows a one-button message dialog from a fragment and passes its cancel and dismiss events to an
 * optional listener. newInstance puts the text into the fragment arguments, onCreate reads it
 * back, and onCreateDialog hands it to an OkDialog, which puts it on its text view when the dialog
 * itself is created.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lazy.SourceDialogFragment;

import com.torsalio.video.R;

/**
 * 确认Dialog
 */
public class ConfirmDialogFragment extends SourceDialogFragment {

  public static final String TAG = "ConfirmDialogFragment";

  public static final String KEY_CONTENT = "content";

  /**
   * Kept only in this field, so a fragment the system recreates has no listener until setListener
   * is called again.
   */
  private DialogListener listener;

  private CharSequence content;


  /**
   * Plain dialog with a text view and one button; the button dismisses the dialog and never
   * cancels it.
   */
  public static class OkDialog extends Dialog {

    private TextView contentView;

    private View okButton;

    private CharSequence content;

    public OkDialog(@NonNull Context context) {
      super(context, R.style.MyDialog);
    }

    /**
     * Must be called before the dialog is shown, since the text is copied into the view only in
     * initViews during onCreate.
     */
    public void setContent(CharSequence content) {
      this.content = content;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_ok);
      initViews();
    }

    private void initViews() {
      contentView = findViewById(R.id.dialog_ok_content);
      contentView.setText(content);
      okButton = findViewById(R.id.dialog_ok_btn);
      okButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dismiss();
        }
      });
    }
  }

  /**
   * Public and empty so the system can recreate the fragment. Use newInstance, which stores the
   * content in the arguments.
   */
  public ConfirmDialogFragment() {
  }

  public static ConfirmDialogFragment newInstance(CharSequence content) {
    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
    Bundle args = new Bundle();
    args.putCharSequence(KEY_CONTENT, content);
    dialog.setArguments(args);
    return dialog;
  }

  public void setListener(DialogListener listener) {
    this.listener = listener;
  }

  @Override public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (listener != null) {
      listener.onCancel(dialog);
    }
  }

  /**
   * Content stays null when no arguments were set, and the text view then shows no text.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      content = getArguments().getCharSequence(KEY_CONTENT);
    }
  }

  /**
   * Uses the hosting activity as the context, so this must run while the fragment is attached.
   */
  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    OkDialog dialog = new OkDialog(getActivity());
    dialog.setContent(content);
    return dialog;
  }

  /**
   * Runs after the OK button and after a cancel, so a listener sees onCancel and then onDismiss
   * when the user cancels.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null) {
      listener.onDismiss(dialog);
    }
  }

  public interface DialogListener {

    void onCancel(DialogInterface dialog);

    void onDismiss(DialogInterface dialog);
  }

}
