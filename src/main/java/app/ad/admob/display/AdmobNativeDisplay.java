/*
 * Binds a loaded AdMob native ad into its NativeAdView by casting the bean's payload and the
 * holder's view to the AdMob types and handing both to NativeAdUtils.
 */
package app.ad.admob.display;

import app.ad.core.AdDisplay;
import app.ad.core.AdHolder;
import app.bean.AdBean;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.common.admob.util.NativeAdUtils;

public class AdmobNativeDisplay extends AdDisplay {

    @Override
    public boolean bind(@NonNull AdBean data, @NonNull AdHolder holder) {
        String message = "AdMobDisplayUtil populateNativeAdView:bean = "
                + ((NativeAd)data.getAdBean())
                + ";view = "
                + ((NativeAdView)holder.getView());
        // Either cast throws ClassCastException if the bean and holder are not an AdMob pair.
        NativeAdUtils.populateNativeAdView((NativeAd)data.getAdBean(),
                (NativeAdView)holder.getView());
        // Always reports success; a wrong pairing shows up as an exception instead.
        return true;
    }

}
