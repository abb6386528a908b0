/*
 * Forwards an activity result to a HookListener. startHook registers a callback through the
 * inherited handleActivityHook, and that callback calls onHookBack on any result, whatever the
 * request or result code.
 */
package com.torsalio.video.modules.global;

import android.app.Activity;
import android.content.Intent;

import app.util2.ValidationUtil;
import app.activity.result.ActivityHandler;

public class ActivityResultHookHandler extends ActivityHandler {

    public interface HookListener {
        void onHookBack();
    }

    public static ActivityResultHookHandler create(){
        return new ActivityResultHookHandler();
    }

    public void startHook(Activity activity, final HookListener hookListener){
        // A dead activity or a null listener makes this a silent no-op, so the caller then never
        // receives onHookBack.
        if(!ValidationUtil.isActivityAlive(activity) || null == hookListener){
            return;
        }

        handleActivityHook(activity, new ActivityHandler.ResultCallback() {
            @Override
            public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                hookListener.onHookBack();
                return true;
            }
        });
    }

}
