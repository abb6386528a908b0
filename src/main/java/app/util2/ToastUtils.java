/*
 * Shows toasts through one shared Toast instance that the show methods reuse, so a new message
 * replaces the text of the current toast instead of queuing another. Each show method validates
 * its input on the calling thread, then posts the work to a main-looper Handler, so it can be
 * called from any thread while the show methods touch the toast only on the main thread. On reuse,
 * the toast's internal handler, reached by reflection through the fields resolved in the static
 * block, is wrapped in SafeHandler so that exceptions raised while the toast handles its messages
 * are caught and printed.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.context.AppHolder;

import java.lang.reflect.Field;

public class ToastUtils {



    private static Field toastTnField;
    private static Field toastHandlerField;
    /**
     * 通过class对象获取Field对象
     */
    static {
        // If a lookup fails, at least one field stays null; replaceToastHandler then fails on each
        // call and only prints the exception, leaving the toast unwrapped.
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            // 设置访问权限，参数true是设置可访问
            toastTnField.setAccessible(true);

            toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
            toastHandlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The show methods read and write this only inside runnables posted to mainHandler.
     */
    private static Toast toast = null;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取 toast
     */
    public static Toast getToast() {
        return toast;
    }

    /**
     * 设置 toast
     */
    public static Toast setToast(Toast targetToast) {
        toast = targetToast;
        return targetToast;
    }

    /**
     * 通过反射替换mHandler
     */
    public static void hookToastHandler(Toast toast) {
        replaceToastHandler(toast);
    }

    private static void replaceToastHandler(Toast toast) {
        try {
            // Reads Toast.mTN, then its mHandler; any reflection failure, including a null field,
            // is caught below.
            Object mTn = toastTnField.get(toast);
            // 获取到mTn的类型对象，再获取mTn的类型对象中的mHandler字段
            Handler mHandler = (Handler) toastHandlerField.get(mTn);

            // 要防止重复执行了Handler的代理类造成栈溢出的情况
            if (null != mHandler && !(mHandler instanceof SafeHandler)) {
                // The instanceof check keeps an already wrapped handler from being wrapped again,
                // which would nest one delegate inside another on every reuse.
                toastHandlerField.set(mTn, new SafeHandler(mHandler)); //替换系统Handler
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLongResource(int resId) {
        showLongResource(AppHolder.getAppContext(), resId);
    }

    public static void showLongResource(final Context context, final int resId) {
        // Non-positive resource ids are ignored and nothing is shown.
        if (resId > 0) {
            mainHandler.post(new Runnable() {
                public void run() {
                    // A reused toast gets the new text and duration plus the handler wrap; a
                    // freshly created toast is shown without the wrap until a later call reuses
                    // it.
                    if (getToast() != null) {
                        getToast().setText(resId);
                        getToast().setDuration(Toast.LENGTH_LONG);
                        hookToastHandler(getToast());
                    } else {
                        // The application context is used so the stored toast does not keep an
                        // Activity alive.
                        setToast(Toast.makeText(context.getApplicationContext(), resId,
                                Toast.LENGTH_LONG));
                    }
                    getToast().show();
                }
            });
        }
    }

    public static void showLongText(Context context, final String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (getToast() != null) {
                        getToast().setText(text);
                        getToast().setDuration(Toast.LENGTH_LONG);
                        hookToastHandler(getToast());
                    } else {
                        setToast(Toast.makeText(context.getApplicationContext(), text,
                                Toast.LENGTH_LONG));
                    }
                    getToast().show();
                }
            });
        }
    }

    public static void showLongText(String text) {
        showLongText(AppHolder.getAppContext(), text);
    }

    public static void showShortResource(int resId) {
        showShortResource(AppHolder.getAppContext(), resId);
    }

    public static void showShortResource(final Context context, final int resId) {
        if (resId > 0) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (getToast() != null) {
                        getToast().setText(resId);
                        getToast().setDuration(Toast.LENGTH_SHORT);
                        hookToastHandler(getToast());
                    } else {
                        setToast(Toast.makeText(context.getApplicationContext(), resId,
                                Toast.LENGTH_SHORT));
                    }
                    getToast().show();
                }
            });
        }
    }

    public static void showShortText(Context context, final String text) {
        if (!TextUtils.isEmpty(text)) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (getToast() != null) {
                        getToast().setText(text);
                        getToast().setDuration(Toast.LENGTH_SHORT);
                        hookToastHandler(getToast());
                    } else {
                        setToast(Toast.makeText(context.getApplicationContext(), text,
                                Toast.LENGTH_SHORT));
                    }
                    getToast().show();
                }
            });
        }
    }

    public static void showShortText(String text) {
        showShortText(AppHolder.getAppContext(), text);
    }


    // 用于替换的Handler
    public static class SafeHandler extends android.os.Handler{
        // 此处声名mHandler
        private android.os.Handler handler;

        /**
         * When created from the show runnables, this no-argument Handler is built on the main
         * thread and binds to its looper.
         */
        public SafeHandler(android.os.Handler handler) {
            // handler赋值
            this.handler = handler;
        }

        /**
         * super.dispatchMessage runs posted Runnables or calls handleMessage below, which forwards
         * to the wrapped handler, so the try-catch covers all of the original handler's work.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                // 系统源码后加上try-catch语块
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // 交给原来的Handler处理handleMessage方法
            handler.handleMessage(msg);
        }
    }
}
