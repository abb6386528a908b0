package app.config;

import android.app.Activity;

import androidx.annotation.Nullable;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class BranchHelper {

  public static final String TAG = "BranchHelper";

  private static boolean initialized;
  private static boolean disabled;

  private static final Branch.i_2 branchCallback =
      new Branch.i_2() {
        @Override
        public void a(@Nullable JSONObject referringParams, @Nullable BranchError error) {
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
      Branch.T0(activity);
      Branch.A2(activity).e(branchCallback)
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
      Branch.T0(activity);
      Branch.A2(activity).e(branchCallback).d();
      initialized = true;
    }
  }

}
