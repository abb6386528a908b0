/*
 * Builds toasts from custom layouts. showStyledToast shows a fixed layout placed above the bottom
 * edge right away. makeCustomToastWithClick inflates a message layout, puts the text and an
 * optional click listener on it, and rewrites the toast's window flags through reflection. It
 * returns the toast without showing it, so the caller must call show.
 */
package app.ui.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;

import com.torsalio.video.R;

import app.util2.DeviceUtil;

import java.lang.reflect.Field;

public class ToastUtils {

    public static void showStyledToast(Activity activity) {

        int screenHeight = DeviceUtil.getScreenHeight();

        View layout = activity.getLayoutInflater().inflate(R.layout.toast_style, null);
        Toast toast = new Toast(activity);
        // The offset is a sixth of the screen height, e.g. 1920 px gives 320 px above the bottom.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, screenHeight / 6);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    private static void makeNotTouchable(Toast toast) {
        // Set its flags.
        try {
            Object mTN;
            // Reads the Toast's private mTN field, then that object's mParams, by reflection; if
            // either is null or not WindowManager.LayoutParams, nothing changes.
            mTN = readField(toast, "mTN");
            if (mTN != null) {
                Object mParams = readField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    // Assigns rather than ORs, so any flags set before are replaced by exactly
                    // these two.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                }
            }

        } catch (Exception e) {
            // Reflection failures are only printed; the caller still gets the toast with its flags
            // unchanged.
            e.printStackTrace();
        }
    }

    private static Object readField(Object target, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        // Reading field with given name. If field was found work with it.
        Field field = target.getClass().getDeclaredField(fieldName);

        Object result = null;
        // Check if field found
        if (field != null) {
            // Set field to get access
            field.setAccessible(true);
            result = field.get(target);
        }

        return result;
    }

    @SuppressLint("ShowToast")
    @CheckResult
    public static Toast makeCustomToast(Context context, CharSequence text, int duration) {
        // Same toast with no click listener.
        return makeCustomToastWithClick(context, text, duration, null);
    }

    @SuppressLint("ShowToast")
    @CheckResult
    public static Toast makeCustomToastWithClick(Context context, CharSequence text, int duration, View.OnClickListener listener) {
        Toast toast = Toast.makeText(context, "", duration);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.message);
        LinearLayout toast_root = (LinearLayout) view.findViewById(R.id.custom_toast_root);
        // A null listener leaves the root without a click handler.
        toast_root.setOnClickListener(listener);
        textView.setText(text);
        toast.setView(view);
        // Runs after setView so the flag change applies to the toast that carries this view.
        makeNotTouchable(toast);

        return toast;
    }
}
