/*
 * Holds app-wide mutable flags, counters and last-used strings as static fields, plus two id
 * registries: a hash set for seen ids and a copy-on-write list for read ids. Every member is
 * static, so all callers share one copy for the life of the process, and nothing here resets it.
 * The id helpers treat a null or empty id as never marked. setSeenId goes through addSeenId and
 * isSeenId, so the same emptiness rule applies when setting and when clearing.
 */
package app.cache;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Item 各种状态标识的静态缓存
 */
public class ItemStateCache {
    public static boolean isEnabled = true;
    public static boolean isAllUsedEnabled = false;

    public static boolean isRefreshing = false;
    public static boolean isPaused = false;
    public static boolean isVisible = true;
    /** True while the resumed activity draws its own status bar (the pop-up screens). */
    public static boolean isLocked = false;

    public static int pendingCount = 0;
    public static int loadedCount = 0;
    public static long lastUpdateTime = 0;
    public static List<String> pendingItems = new ArrayList<String>();
    public static List<Pair<Integer, NotificationCompat.Builder>> pendingPairs = new ArrayList<Pair<Integer, NotificationCompat.Builder>>();

    public static String currentTag;
    /** 文本提示 */
    public static String toastText;
    public static String currentCategory;

    /**
     * Atomic counters can be incremented from several threads without extra locking, unlike the
     * plain int counts above.
     */
    public static AtomicInteger requestCounter = new AtomicInteger(0);

    public static String lastAction;
    public static String lastTitle;
    public static String lastSource;
    public static String lastUrl;
    public static String lastKey;
    public static String resultText;
    public static String summaryText;

    public static AtomicInteger idCounter = new AtomicInteger(0);
    /** 已标记为看过的 id */
    private static Set<String> seenIds = new HashSet<>();
    /** 已标记为读过的 id */
    private static List<String> readIds = new CopyOnWriteArrayList<>();

    /**
     * 添加已被看过的条目标记
     * @param item 待添加标记的 id
     */
    public static void addSeenId(@Nullable String item) {
        if (!isSeenId(item)) {
            seenIds.add(item);
        }
    }

    public static void addReadId(@Nullable String item) {
        // For this list the check is what keeps a non-empty id from appearing twice, since a list,
        // unlike the set, accepts duplicates.
        if (!isReadId(item)) {
            readIds.add(item);
        }
    }

    /**
     * 查询对应条目是否被看过
     * @param item 待查询的 id
     * @return 当且仅当为 true 时，才被贴过标记，否则没被贴过标记
     */
    public static boolean isSeenId(@Nullable String item) {
        return !TextUtils.isEmpty(item) && seenIds.contains(item);
    }

    public static boolean isReadId(@Nullable String item) {
        return !TextUtils.isEmpty(item) && readIds.contains(item);
    }

    /**
     * 设置或取消对应条目的标记
     * @param item 待设置的 id
     * @param seen 是否添加标记，true 添加标记，false 取消标记
     */
    public static void setSeenId(@Nullable String item, boolean seen) {
        if (seen) {
            addSeenId(item);
        } else if (isSeenId(item)) {
            // Removal happens only for a non-empty id that is present, so clearing an absent id
            // does nothing.
            seenIds.remove(item);
        }
    }

    public static void setToastText(@Nullable String text) {
        // Empty or null text is ignored and the previous value stays; e.g. setToastText("") after
        // setToastText("Saved") leaves "Saved".
        if (!TextUtils.isEmpty(text)) {
            ItemStateCache.toastText = text;
        }
    }

}
