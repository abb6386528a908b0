/*
 * Starts Branch sessions from an activity, with two static flags deciding whether a call does
 * anything. initFromIntent passes the intent's data and calls init, and initSession calls reInit.
 * Both set initialized right away, so later calls do nothing until the callback clears the flag. A
 * callback error sets disabled, after which both methods return immediately.
 */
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

  /**
   * Each finished init clears initialized, so the next call starts a new session. disabled follows
   * whether this finish reported an error.
   */
  private static final Branch.BranchReferralInitListener branchCallback =
      new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(@Nullable JSONObject referringParams, @Nullable BranchError error) {
          setInitialized(false);
          setDisabled(error != null);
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
      Branch.getInstance(activity);
      Branch.sessionBuilder(activity).withCallback(branchCallback)
          .withData(activity != null && activity.getIntent() != null ? activity.getIntent().getData() : null)
          .init();
      initialized = true;
    }
  }

  public static void initSession(Activity activity) {
    if (disabled) {
      return;
    }
    if (!initialized) {
      Branch.getInstance(activity);
      Branch.sessionBuilder(activity).withCallback(branchCallback).reInit();
      initialized = true;
    }
  }

}
