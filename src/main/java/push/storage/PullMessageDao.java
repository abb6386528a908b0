/*
 * Room data-access contract for the pull_msg table, with abstract insert, query, update and
 * age-based delete methods whose SQL sits in annotations. Two concrete helpers read and write a
 * news-bar switch in the "pushSp" preferences rather than in the database.
 */
package push.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.prefs.PrefsUtil;

import push.pull.PullMessage;

import java.util.List;

@Dao
public abstract class PullMessageDao {
    public static final String PREFS_NAME = "pushSp";
    public static final String KEY_NEWS_BAR_ENABLED = "isEnableNewsBar";

    /**
     * Defaults to true when the preference has never been written.
     */
    public boolean isNewsBarEnabled() {
        return PrefsUtil.getBoolean2(PREFS_NAME, KEY_NEWS_BAR_ENABLED, true);
    }

    /**
     * 设置是否开启新闻栏
     */
    public void setNewsBarEnabled(boolean bool) {
        PrefsUtil.putBoolean(PREFS_NAME, KEY_NEWS_BAR_ENABLED, bool);
    }

    @Insert
    public abstract void insert(PullMessage message);

    @Query("SELECT * FROM pull_msg WHERE status = 0")
    public abstract List<PullMessage> getPendingMessages();

    @Query("SELECT * FROM pull_msg WHERE message_id  = :messageId")
    public abstract PullMessage findByMessageId(String messageId);

    @Update
    public abstract int update(PullMessage message);

    /**
     * 删除推送时间小于指定的推送
     */
    @Query("DELETE FROM pull_msg WHERE push_time < :timeMillis")
    public abstract int deleteOlderThan(long timeMillis);
}
