/*
 * Handles common pop-up pushes. `isAllowed` parses the payload data into `PopConfig` and admits it
 * only when the banner ratio has the form `w,A:B` with positive integers. `show` then returns an
 * `Observable` that starts `PopCommonActivity` with the raw data when display is permitted, and
 * emits whether it did.
 */
package app.push.pop;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.context.AppHolder;
import app.pop.config.PopConfig;
import push.notify.model.NotificationModel;
import app.cache.ItemStateCache;

import com.torsalio.video.modules.pushnew.show.pop.common.PopCommonActivity;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PopCommonProcessor<T extends PopCommonProcessor.PopCommonItem> extends AbstractPopProcessor<T> {

    public static final String commonLogTag = "PU@PopCommonProcessor";

    /**
     * The pattern is compiled on each call, and `matches` requires the whole string to fit.
     */
    private boolean matchesRegex(String regex, String content) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        return matcher.matches();
    }

    @Override
    public boolean isAllowed(@NonNull T payload) {
        boolean match = false;
        if (!TextUtils.isEmpty(payload.getData())) {
            // For example, "w,16:9" passes, while "w,0:9", "h,16:9" and "w,16:9 " fail: each
            // number must start with 1-9 and nothing may follow.
            String regex = "w,[1-9][0-9]*:[1-9][0-9]*";
            try {
                PopConfig popConfig = JSON.parseObject(payload.getData(), PopConfig.class);
                match = popConfig != null && popConfig.bannerDimensionRatio != null
                        && matchesRegex(regex, popConfig.bannerDimensionRatio);
            } catch (RuntimeException e) {
                match = false;
            }
        }
        return match;
    }

    @Override
    @NonNull
    public Observable<Boolean> show(@NonNull T payload) {
        return Observable.just(payload)
                .map(new Function<T, Boolean>() {
                    @Override
                    public Boolean apply(T popCommonItem) throws Exception {
                        popCommonItem.isShowForeground();
                        boolean visible = ItemStateCache.isVisible;
                        //允许前台展示或 isVisible 为真时才展示
                        if (popCommonItem.isShowForeground() || visible) {
                            // Started from the application context; the extras tag the launch as a
                            // push pop of notification type 7.
                            Intent intent = PopCommonActivity.createIntent(AppHolder.getAppContext(), popCommonItem.getData());
                            intent.putExtra("source", "push_pop");
                            intent.putExtra("pageSource", "notification_pg");
                            intent.putExtra("routeSource", "J3");
                            intent.putExtra("clickNotification", true);
                            intent.putExtra("NotificationType", 7);
                            AppHolder.getAppContext().startActivity(intent);
                            return true;
                        }
                        return false;
                    }
                });
    }

    public interface PopCommonItem extends NotificationModel {
    }
}
