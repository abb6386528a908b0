/*
 * Empty public class in the ad statistics package; it declares no fields or methods.
 */
package app.ads.stats;

public class AdStats {}
