/*
 * Base for ad holders: exposes the view an ad binds into and a release hook.
 */
package app.ad.core;

public abstract class AdHolder {
    public abstract void release();
    public abstract Object getView();
}
