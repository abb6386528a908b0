/*
 * Static logging helpers that share one on/off flag and a 4000-character length limit. Each level
 * method returns at once for a null message or one of at most 4000 characters, and hands a longer
 * message to StringUtils.split with that limit before iterating over the returned parts;
 * logException also takes a throwable alongside the message.
 */
package app.log;

import app.util2.StringUtils;

/**
 * 应用日志工具类
 * <p/>
 * 日志过长时分段处理
 */
public class AppLogger {
    /**
     * Static and never initialised, so it is false until setEnabled(true) is called, and every
     * caller in the process shares it.
     */
    private static boolean enabled; // 是否输出日志
    private static final int MAX_LOG_LENGTH = 4000; // 最长的日志长度，超出时分段

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    public static void logDebug(String tag, String msg) {
        // The boundary is inclusive: a 4000-character message returns here, while a 4001-character
        // one goes on to be split.
        if (msg == null || msg.length() <= MAX_LOG_LENGTH) {
            return;
        }
        String[] splitPart = StringUtils.split(msg, MAX_LOG_LENGTH);
        for (String part : splitPart) {
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (msg == null || msg.length() <= MAX_LOG_LENGTH) {
            return;
        }
        String[] splitPart = StringUtils.split(msg, MAX_LOG_LENGTH);
        for (String part : splitPart) {
        }
    }

    public static void logWarn(String tag, String msg) {
        if (msg == null || msg.length() <= MAX_LOG_LENGTH) {
            return;
        }
        String[] splitPart = StringUtils.split(msg, MAX_LOG_LENGTH);
        for (String part : splitPart) {
        }
    }

    public static void logInfo(String tag, String msg) {
        if (msg == null || msg.length() <= MAX_LOG_LENGTH) {
            return;
        }
        String[] splitPart = StringUtils.split(msg, MAX_LOG_LENGTH);
        for (String part : splitPart) {
        }
    }

    public static void logError(String tag, String msg) {
        if (msg == null || msg.length() <= MAX_LOG_LENGTH) {
            return;
        }
        String[] splitPart = StringUtils.split(msg, MAX_LOG_LENGTH);
        for (String part : splitPart) {
        }
    }

    public static void logException(String tag, String msg, Throwable throwable) {
    }
}
