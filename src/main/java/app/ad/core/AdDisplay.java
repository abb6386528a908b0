/*
 * Contract for binding an ad bean into a holder, returning whether it succeeded.
 */
package app.ad.core;

import app.bean.AdBean;

import androidx.annotation.NonNull;

public abstract class AdDisplay {

    public abstract boolean bind(
            @NonNull AdBean data, @NonNull AdHolder holder);

}
