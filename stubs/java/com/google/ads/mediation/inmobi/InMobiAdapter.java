// Stand-in for the AdMob InMobi mediation adapter (com.google.ads.mediation:inmobi, not served
// here). The sources only name the class, to key its extras in AdRequest.Builder.
package com.google.ads.mediation.inmobi;

public class InMobiAdapter {
}
