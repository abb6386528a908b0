// Stand-in for the AdMob Facebook mediation adapter (com.google.ads.mediation:facebook, not served
// here). The sources only name the class, to key its extras in AdRequest.Builder.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
