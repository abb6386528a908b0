/*
 * Ad placement data held as three public strings, with a provider interface that returns a
 * non-null instance.
 */
package com.velvirio.kernel.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public class BaseADInfo {

    public String adImageSize;

    public String adPosition;
    public String slotid;



    public interface AdInfoProvider {
        @NonNull
        BaseADInfo getAdInfo();
    }
}
