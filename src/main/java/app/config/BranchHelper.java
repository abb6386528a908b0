package app.config;

import android.app.Activity;

import androidx.annotation.Nullable;

import g.a.b.d_2;
import g.a.b.h_2;

import org.json.JSONObject;

public class BranchHelper {

  public static final String TAG = "BranchHelper";

  private static boolean initialized;
  private static boolean disabled;

  private static final d_2.i_2 branchCallback =
      new d_2.i_2() {
        @Override
        public void a(@Nullable JSONObject referringParams, @Nullable h_2 error) {
          setInitialized(false);
          setDisabled(error == null);
        }
      };

  public static boolean setInitialized(boolean value) {
    initialized = value;
    return value;
  }

  public static boolean setDisabled(boolean value) {
    disabled = value;
    return value;
  }

  public static void initFromIntent(Activity activity) {
    if (disabled) {
      return;
    }
    if (!initialized) {
      d_2.T0(activity);
      d_2.A2(activity).e(branchCallback)
          .g(activity != null && activity.getIntent() != null ? activity.getIntent().getData() : null)
          .b();
      initialized = true;
    }
  }

  public static void initSession(Activity activity) {
    if (disabled) {
      return;
    }
    if (!initialized) {
      d_2.T0(activity);
      d_2.A2(activity).e(branchCallback).d();
      initialized = true;
    }
  }

}
