/*
 * Switches an Activity into and out of translucent mode by calling Activity's non-public
 * convertToTranslucent and convertFromTranslucent through reflection. Any reflective failure is
 * caught and ignored, so a missing method makes the call do nothing. convertToTranslucent picks a
 * two-argument form on API 21 and later and a one-argument form below.
 */
package app.ui.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Activity 切换 / 还原 半透明状态的辅助类
 */
public class ActivityTranslucentHelper {

  private ActivityTranslucentHelper() {
  }

  public static void convertFromTranslucent(Activity activity) {
    try {
      Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
      method.setAccessible(true);
      method.invoke(activity);
    } catch (Throwable t) {
    }
  }

  public static void convertToTranslucent(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      convertToTranslucentApi21(activity);
    } else {
      convertToTranslucentLegacy(activity);
    }
  }

  /**
   * Reads the activity's own options through getActivityOptions and passes them, with a null
   * listener, to the two-argument convertToTranslucent.
   */
  private static void convertToTranslucentApi21(Activity activity) {
    try {
      Method getActivityOptions =
          Activity.class.getDeclaredMethod("getActivityOptions");
      getActivityOptions.setAccessible(true);
      Object options = getActivityOptions.invoke(activity);

      // Finds the listener parameter type by its simple name among Activity's nested classes,
      // because that type can't be referred to directly.
      Class<?>[] classes = Activity.class.getDeclaredClasses();
      Class<?> translucentConversionListenerClazz = null;
      for (Class clazz : classes) {
        if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
          translucentConversionListenerClazz = clazz;
        }
      }
      Method convertToTranslucent =
          Activity.class.getDeclaredMethod("convertToTranslucent",
              translucentConversionListenerClazz, ActivityOptions.class);
      convertToTranslucent.setAccessible(true);
      convertToTranslucent.invoke(activity, null, options);
    } catch (Throwable t) {
    }
  }

  public static void convertToTranslucentLegacy(Activity activity) {
    try {
      Class<?>[] classes = Activity.class.getDeclaredClasses();
      Class<?> translucentConversionListenerClazz = null;
      for (Class clazz : classes) {
        if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
          translucentConversionListenerClazz = clazz;
        }
      }
      Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
          translucentConversionListenerClazz);
      method.setAccessible(true);
      // The explicit one-element array makes invoke pass a single null argument rather than a null
      // argument array.
      method.invoke(activity, new Object[] { null });
    } catch (Throwable t) {
    }
  }
}
