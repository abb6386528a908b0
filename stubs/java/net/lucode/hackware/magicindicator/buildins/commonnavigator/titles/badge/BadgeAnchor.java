// Stand-in for MagicIndicator 1.x (not served by any registry here): where a badge is placed,
// relative to the title's content (its text).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_TOP,
    CONTENT_RIGHT
}
