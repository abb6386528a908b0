/*
 * Sends a self-served ad to the SelfAdRenderer method for its scene: splash, one of six video
 * paster scenes, or feed for everything else.
 */
package app.ad.self.display;

import ad.data.bean.SelfAdBean;

import app.ad.core.AdDisplay;
import app.ad.core.AdHolder;
import app.ad.self.view.SelfAdHolder;
import app.ad.self.view.SelfAdViewHolder;
import app.bean.AdBean;
import app.ad.type.AdSource;
import app.ad.type.PageType;
import app.ads.stats.AdStatsReporter;

import androidx.annotation.NonNull;

public class SelfAdDisplay extends AdDisplay {

    @Override
    public boolean bind(@NonNull AdBean data, @NonNull AdHolder holder) {
        // The cast runs for every scene, so the payload must be a SelfAdBean even for splash.
        SelfAdBean adBean = (SelfAdBean) data.getAdBean();
        // Splash is the only branch that reports a valid impression here, and it takes the whole
        // AdBean with a SelfAdHolder; the others take the unwrapped SelfAdBean with a
        // SelfAdViewHolder, so the holder passed in must match the scene or its cast fails.
        if(PageType.SPLASH == data.getAdScene()) {
            SelfAdRenderer.showSplashAd(data, (SelfAdHolder) holder);
            AdStatsReporter.reportImpValid(PageType.SPLASH,
                    AdSource.ADSELF, data,
                    true);
        } else if(PageType.VIDEO_PASTER_HALF == data.getAdScene()
                || PageType.VIDEO_PASTER_HALF_OFFLINE == data.getAdScene()
                || PageType.VIDEO_PASTER_FULL == data.getAdScene()
                || PageType.VIDEO_PASTER_FULL_OFFLINE == data.getAdScene()
                || PageType.VIDEO_PASTER_BANNER == data.getAdScene()
                || PageType.VIDEO_PASTER_BANNER_OFFLINE == data.getAdScene()) {
            SelfAdRenderer.bindPasterAd(adBean, (SelfAdViewHolder) holder);
        } else {
            SelfAdRenderer.bindFeedAd(adBean, (SelfAdViewHolder) holder);
        }
        // Returns true whichever branch ran.
        return true;
    }

}
