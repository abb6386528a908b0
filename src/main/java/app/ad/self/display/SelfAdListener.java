/*
 * Callbacks for a self-served ad becoming ready and for it finishing.
 */
package app.ad.self.display;

public interface SelfAdListener {

    void onAdFinished();

    void onAdReady();

}
