/*
 * Shared int codes that identify four share platforms, one distinct value each.
 */
package com.torsalio.video.modules.global;

public interface PlatformType {
    int FACEBOOK = 1973;
    int TWITTER = 1974;
    int GOOGLE_PLUS=1975;
    int WHATS_APP=1976;
}
