/*
 * A singleton data-access object over one writable SQLite database, opened through
 * EagleDatabaseHelper with the application context on the first getInstance call. It stores three
 * kinds of data: app configuration (one general-config row whose nested objects are saved as JSON,
 * plus resource-file and news ad-slot lists), per-item user state (reply and comment likes,
 * football match interest and vote, video play times, article like/dislike), and offline reading
 * entries. Most methods follow a query-then-insert-or-update pattern on a Cursor and close it
 * before returning. close() drops the instance, so the next getInstance builds a new DAO and
 * reopens the database.
 */
package app.eagle.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.config.bean.AdSlot;
import app.config.bean.AppConfig;
import app.config.bean.FollowConfig;
import app.config.bean.ResourceFile;
import app.config.bean.UrlConfig;
import app.json.JsonUtils;
import app.core.context.AppHolder;
import app.eagle.db.bean.FootballMatchInfo;
import app.util2.ValidationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EagleDao {

    /**
     * Volatile so that a thread reading this field outside the lock in getInstance sees a fully
     * constructed object, which double-checked locking requires.
     */
    private static volatile EagleDao instance;

    /**
     * Static and assigned by the constructor, so every method works on the database opened by
     * whichever instance was created last.
     */
    private static SQLiteDatabase database;
    private static final String TAG = "EagleDao";

    private EagleDao(@Nullable Context context) {
        // The application context is used so the helper never holds on to a shorter-lived context
        // passed in by a caller.
        EagleDatabaseHelper helper = EagleDatabaseHelper.getInstance(context.getApplicationContext());
        database = helper.getWritableDatabase();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, inside the
     * lock, stops two threads that both saw null from each constructing a DAO.
     */
    public static EagleDao getInstance() {
        if (instance == null) {
            synchronized (EagleDao.class) {
                if (instance == null) {
                    instance = new EagleDao(AppHolder.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * Expects the cursor to be on a row already, as getGeneralConfig ensures with moveToFirst. The
     * two JSON columns are parsed back into FollowConfig and UrlConfig. Only these six fields are
     * filled; resource files are read separately by getCssAndJsConfig.
     */
    private AppConfig readGeneralConfig(Cursor cursor) {
        AppConfig appConfig = new AppConfig();
        appConfig.followConfig = JsonUtils.fromJson(cursor.getString(cursor.getColumnIndex("followingConfig")), FollowConfig.class);
        appConfig.updateVersion = cursor.getInt(cursor.getColumnIndex("configVersion"));
        appConfig.urlConfig = JsonUtils.fromJson(cursor.getString(cursor.getColumnIndex("urlConfig")), UrlConfig.class);
        appConfig.facebookHome = cursor.getString(cursor.getColumnIndex("facebookHomePage"));
        appConfig.goldSupportCountry = cursor.getString(cursor.getColumnIndex("goldCountry"));
        appConfig.goldTipsUrl = cursor.getString(cursor.getColumnIndex("goldTipsUrl"));
        return appConfig;
    }

    /**
     * A null where clause deletes every row of the table.
     */
    public void clearOfflineReading() {
        database.delete("offline_reading", null, null);
    }

    // Deletes the first stored entries (and their image files) so that at most 100 remain once count more are added.
    private void trimOfflineReading(int count) {
        // The query has no ORDER BY, so "first" means whatever order SQLite returns. Example: with
        // 98 rows and count 5, 98 + 5 exceeds 100, so removeCount = 3 and three rows are removed.
        // An empty table is never trimmed.
        Cursor cursor = database.query("offline_reading", null, null, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0 && (cursor.getCount() + count) > 100) {
            int removeCount = cursor.getCount() + count - 100;
            // Wrapping the deletes in one transaction commits them together rather than one write
            // per row.
            database.beginTransaction();
            for (int i = 0; i < removeCount; i++) {
                // Each pass advances the cursor one row, so the rows deleted are the first
                // removeCount rows of the query result.
                if (cursor.moveToNext()) {
                    String newsId = cursor.getString(cursor.getColumnIndexOrThrow("news_id"));
                    String imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("image_url"));
                    String[] args = {newsId};
                    // The stored image_url is treated as a local file path, so the cached image is
                    // removed from disk along with its row.
                    File imageFile = new File(imageUrl);
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    database.delete("offline_reading", "news_id =? ", args);
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Only updates an existing row and never inserts one. Only interestType is cleared, so any
     * saved voteType stays.
     */
    public void resetMatchInterest(String id) {
        String[] columns = {"matchId"};
        String[] args = {id};
        Cursor cursor = database.query("football_match_info", columns, "matchId =? ", args, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            ContentValues values = new ContentValues();
            values.put("interestType", 0);
            database.update("football_match_info", values, "matchId =? ", args);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Replaces the whole table: delete all rows, then insert one row per list entry. A null or
     * empty list leaves the table empty. Null fields are left out of the ContentValues, so those
     * columns take the table's default.
     */
    private void saveCssAndJsConfig(List<ResourceFile> resourceFiles) {
        database.delete("css_and_js_config", null, null);
        if (ValidationUtil.isCollectionNotEmpty(resourceFiles)) {
            for (int i = 0; i < resourceFiles.size(); i++) {
                ContentValues values = new ContentValues();
                if (resourceFiles.get(i).fileName != null) {
                    values.put("fileName", resourceFiles.get(i).fileName);
                }
                if (resourceFiles.get(i).url != null) {
                    values.put("url", resourceFiles.get(i).url);
                }
                if (resourceFiles.get(i).md5 != null) {
                    values.put("md5", resourceFiles.get(i).md5);
                }
                database.insert("css_and_js_config", null, values);
            }
        }
    }

    /**
     * Same replace-all pattern as the resource list. Each slot's nsi is stored under the
     * newsSource column that getNewsAdSlotId filters on.
     */
    private void saveNewsAdConfig(List<AdSlot> newsAdSlots) {
        database.delete("news_ad_config", null, null);
        if (ValidationUtil.isCollectionNotEmpty(newsAdSlots)) {
            for (int i = 0; i < newsAdSlots.size(); i++) {
                ContentValues values = new ContentValues();
                if (newsAdSlots.get(i).nsi != null) {
                    values.put("newsSource", newsAdSlots.get(i).nsi);
                }
                if (newsAdSlots.get(i).slotId != null) {
                    values.put("slotId", newsAdSlots.get(i).slotId);
                }
                database.insert("news_ad_config", null, values);
            }
        }
    }

    /**
     * The table holds a single row, so the old row is deleted before the new one is inserted.
     * configVersion is always written. The two gold fields are skipped when null or empty, while
     * facebookHome is skipped only when null.
     */
    private void saveGeneralConfig(AppConfig appConfig) {
        database.delete("general_config", null, null);
        ContentValues values = new ContentValues();
        if (appConfig.followConfig != null) {
            values.put("followingConfig", JsonUtils.toJson(appConfig.followConfig));
        }
        values.put("configVersion", appConfig.updateVersion);
        if (appConfig.urlConfig != null) {
            values.put("urlConfig", JsonUtils.toJson(appConfig.urlConfig));
        }
        if (appConfig.facebookHome != null) {
            values.put("facebookHomePage", appConfig.facebookHome);
        }
        if (!TextUtils.isEmpty(appConfig.goldSupportCountry)) {
            values.put("goldCountry", appConfig.goldSupportCountry);
        }
        if (!TextUtils.isEmpty(appConfig.goldTipsUrl)) {
            values.put("goldTipsUrl", appConfig.goldTipsUrl);
        }
        database.insert("general_config", null, values);
    }

    /**
     * This uses the same class lock as getInstance, so the reset cannot interleave with creating a
     * new instance.
     */
    public void close() {
        synchronized (EagleDao.class) {
            database.close();
            instance = null;
        }
    }

    /**
     * Counts rows by fetching every row, and returns 0 when the query yields no cursor.
     */
    public int getOfflineReadingCount() {
        int count = 0;
        Cursor cursor = database.query("offline_reading", null, null, null, null, null, null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Checking for an existing row first keeps at most one row per reply ID. The new row sets only
     * replyID.
     */
    public void insertReplyLike(long replyID) {
        String[] columns = {"replyID"};
        String[] args = {replyID + ""};
        Cursor cursor = database.query("reply_like_info", columns, "replyID =? ", args, null, null, null);
        if (cursor == null || cursor.getCount() <= 0) {
            ContentValues values = new ContentValues();
            values.put("replyID", replyID);
            database.insert("reply_like_info", null, values);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    // Returns 1 if a row for the reply exists, else 0.
    public int isReplyLiked(long replyID) {
        int result = 0;
        String[] columns = {"replyLikeStatus"};
        String[] args = {replyID + ""};
        Cursor cursor = database.query("reply_like_info", columns, "replyID =? ", args, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            result = 1;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Same check-then-insert as insertReplyLike, keeping one row per comment ID in
     * comment_like_info.
     */
    public void insertCommentLike(long commentID) {
        String[] columns = {"commentID"};
        String[] args = {commentID + ""};
        Cursor cursor = database.query("comment_like_info", columns, "commentID =? ", args, null, null, null);
        if (cursor == null || cursor.getCount() <= 0) {
            ContentValues values = new ContentValues();
            values.put("commentID", commentID);
            database.insert("comment_like_info", null, values);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    // Returns 1 if a row for the comment exists, else 0.
    public int isCommentLiked(long commentID) {
        int result = 0;
        String[] columns = {"likeStatus"};
        String[] args = {commentID + ""};
        Cursor cursor = database.query("comment_like_info", columns, "commentID =? ", args, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            result = 1;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    // dialogType 0 stores the interest type, 1 the vote type.
    public void saveFootballVote(String matchId, int dialogType, int value) {
        String[] args = {matchId};
        Cursor cursor = database.query("football_match_info", null, "matchId =? ", args, null, null, null);
        ContentValues values = new ContentValues();
        if (dialogType == 0) {
            values.put("interestType", value);
        } else if (dialogType == 1) {
            values.put("voteType", value);
        }

        if (cursor == null || cursor.getCount() <= 0) {
            values.put("matchId", matchId);
            database.insert("football_match_info", null, values);
        } else {
            database.update("football_match_info", values, "matchId =? ", args);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Never returns null. When no row exists, the new FollowMatchInfo object comes back with its
     * fields at their default values.
     */
    public FootballMatchInfo getFootballMatchInfo(String matchId) {
        FootballMatchInfo matchInfo = new FootballMatchInfo();
        String[] columns = {"voteType", "interestType"};
        String[] args = {matchId};
        Cursor cursor = database.query("football_match_info", columns, "matchId =? ", args, null, null, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            matchInfo.voteType = cursor.getInt(cursor.getColumnIndex("voteType"));
            matchInfo.interestType = cursor.getInt(cursor.getColumnIndex("interestType"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return matchInfo;
    }

    /**
     * Upsert keyed by videoID: the row is updated if it exists, otherwise inserted, so each video
     * keeps one stored play time.
     */
    public void saveVideoPlayTime(String videoID, long playTime) {
        String[] columns = {"videoID", "playTime"};
        String[] args = {videoID};
        Cursor cursor = database.query("video_play_info", columns, "videoID =? ", args, null, null, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("videoID", videoID);
            values.put("playTime", playTime);
            database.update("video_play_info", values, "videoID =? ", args);
        } else {
            ContentValues values = new ContentValues();
            values.put("videoID", videoID);
            values.put("playTime", playTime);
            database.insert("video_play_info", null, values);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns 0 when no row exists for the video.
     */
    public int getVideoPlayTime(String videoID) {
        int playTime = 0;
        String[] columns = {"playTime"};
        String[] args = {videoID};
        Cursor cursor = database.query("video_play_info", columns, "videoID =? ", args, null, null, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            playTime = cursor.getInt(cursor.getColumnIndex("playTime"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return playTime;
    }

    /**
     * Returns null rather than an empty list when the table has no rows, so callers must check for
     * null. Entries come back in query order.
     */
    public List<ResourceFile> getCssAndJsConfig() {
        String[] columns = {"fileName", "url", "md5"};
        Cursor cursor = database.query("css_and_js_config", columns, null, null, null, null, null);
        List<ResourceFile> resourceFiles = null;
        if (cursor != null && cursor.getCount() > 0) {
            resourceFiles = new ArrayList<>();
            while (cursor.moveToNext()) {
                ResourceFile resourceFile = new ResourceFile();
                resourceFile.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                resourceFile.url = cursor.getString(cursor.getColumnIndex("url"));
                resourceFile.md5 = cursor.getString(cursor.getColumnIndex("md5"));
                resourceFiles.add(resourceFile);
            }
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return resourceFiles;
    }

    /**
     * When several rows share a news source, only the first row returned is used. Returns null
     * when none match.
     */
    public String getNewsAdSlotId(String newsSource) {
        String[] columns = {"slotId"};
        String[] args = {newsSource};
        Cursor cursor = database.query("news_ad_config", columns, "newsSource =? ", args, null, null, null);
        String slotId = null;
        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                slotId = cursor.getString(cursor.getColumnIndex("slotId"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return slotId;
    }

    /**
     * Like getCssAndJsConfig, this returns null for an empty table and otherwise one AdSlot per
     * row.
     */
    public List<AdSlot> getNewsAdConfigs() {
        String[] columns = {"newsSource", "slotId"};
        Cursor cursor = database.query("news_ad_config", columns, null, null, null, null, null);
        List<AdSlot> newsAdSlots = null;
        if (cursor != null && cursor.getCount() > 0) {
            newsAdSlots = new ArrayList<>();
            while (cursor.moveToNext()) {
                AdSlot newsAdConfig = new AdSlot();
                newsAdConfig.nsi = cursor.getString(cursor.getColumnIndex("newsSource"));
                newsAdConfig.slotId = cursor.getString(cursor.getColumnIndex("slotId"));
                newsAdSlots.add(newsAdConfig);
            }
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
        }
        return newsAdSlots;
    }

    /**
     * Returns null when the table is empty. Only the first row is read, which matches the single
     * row saveGeneralConfig keeps.
     */
    public AppConfig getGeneralConfig() {
        String[] columns = {"followingConfig", "adConfig", "configVersion", "urlConfig", "facebookHomePage", "goldCountry", "goldTipsUrl"};
        AppConfig appConfig = null;
        Cursor cursor = database.query("general_config", columns, null, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            appConfig = readGeneralConfig(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return appConfig;
    }

    /**
     * Returns true only when general_config has no rows. It does not check whether the stored
     * fields are filled.
     */
    public boolean isGeneralConfigEmpty() {
        int count = 0;
        Cursor cursor = database.rawQuery("select * from general_config", null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count == 0;
    }

    /**
     * Upsert keyed by newsID. Both statuses are overwritten together, so callers pass the full
     * current state each time.
     */
    public void saveDetailPrefer(String newsId, int likeStatus, int dislikeStatus) {
        String[] columns = {"likeStatus", "dislikeStatus"};
        String[] args = {newsId};
        Cursor cursor = database.query("detail_prefer_info", columns, "newsID =? ", args, null, null, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("likeStatus", likeStatus);
            values.put("dislikeStatus", dislikeStatus);
            database.update("detail_prefer_info", values, "newsID =? ", args);
        } else {
            ContentValues values = new ContentValues();
            values.put("newsID", newsId);
            values.put("likeStatus", likeStatus);
            values.put("dislikeStatus", dislikeStatus);
            database.insert("detail_prefer_info", null, values);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Runs the general-config and resource-file writes in one transaction. Both are
     * delete-then-insert, so a failure partway, such as a null appConfig throwing in
     * saveGeneralConfig, rolls back and keeps the previous configuration intact.
     */
    public void saveConfig(AppConfig appConfig) {
        database.beginTransaction();
        try {
            saveGeneralConfig(appConfig);
            saveCssAndJsConfig(appConfig.resourceFiles);
            // This is reached only if both saves finish. Without it, endTransaction in the finally
            // block rolls the transaction back instead of committing.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // failures are ignored; the transaction is rolled back
        } finally {
            database.endTransaction();
        }
    }
}
