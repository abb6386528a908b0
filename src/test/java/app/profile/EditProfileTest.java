/*
 * Exercises the profile editing screen against the test backend: setUp signs up an account and
 * opens the activity, waiting until the name field shows that account's user name. One test takes
 * a photo through a stubbed camera, runs the crop activity for real, returns its result and checks
 * the upload count, toast and stored avatar, then saves a new name and bio. The other rotates the
 * access token first and counts refresh and save requests. Server state is read before and after
 * each step, and request counters are compared as differences rather than absolute values.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.torsalio.video.R;
import com.torsalio.video.modules.account.personal.profile.EditProfileActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import app.account.AccountJobs;
import app.account.data.model.Account2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** U12: edit the profile (E41) and the avatar (camera, crop, compression, E42). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

  private Account2 me;
  private EditProfileActivity activity;

  @Before
  public void setUp() throws Exception {
    AccountJobs.device();
    // The expected names in both tests are built from this account's sid.
    me = AccountJobs.signedUp("edit");
    // Built only after sign-up, so the screen loads this account's profile.
    activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
    EditText name = activity.findViewById(R.id.edit_profile_name);
    assertTrue(AccountJobs.waitFor(() -> name.getText().toString().equals(me.profile.userName)));
  }

  /**
   * Success is signalled by the activity finishing; if the wait gives up, the assertion fails.
   */
  private void submit(String name, String bio) throws Exception {
    ((EditText) activity.findViewById(R.id.edit_profile_name)).setText(name);
    ((EditText) activity.findViewById(R.id.account_introduction_edit)).setText(bio);
    activity.findViewById(R.id.submit).performClick();
    assertTrue(AccountJobs.waitFor(activity::isFinishing));
  }

  @Test
  public void nicknameBioAndCameraAvatarReachTheServer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Permissions are granted up front and a camera activity is registered so that the
    // ACTION_IMAGE_CAPTURE intent resolves.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Capture";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

    activity.findViewById(R.id.edit_profile_head_ll).performClick();
    AccountJobs.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomDialogFragment") != null);
    activity.getSupportFragmentManager().findFragmentByTag("CustomDialogFragment").getView()
        .findViewById(R.id.camera).performClick();
    ShadowActivity shadow = shadowOf(activity);
    // The app names where the photo should go in EXTRA_OUTPUT; the test makes reads of that Uri
    // return the asset's PNG bytes, as a camera writing there would.
    Intent capture = shadow.getNextStartedActivityForResult().intent;
    Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    byte[] png = readAsset("headImage/avatar_1.png");
    shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
    // The result data is null because the photo is read from the Uri registered above.
    shadow.receiveResult(capture, Activity.RESULT_OK, null);

    Intent crop = shadow.getNextStartedActivityForResult().intent;
    // Building the crop activity from the app's intent runs the real crop, which must finish with
    // RESULT_OK.
    UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
    assertTrue(AccountJobs.waitFor(cropper::isFinishing));
    assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
    // The old avatar and the upload count are taken before the crop result is delivered, so the
    // checks below measure only this upload.
    String before = AccountJobs.serverProfile(me.accessToken).getJSONObject("data").getString("head_portrait");
    long uploads = AccountJobs.count("/s/member/app/face/update");
    shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    // Waits for exactly one new upload and for the submit button to be enabled again.
    assertTrue(AccountJobs.waitFor(() -> AccountJobs.count("/s/member/app/face/update") == uploads + 1
        && activity.findViewById(R.id.submit).isEnabled()));
    assertEquals(activity.getString(R.string.upload_img_success), ShadowToast.getTextOfLatestToast());
    JSONObject profile = AccountJobs.serverProfile(me.accessToken).getJSONObject("data");
    assertTrue(profile.getString("head_portrait").contains("/media/upload/"));
    assertNotEquals(before, profile.getString("head_portrait"));

    // With the avatar done, the name and bio are saved and read back from the server.
    submit("edited" + me.sid, "my bio");
    profile = AccountJobs.serverProfile(me.accessToken).getJSONObject("data");
    assertEquals("edited" + me.sid, profile.getString("user_name"));
    assertEquals("my bio", profile.getString("user_desc"));
  }

  @Test
  public void staleTokenIsRefreshedOnceAndTheSaveRetried() throws Exception {
    // After the rotation the test expects one token refresh and two saves: the first attempt and
    // its retry after the refresh.
    AccountJobs.rotateAccessToken(me.refreshToken);
    long refreshes = AccountJobs.count("/s/internal/passport/user/access-token");
    long saves = AccountJobs.count("/s/member/app/baseinfo/update-v2");
    submit("retried" + me.sid, "");
    assertEquals(refreshes + 1, AccountJobs.count("/s/internal/passport/user/access-token"));
    assertEquals(saves + 2, AccountJobs.count("/s/member/app/baseinfo/update-v2"));
    // The profile is read with the current token, which the refresh replaced.
    assertEquals("retried" + me.sid, AccountJobs.serverProfile(AccountJobs.currentToken())
        .getJSONObject("data").getString("user_name"));
  }

  /**
   * Copies the asset into a byte array in 8 KB chunks; the loop stops when read returns -1, and an
   * empty asset gives an empty array.
   */
  private static byte[] readAsset(String name) throws Exception {
    try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }
}
