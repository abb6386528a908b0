/*
 * Holds the latest silent-login result as a lazily created process-wide singleton, using
 * double-checked locking on a volatile field; the beans field itself is written and read without
 * locking.
 */
package app.silent;

import com.torsalio.video.modules.login.module.entry.SilentJsonBeans;

/**
 * 静默登录结果缓存
 */
public class SilentLoginCache {
    private static volatile SilentLoginCache instance = null;
    private SilentJsonBeans beans;

    public static SilentLoginCache getInstance() {
        if (instance == null) {
            synchronized (SilentLoginCache.class) {
                if (instance == null) {
                    instance = new SilentLoginCache();
                }
            }
        }
        return instance;
    }

    public SilentJsonBeans getBeans() {
        return beans;
    }

    public void setBeans(SilentJsonBeans beans) {
        this.beans = beans;
    }
}
