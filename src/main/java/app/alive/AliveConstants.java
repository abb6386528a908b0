/*
 * Log tag, event parameter key and a 60000 ms (one-minute) interval shared by the alive module.
 */
package app.alive;

public interface AliveConstants {

    String ALIVE_TAG = "PU@Alive";
    String ALIVE_METHOD_NAME = "alive_method";
    long ALIVE_INTERVAL_MILLIS = 60000L;
}
