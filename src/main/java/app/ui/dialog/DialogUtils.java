/*
 * Helpers that build dialogs without showing them: a confirm fragment with its listener attached,
 * and a loading dialog whose message can be changed later.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsalio.video.R;

public class DialogUtils {

  /**
   * Returns the fragment unshown; the caller still has to call show with a fragment manager.
   */
  public static DialogFragment show(CharSequence content, final ConfirmDialogFragment.DialogListener listener) {
      ConfirmDialogFragment dailog = ConfirmDialogFragment.newInstance(content);
      dailog.setListener(listener);
      return dailog;
  }

  /**
   * 加载过程中对话框
   *
   * @param context 上下文
   * @param _msg    提示信息
   * @return 对话框实例
   */
  public static Dialog createLoadingDialog(Context context, String _msg) {
    LayoutInflater inflater = LayoutInflater.from(context);
    Dialog loadingDialog = new Dialog(context, R.style.MDialog_loading);
    View v = inflater.inflate(R.layout.dialog_item, null);// 得到加载view
    TextView tipTextView = (TextView) v.findViewById(R.id.dialog_notice);// 提示文字
    tipTextView.setText(_msg);// 设置加载信息
    loadingDialog.setContentView(v);// 设置布局
    // The back key still cancels the dialog, but touches outside it are ignored.
    loadingDialog.setCancelable(true);
    loadingDialog.setCanceledOnTouchOutside(false); // 空白处 不可以   “点击空白处取消” 加载
    return loadingDialog;
  }

  /**
   * 设置对话框中的文字提示
   *
   * @param dialog  加载对话框
   * @param message 提示语
   */
  public static void setLoadingMessage(Dialog dialog, String message) {
    // A null dialog or an empty message leaves the old text in place; the lookup below expects a
    // dialog built by createLoadingDialog.
    if (dialog == null || TextUtils.isEmpty(message)) {
      return;
    }
    TextView msg = (TextView) dialog.findViewById(R.id.dialog_notice);
    msg.setText(message);
  }

}
