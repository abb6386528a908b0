/*
 * Picks the display implementation for an ad source: AdMob native or self-served.
 */
package app.ad.core;

import app.ad.admob.display.AdmobNativeDisplay;
import app.ad.self.display.SelfAdDisplay;
import app.ad.type.AdSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdDisplayFactory {

    @Nullable
    public static AdDisplay create(@NonNull AdSource adSource) {
        switch (adSource) {
            case ADMOB:
                return new AdmobNativeDisplay();
            case ADSELF:
                return new SelfAdDisplay();
            default:
                // Any other source gives null, so callers must check the result before binding.
                return null;
        }

    }

}
