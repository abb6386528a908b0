/*
 * Shows build, locale and device identifiers as one block of text, and copies that text to the
 * clipboard when tapped. onCreate builds the text once in infoBuffer, upper-cases it into infoText
 * and shows it. A Firebase instance-id request then appends the id and token to infoText and
 * refreshes the view. copy() puts whatever infoText holds at that moment on the clipboard. The
 * change-country row launches CountryActivity, and applyCountryResult, which SettingFragment also
 * calls, applies the country that CountryActivity stored.
 */
package com.torsalio.video.modules.account.personal.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.torsalio.video.R;
import com.torsalio.video.modules.country.country.CountryActivity;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.test.DevTestActivity;

import app.account.settings.CopyClickListener;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.log.AppLogger;
import app.prefs.PrefsUtil;
import app.ui.binding.AboutIdActivityBinding;
import app.util.DeviceInfo;

import com.alibaba.fastjson.JSON;

import java.util.Random;

public class AboutIDActivity
    extends AppCompatActivity {

    public static final String TAG = "AboutIDActivity";
    /**
     * Request code for CountryActivity; SettingFragment reuses it so that both screens send the
     * result through applyCountryResult.
     */
    public static final int REQUEST_CODE_COUNTRY = 10000;


    /**
     * Builds len characters, each picked uniformly from the 16 lowercase hex digits, so
     * randomHexString(4) could give "3fa0"; a len of zero or less skips the loop and returns an
     * empty string.
     */
    public static String randomHexString(int len) {
        char[] HEX_DIGITS = "abcdef0123456789".toCharArray();
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < len; i++) {
            char c = HEX_DIGITS[new Random().nextInt(HEX_DIGITS.length)];
            sb.append(c);
        }

        return sb.toString();
    }

    private void openDevTest(View view) {
        Intent intent = new Intent(this, DevTestActivity.class);
        startActivity(intent);
    }

    private  void onCopyViewClick(View view) {
        copy();
    }

    public ClipboardManager clipboardManager;
    private AboutIdActivityBinding binding;

    /**
     * Holds the raw, mixed-case text; it is appended to only in onCreate, before being upper-cased
     * into infoText.
     */
    public StringBuffer infoBuffer = new StringBuffer();
    /**
     * What is shown and copied; it grows after onCreate when the Firebase lookup succeeds.
     */
    public String infoText;

    public void onCopyClick(View view) {
        copy();
    }

    @OnClick(R.id.about_id_text)
    public void copy() {
        // Copies infoText as it stands, so a tap before the Firebase callback returns copies the
        // text without the Firebase id and token lines.
        clipboardManager.setText((infoText));
        Toast.makeText(this, R.string.copy_success, Toast.LENGTH_SHORT)
             .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        applyCountryResult(requestCode, resultCode);
    }

    /**
     * Applies CountryActivity's answer; the settings screen's country row shares it.
     */
    public static void applyCountryResult(int requestCode, int resultCode) {
        // The country is read back from preferences, not from the returned Intent, so
        // CountryActivity must have saved the country_profile JSON before answering with result
        // code 1; any other request or result code is ignored.
        if(requestCode==REQUEST_CODE_COUNTRY && resultCode==1) {
            String countryJson=  PrefsUtil.getString("country", "country_profile", "");
            // An exception while parsing or selecting is caught and dropped, so the stored country
            // is not applied.
            try {
                CountryInfo countryInfo= JSON.parseObject(countryJson, CountryInfo.class);
                CountryHelper.getInstance().selectCountry(countryInfo);
            }catch(Exception e){

            }

        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            binding = AboutIdActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The developer-test button is shown and wired only when AppLogger reports that
            // logging is enabled.
            if (AppLogger.isEnabled()) {
                binding.testButton.setVisibility(View.VISIBLE);
                binding.testButton.setOnClickListener(this::openDevTest);

            } else {
                binding.testButton.setVisibility(View.GONE);

            }

        binding.aboutIdText.setOnClickListener(new CopyClickListener(this));



        // Must be set before any tap can reach copy(), which uses it.
        clipboardManager = (ClipboardManager) getSystemService(
            Context.CLIPBOARD_SERVICE);

        // Each entry becomes one "Label: value" line ending in a newline; the isDebug and
        // flavor/BuildType values are fixed literals, not read from the build.
        infoBuffer.append("Click to copy..." )
                  .append("\n")
                  .append( "CountryCode" + ": ").append(
            CountryHelper.getInstance().getCountryCode())
                  .append( "\n")
                  .append("Language" + ": ").append(
            CountryHelper.getInstance().getLanguageCode())
                  .append("\n")
                  .append( "VersionName" + ": ")
                  .append( DeviceInfo.getVersionName())
                  .append("\n")
                  .append( "VersionCode" + ": ")
                  .append( DeviceInfo.getVersionCode())
                  .append("\n")

                  .append("isDebug" + ": ")
                  .append(false)
                  .append("\n")
                  .append("flavor/BuildType" + ": ")
                  .append("proGoogleplay/release")
                  .append("\n")


                  .append("android_id" + ": ")
                  .append( DeviceInfo.getAndroidId())
                  .append("\n")
                  .append( "gaid"  + ": ")
                  .append(DeviceInfo.getCachedGadId())
                  .append("\n").append( "uuid"  + ": ")
                  .append(DeviceInfo.getUuid())
                  .append("\n").append( "channel"  + ": ")
                .append(DeviceInfo.getChannel())
                .append("\n")
        ;
        // Upper-casing applies to labels and values alike, so a language of "en" shows as "EN";
        // the Firebase lines appended later are not upper-cased.
        infoText = infoBuffer.toString().toUpperCase();
        binding.aboutIdText.setText(infoText) ;

        // Asynchronous; the listener runs after onCreate has returned, and on failure or a null
        // result the text stays without the Firebase lines.
        FirebaseInstanceId.getInstance()
                          .getInstanceId()
                          .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                              @Override
                              public void onComplete(
                                  @NonNull Task<InstanceIdResult> task) {
                                  if (task.isSuccessful() && task.getResult() != null) {
                                      infoText += ("firebase id" + ": ") + task.getResult()
                                                                               .getId() + "\n"
                                      ;
                                      infoText +=
                                          ("firebase token" + ": ")
                                          + task.getResult().getToken() + "\n"
                                      ;
                                      String mtest =infoText ;
                                      binding.aboutIdText.setText(infoText);

                                  }
                              }
                          });

        // The picked country comes back through onActivityResult under REQUEST_CODE_COUNTRY.
        binding.changeCountry.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent=new Intent(AboutIDActivity.this, CountryActivity.class);
                startActivityForResult(intent,REQUEST_CODE_COUNTRY);
            }
        });
    }

}
