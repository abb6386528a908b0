/*
 * Creates, upgrades and downgrades the local SQLite file "eagle.db" through Android's
 * SQLiteOpenHelper, shared as one process-wide instance from getInstance. A fresh install runs
 * createTables, which builds the current schema in one pass. An existing file at a lower version
 * is brought forward by onUpgrade, which replays one numbered step per version in order. Both
 * paths must end with the same tables and columns, so the CREATE strings come in pairs: an older
 * form used by an upgrade step, and a full form that already includes the columns later steps add.
 * A downgrade drops every table and rebuilds from createTables.
 */
package app.eagle.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.support.text.util.StringBuilderHelper;

/**
 * Database基础类
 */
public class EagleDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Prefix for the statement built in dropAllTables; the table name read from sqlite_master is
     * appended directly after the trailing space.
     */
    public static final String DROP_TABLE_PREFIX = "DROP TABLE IF EXISTS ";
    /**
     * Joins column definitions inside the CREATE strings; each builder leaves it off the last
     * column so the list ends cleanly before " )".
     */
    public static final String SEPARATOR = ",";

    private static final String DATABASE_NAME = "eagle.db";
    /**
     * Passed to SQLiteOpenHelper, which compares it with the version stored in the file to choose
     * onCreate, onUpgrade or onDowngrade; raising it needs a matching case in onUpgrade and a
     * matching change in createTables.
     */
    private static final int DATABASE_VERSION = 13;
    /**
     * volatile so a thread that sees a non-null value in the unlocked check of getInstance also
     * sees a fully constructed helper.
     */
    private static volatile EagleDatabaseHelper sInstance;
    // Constants
    private static final String TYPE_TEXT = " TEXT";
    /**
     * Starts with a space so that a column name followed by this constant reads as "newsID
     * INTEGER".
     */
    private static final String TYPE_INTEGER = " INTEGER";
    private static final String SQL_CREATE_EAGLE =

            "CREATE TABLE eagle (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
                    "log_type" + TYPE_TEXT + SEPARATOR +
                    "news_id" + TYPE_TEXT + SEPARATOR +
                    "page" + TYPE_TEXT + SEPARATOR +
                    "date" + TYPE_TEXT + SEPARATOR +
                    "time" + TYPE_TEXT + SEPARATOR +
                    "event" + TYPE_TEXT + SEPARATOR +
                    "action" + TYPE_TEXT + SEPARATOR +
                    "news_url" + TYPE_TEXT + SEPARATOR +
                    "duration" + TYPE_TEXT + SEPARATOR +
                    "ap_code" + TYPE_TEXT + SEPARATOR +
                    "news_type" + TYPE_TEXT + SEPARATOR +
                    "language_sys" + TYPE_TEXT + SEPARATOR +
                    "language_app" + TYPE_TEXT + SEPARATOR +
                    "source" + TYPE_TEXT + SEPARATOR +
                    "ap_codes" + TYPE_TEXT + SEPARATOR +
                    "author_id" + TYPE_TEXT + SEPARATOR +
                    "page_cate" + TYPE_TEXT +
                    " )";

    /**
     * Full form used by createTables; it equals SQL_CREATE_EAGLE_USER_INFO plus the token column
     * that upgrade step 5 appends.
     */
    private static final String SQL_CREATE_EAGLE_USER_INFO_WITH_TOKEN = "CREATE TABLE eagle_user_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "uid" + TYPE_TEXT + SEPARATOR +
            "userName" + TYPE_TEXT + SEPARATOR +
            "userHeadPor" + TYPE_TEXT + SEPARATOR +
            "accountType" + TYPE_TEXT + SEPARATOR +
            "lastLoginTime" + TYPE_TEXT + SEPARATOR +
            "sex" + TYPE_TEXT + SEPARATOR +
            "age" + TYPE_TEXT + SEPARATOR +
            "marriage" + TYPE_TEXT + SEPARATOR +
            "token" + TYPE_TEXT +
            " )";

    /**
     * Older form created by upgrade step 2; step 5 later adds token, so an upgraded file ends with
     * the same columns as a fresh one.
     */
    private static final String SQL_CREATE_EAGLE_USER_INFO = "CREATE TABLE eagle_user_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "uid" + TYPE_TEXT + SEPARATOR +
            "userName" + TYPE_TEXT + SEPARATOR +
            "userHeadPor" + TYPE_TEXT + SEPARATOR +
            "accountType" + TYPE_TEXT + SEPARATOR +
            "lastLoginTime" + TYPE_TEXT + SEPARATOR +
            "sex" + TYPE_TEXT + SEPARATOR +
            "age" + TYPE_TEXT + SEPARATOR +
            "marriage" + TYPE_TEXT +
            " )";

    /**
     * Older form created by upgrade step 6; step 9 appends goldCountry and goldTipsUrl to reach
     * SQL_CREATE_GENERAL_CONFIG_WITH_GOLD.
     */
    private static final String SQL_CREATE_GENERAL_CONFIG = "CREATE TABLE general_config (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "followingConfig" + TYPE_TEXT + SEPARATOR +
            "adConfig" + TYPE_TEXT + SEPARATOR +
            "configVersion" + TYPE_TEXT + SEPARATOR +
            "urlConfig" + TYPE_TEXT + SEPARATOR +
            "facebookHomePage" + TYPE_TEXT +
            " )";

    /**
     * Full form used by createTables, with both gold columns already in place.
     */
    private static final String SQL_CREATE_GENERAL_CONFIG_WITH_GOLD = "CREATE TABLE general_config (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "followingConfig" + TYPE_TEXT + SEPARATOR +
            "adConfig" + TYPE_TEXT + SEPARATOR +
            "configVersion" + TYPE_TEXT + SEPARATOR +
            "urlConfig" + TYPE_TEXT + SEPARATOR +
            "facebookHomePage" + TYPE_TEXT + SEPARATOR +
            "goldCountry" + TYPE_TEXT + SEPARATOR +
            "goldTipsUrl" + TYPE_TEXT +
            " )";

    private static final String SQL_CREATE_NEWS_AD_CONFIG = "CREATE TABLE news_ad_config (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "newsSource" + TYPE_TEXT + SEPARATOR +
            "slotId" + TYPE_TEXT +
            " )";

    private static final String SQL_CREATE_CSS_AND_JS_CONFIG = "CREATE TABLE css_and_js_config (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "fileName" + TYPE_TEXT + SEPARATOR +
            "url" + TYPE_TEXT + SEPARATOR +
            "md5" + TYPE_TEXT +
            " )";

    private static final String SQL_CREATE_AUTHOR_FOLLOW_INFO = "CREATE TABLE author_follow_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "authorID" + TYPE_TEXT + SEPARATOR +
            "authorHead" + TYPE_TEXT +
            " )";

    private static final String SQL_CREATE_LOCAL_AUTHOR_FOLLOW_INFO = "CREATE TABLE local_author_follow_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "authorID" + TYPE_TEXT + SEPARATOR +
            "authorHead" + TYPE_TEXT +
            " )";

    /**
     * newsID is declared INTEGER while userID is TEXT, so news ids are stored with integer
     * affinity here but as text in the eagle table's news_id.
     */
    private static final String SQL_CREATE_NEWS_COLLECT_INFO = "CREATE TABLE news_collect_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "newsID" + TYPE_INTEGER + SEPARATOR +
            "userID" + TYPE_TEXT +
            " )";

    private static final String SQL_CREATE_FOOTBALL_MATCH_INFO = "CREATE TABLE football_match_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "matchId" + TYPE_TEXT + SEPARATOR +
            "voteType" + TYPE_INTEGER + SEPARATOR +
            "interestType" + TYPE_INTEGER +
            " )";

    private static final String SQL_CREATE_COMMENT_LIKE_INFO = "CREATE TABLE comment_like_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "newsID" + TYPE_INTEGER + SEPARATOR +
            "userID" + TYPE_TEXT + SEPARATOR +
            "commentID" + TYPE_TEXT + SEPARATOR +
            "likeStatus" + TYPE_INTEGER +
            " )";

    private static final String SQL_CREATE_REPLY_LIKE_INFO = "CREATE TABLE reply_like_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "replyID" + TYPE_TEXT + SEPARATOR +
            "replyLikeStatus" + TYPE_INTEGER +
            " )";

    private static final String SQL_CREATE_DETAIL_PREFER_INFO = "CREATE TABLE detail_prefer_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "newsID" + TYPE_INTEGER + SEPARATOR +
            "likeStatus" + TYPE_INTEGER + SEPARATOR +
            "dislikeStatus" + TYPE_INTEGER +
            " )";

    private static final String SQL_CREATE_VIDEO_PLAY_INFO = "CREATE TABLE video_play_info (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "videoID" + TYPE_TEXT + SEPARATOR +
            "playTime" + TYPE_INTEGER +
            " )";

    /**
     * Full form for fresh installs; comment_num sits between chapter_count and total_size, while
     * upgrade step 12 appends it as the last column, so column positions differ between fresh and
     * upgraded files and readers should look columns up by name.
     */
    private static final String SQL_CREATE_NOVEL_WITH_COMMENT_NUM = "CREATE TABLE novel (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "bid" + TYPE_TEXT + SEPARATOR +
            "title" + TYPE_TEXT + SEPARATOR +
            "author" + TYPE_TEXT + SEPARATOR +
            "category" + TYPE_TEXT + SEPARATOR +
            "cover_url" + TYPE_TEXT + SEPARATOR +
            "introduction" + TYPE_TEXT + SEPARATOR +
            "total_words" + TYPE_INTEGER + SEPARATOR +
            "chapter_count" + TYPE_INTEGER + SEPARATOR +
            "comment_num" + TYPE_INTEGER + SEPARATOR +
            "total_size" + TYPE_INTEGER + SEPARATOR +
            "download_url" + TYPE_TEXT + SEPARATOR +
            "md5" + TYPE_TEXT + SEPARATOR +
            "status" + TYPE_INTEGER + SEPARATOR +
            "chapter_reading" + TYPE_INTEGER + SEPARATOR +
            "time" + TYPE_INTEGER +
            " )";

    /**
     * Older form created by upgrade step 8, before comment_num existed.
     */
    private static final String SQL_CREATE_NOVEL = "CREATE TABLE novel (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "bid" + TYPE_TEXT + SEPARATOR +
            "title" + TYPE_TEXT + SEPARATOR +
            "author" + TYPE_TEXT + SEPARATOR +
            "category" + TYPE_TEXT + SEPARATOR +
            "cover_url" + TYPE_TEXT + SEPARATOR +
            "introduction" + TYPE_TEXT + SEPARATOR +
            "total_words" + TYPE_INTEGER + SEPARATOR +
            "chapter_count" + TYPE_INTEGER + SEPARATOR +
            "total_size" + TYPE_INTEGER + SEPARATOR +
            "download_url" + TYPE_TEXT + SEPARATOR +
            "md5" + TYPE_TEXT + SEPARATOR +
            "status" + TYPE_INTEGER + SEPARATOR +
            "chapter_reading" + TYPE_INTEGER + SEPARATOR +
            "time" + TYPE_INTEGER +
            " )";

    /**
     * The doubled space inside the primary key clause is accepted by SQLite and has no effect on
     * the table.
     */
    private static final String SQL_CREATE_OFFLINE_READING = "CREATE TABLE offline_reading (" +
            "_id INTEGER PRIMARY KEY  AUTOINCREMENT" + SEPARATOR +
            "news_id" + TYPE_TEXT + SEPARATOR +
            "content_title" + TYPE_TEXT + SEPARATOR +
            "image_url" + TYPE_TEXT + SEPARATOR +
            "news_content" + TYPE_TEXT + SEPARATOR +
            "deeplink" + TYPE_TEXT + SEPARATOR +
            "showType" + TYPE_INTEGER + SEPARATOR +
            "has_been_read" + TYPE_INTEGER +
            " )";

    private static final String SQL_CREATE_TASK = "CREATE TABLE task (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "taskId" + TYPE_INTEGER + SEPARATOR +
            "desc" + TYPE_TEXT + SEPARATOR +
            "name" + TYPE_TEXT + SEPARATOR +
            "banner" + TYPE_TEXT + SEPARATOR +
            "type" + TYPE_INTEGER + SEPARATOR +
            "time" + TYPE_INTEGER + SEPARATOR +
            "startTime" + TYPE_INTEGER + SEPARATOR +
            "endTime" + TYPE_INTEGER + SEPARATOR +
            "actionListStr" + TYPE_TEXT + SEPARATOR +
            "taskGoldNumber" + TYPE_INTEGER +
            " )";

    private static final String SQL_CREATE_ACTIONS = "CREATE TABLE actions (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT" + SEPARATOR +
            "actionId" + TYPE_INTEGER + SEPARATOR +
            "actionName" + TYPE_TEXT + SEPARATOR +
            "times" + TYPE_TEXT + SEPARATOR +
            "count" + TYPE_INTEGER +
            " )";

    /**
     * Removes every row but keeps the table and its columns; used by upgrade step 13.
     */
    private static final String SQL_CLEAR_EAGLE_USER_INFO = "DELETE FROM eagle_user_info";
    /**
     * Used by upgrade step 11; IF EXISTS keeps the step from failing when the table is already
     * gone.
     */
    private static final String SQL_DROP_EAGLE = "DROP TABLE IF EXISTS eagle";

    /**
     * Each ALTER TABLE ... ADD COLUMN appends the column at the end of the table, and existing
     * rows read NULL in it.
     */
    private static final String SQL_ADD_EAGLE_AUTHOR_ID = "ALTER TABLE eagle ADD COLUMN author_id TEXT";

    private static final String SQL_ADD_EAGLE_PAGE_CATE = "ALTER TABLE eagle ADD COLUMN page_cate TEXT";

    private static final String SQL_ADD_EAGLE_SOURCE = "ALTER TABLE eagle ADD COLUMN source TEXT";

    private static final String SQL_ADD_EAGLE_USER_INFO_TOKEN = "ALTER TABLE eagle_user_info ADD COLUMN token TEXT";

    private static final String SQL_ADD_GENERAL_CONFIG_GOLD_COUNTRY = "ALTER TABLE general_config ADD COLUMN goldCountry TEXT";

    private static final String SQL_ADD_GENERAL_CONFIG_GOLD_TIPS_URL = "ALTER TABLE general_config ADD COLUMN goldTipsUrl TEXT";

    private static final String SQL_ADD_NOVEL_COMMENT_NUM = "ALTER TABLE novel ADD COLUMN comment_num INTEGER";

    /**
     * Private so getInstance is the only way to obtain a helper; the name and version fixed here
     * decide which callback runs when the file is opened.
     */
    private EagleDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the full current schema for onCreate and after a downgrade. No eagle table is
     * created, which matches the state left by upgrade step 11. The tables have no foreign keys
     * between them, so the order of these statements does not matter.
     */
    private void createTables(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_EAGLE_USER_INFO_WITH_TOKEN);
        db.execSQL(SQL_CREATE_COMMENT_LIKE_INFO);
        db.execSQL(SQL_CREATE_DETAIL_PREFER_INFO);
        db.execSQL(SQL_CREATE_VIDEO_PLAY_INFO);
        db.execSQL(SQL_CREATE_GENERAL_CONFIG_WITH_GOLD);
        db.execSQL(SQL_CREATE_NEWS_AD_CONFIG);
        db.execSQL(SQL_CREATE_CSS_AND_JS_CONFIG);
        db.execSQL(SQL_CREATE_AUTHOR_FOLLOW_INFO);
        db.execSQL(SQL_CREATE_LOCAL_AUTHOR_FOLLOW_INFO);
        db.execSQL(SQL_CREATE_NEWS_COLLECT_INFO);
        db.execSQL(SQL_CREATE_FOOTBALL_MATCH_INFO);
        db.execSQL(SQL_CREATE_OFFLINE_READING);
        db.execSQL(SQL_CREATE_NOVEL_WITH_COMMENT_NUM);
        db.execSQL(SQL_CREATE_TASK);
        db.execSQL(SQL_CREATE_ACTIONS);
        db.execSQL(SQL_CREATE_REPLY_LIKE_INFO);
    }

    /** 将所有数据表删除 */
    private void dropAllTables(SQLiteDatabase db) {
        // sqlite_sequence is left out because SQLite maintains it for AUTOINCREMENT and refuses to
        // drop it; it loses its rows once the tables it tracks are dropped.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'", null);
        if (cursor != null) {
            //遍历所得到的所有表名
            while (cursor.moveToNext()) {
                // Column 0 is the name selected by the query; it goes into the statement unquoted.
                db.execSQL(StringBuilderHelper.startBuilder(DROP_TABLE_PREFIX).append(cursor.getString(0)).toString());
            }
        }
        // Closed after the loop so the cursor is released once every drop has run.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Double-checked locking: the first check avoids the lock once the instance exists, and the
     * second, inside the lock, stops two threads that both saw null from each building a helper.
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static EagleDatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EagleDatabaseHelper.class) {
                if (sInstance == null) {
                    sInstance = new EagleDatabaseHelper(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Called by SQLiteOpenHelper when the file has no schema version yet, inside a
        // transaction, so a failing statement leaves no partly built schema.
        createTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's own downgrade throws, so this override drops everything and rebuilds
        // the current schema instead; all stored data is lost.
        dropAllTables(db);
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs every step after the stored version up to the new one, in order. For example, old
        // 10 and new 13 run steps 11, 12 and 13: drop eagle, add novel.comment_num, then clear
        // eagle_user_info. SQLiteOpenHelper wraps the whole call in one transaction, so a failing
        // step rolls back all earlier steps and the stored version stays unchanged.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            switch (i) {
                // Uses the token-less user info form because step 5 adds token; creating the full
                // form here would make step 5 fail on a duplicate column.
                case 2:
                    db.execSQL(SQL_CREATE_EAGLE_USER_INFO);
                    db.execSQL(SQL_CREATE_COMMENT_LIKE_INFO);
                    db.execSQL(SQL_CREATE_DETAIL_PREFER_INFO);
                    break;
                case 3:
                    db.execSQL(SQL_CREATE_VIDEO_PLAY_INFO);
                    break;
                case 4:
                    // Alters the eagle table, which this helper never creates; steps 4 and 6
                    // depend on a file that already has that table from version 1.
                    db.execSQL(SQL_ADD_EAGLE_SOURCE);
                    break;
                case 5:
                    db.execSQL(SQL_ADD_EAGLE_USER_INFO_TOKEN);
                    break;
                case 6:
                    // Older general_config form; its gold columns come in step 9, so this must
                    // stay the form without them.
                    db.execSQL(SQL_CREATE_GENERAL_CONFIG);
                    db.execSQL(SQL_CREATE_NEWS_AD_CONFIG);
                    db.execSQL(SQL_CREATE_CSS_AND_JS_CONFIG);
                    db.execSQL(SQL_CREATE_AUTHOR_FOLLOW_INFO);
                    db.execSQL(SQL_CREATE_LOCAL_AUTHOR_FOLLOW_INFO);
                    // Adds author_id and page_cate to eagle, which step 11 later drops together
                    // with the whole table.
                    db.execSQL(SQL_ADD_EAGLE_AUTHOR_ID);
                    db.execSQL(SQL_ADD_EAGLE_PAGE_CATE);
                    break;
                case 7:
                    db.execSQL(SQL_CREATE_NEWS_COLLECT_INFO);
                    db.execSQL(SQL_CREATE_FOOTBALL_MATCH_INFO);
                    break;
                case 8:
                    db.execSQL(SQL_CREATE_OFFLINE_READING);
                    // Older novel form without comment_num, which step 12 adds.
                    db.execSQL(SQL_CREATE_NOVEL);
                    break;
                case 9:
                    db.execSQL(SQL_CREATE_TASK);
                    db.execSQL(SQL_CREATE_ACTIONS);
                    // Runs after step 6 created general_config, so the table always exists by the
                    // time these columns are added.
                    db.execSQL(SQL_ADD_GENERAL_CONFIG_GOLD_COUNTRY);
                    db.execSQL(SQL_ADD_GENERAL_CONFIG_GOLD_TIPS_URL);
                    break;
                case 10:
                    db.execSQL(SQL_CREATE_REPLY_LIKE_INFO);
                    break;
                case 11:
                    // Removes the eagle table and its rows; createTables has no eagle table
                    // either, so both paths agree from version 11 on.
                    db.execSQL(SQL_DROP_EAGLE);
                    break;
                case 12:
                    db.execSQL(SQL_ADD_NOVEL_COMMENT_NUM);
                    break;
                case 13:
                    // Empties eagle_user_info without changing its columns, so stored user rows
                    // are gone after upgrading to 13.
                    db.execSQL(SQL_CLEAR_EAGLE_USER_INFO);
                    break;
                // With newVersion at 13, i runs from at least 2 to at most 13, so this branch is
                // not reached; a higher version without its own case would pass through here and
                // change nothing.
                default:
                    break;
            }
        }
    }
}
