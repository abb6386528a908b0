/*
 * Holds seven ad unit identifier strings as interface constants, which are implicitly public
 * static final, so any class can read them without an instance.
 */
package app.config.ads;

public interface AdUnitIds {

    String adUnitIdOne = "ca-app-pub-3940256099942544/6300978111";
    String adUnitIdTwo = "ca-app-pub-3940256099942544/1033173712";
    String adUnitIdThree = "ca-app-pub-3940256099942544/8691691433";
    String adUnitIdFour = "ca-app-pub-3940256099942544/5224354917";
    String adUnitIdFive = "ca-app-pub-3940256099942544/2247696110";
    String adUnitIdSix = "ca-app-pub-3940256099942544/1044960115";
    String adUnitIdSeven = "ca-app-pub-3940256099942544/1033173712";
}
