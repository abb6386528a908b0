/*
 * Records how long one screen stays visible and serializes it under short JSON keys. onResume
 * stamps the wall-clock eventTime and stores a System.nanoTime start in duration. onPause turns
 * the elapsed monotonic time into milliseconds. onResume must come before onPause, because
 * otherwise duration is 0 and the result is measured from zero.
 */
package com.obvelia.stats.common;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.TimeUnit;

@Keep public class UseTime implements Cloneable {
    @JSONField(name = "ex")
    public String extra;
    @JSONField(name = "rt")
    public String route;
    @JSONField(name = "as")
    public String appSource;
    @NonNull @JSONField(name = "sc")
    public String screenClass;
    @Nullable @JSONField(name = "sp")
    public String screenParent;
    @NonNull @JSONField(name = "sn")
    public String screenName;
    @JSONField(name = "et")
    public long eventTime = System.currentTimeMillis();
    @JSONField(name = "ms")
    public long milliseconds;
    /**
     * onResume时记录的System.nanoTime()，不参与序列化
     */
    @JSONField(serialize = false)
    public long duration = 0L;

    /**
     * @param sourceBean 用于生成appSource/route上报字段
     * @param screenClass 对应UseTime的screenClass字段
     * @param screenParent 对应UseTime的screenParent字段
     * @param screenName 对应UseTime的screenName字段
     */
    public UseTime(@NonNull ITraceData sourceBean, @NonNull String screenClass,
                   @Nullable String screenParent, @NonNull String screenName) {
        this.appSource = sourceBean.getAppSource();
        this.route = sourceBean.getRouteSourceArray();
        this.screenClass = screenClass;
        this.screenParent = screenParent;
        this.screenName = screenName;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. The String fields are immutable, and a copy taken
        // while timing keeps the same start.
        return super.clone();
    }

    public void onPause(){
        // For example, a start of 1_000_000_000 ns and a current time of 3_500_000_000 ns gives
        // 2500 ms. Each call measures from the last onResume and does not add to earlier values.
        milliseconds = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - duration);
    }

    public void onResume() {
        eventTime = System.currentTimeMillis();
        duration = System.nanoTime();
    }
}
