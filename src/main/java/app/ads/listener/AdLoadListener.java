/*
 * Per-placement callbacks for a loaded ad, a failure, a sent request and the end of loading.
 */
package app.ads.listener;

import app.bean.AdBean;
import app.ad.type.PageType;

public interface AdLoadListener {

    void onAdLoaded(PageType placement, AdBean adBean);

    void onAdFailed(PageType placement);

    void onAdShown(PageType placement);

    void onAdFinished(PageType placement);

}
