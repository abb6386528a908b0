/*
 * Variant of the common push pop-up that reuses its layout, intent parsing, view setup and click
 * flow. It starts itself through its own createIntent, passes a different final argument to
 * NewsExtra.create when reporting a click, and returns its own page and route source strings.
 */
package com.torsalio.video.modules.pushnew.show.pop.user;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.pushnew.show.pop.common.PopCommonActivity;

import app.push.notice.PushRepositoryProvider;
import push.event.PushEvent;
import app.news.params.NewsExtra;

public class PopUserActivity extends PopCommonActivity {


    /**
     * Same as the parent's factory except for the target class; it keeps BEAN_EXTRA_KEY so the
     * inherited parseIntent can read the data.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String pushPopBean) {
        Intent intent = new Intent(context, PopUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(BEAN_EXTRA_KEY, pushPopBean);
        return intent;
    }


    @Override
    public void reportClick() {
        // Same as the parent's report, with 7 in place of 6 as the last NewsExtra argument; the
        // event choice and the pull_id parameter are unchanged.
        NewsExtra tmpNewsExtra = NewsExtra.create(com.alibaba.fastjson.JSON.parseObject(popBean.track), 2, null, 3, 7);
        com.alibaba.fastjson.JSONObject tmpParams = new com.alibaba.fastjson.JSONObject();
        tmpParams.put("pull_id", popBean.job);
        PushRepositoryProvider.getPushRepository()
                .reportMessageWithParams(
                        popBean.channelEnabled ? PushEvent.PULL_CLICK : PushEvent.FCM_CLICK,
                        tmpNewsExtra,
                        tmpParams);
    }

    @Override
    public void onPopClicked(String deeplink) {
    }


    @Override
    public String getCurrentPageSource() {
        // Page and route sources separate this pop-up from the common one (push_pop_common_pg /
        // L4).
        return "push_pop_lottery_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "L5";
    }
}
