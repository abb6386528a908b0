/*
 * Keeps each user's follow state per author, country and language in the follow_model table, and
 * keeps module flags in its own SharedPreferences file. replaceAll swaps a user's whole row set
 * inside one transaction. The find and load queries return the same rows as LiveData, RxJava or
 * plain values. getSyncFlag copies a value from an older preferences file on its first call and
 * reads only this module's file after that, while the country-language markers record which pairs
 * have already been loaded.
 */
package app.follow.dao;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.prefs.PrefsUtil;
import app.util2.ValidationUtil;
import follow.model.FollowModel;

import androidx.room.Delete;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class FollowDao {

    /**
     * Every flag below, and every per-pair marker, is stored in this preferences file.
     */
    public static final String PREFS_NAME = "follow_module_sp";
    public static final String KEY_EVER_INIT = "follow_ever_init";
    /**
     * The full key joins the country code and language with no separator, so "us" and "en" give
     * this prefix followed by "usen".
     */
    public static final String KEY_COUNTRY_LANGUAGE_PREFIX = "follow_country_language_ever_init_";
    public static final String KEY_SYNC_FLAG = "follow_sync_flag";

    @Delete
    public abstract int delete(FollowModel item);

    @Delete
    public abstract int deleteAll(List<FollowModel> items);

    /**
     * 同步数据库数据
     *
     * @param uid 用户id
     */
    @Transaction
    public void replaceAll(String uid, List<FollowModel> data) {
        // The delete runs first so that rows for this uid that are missing from data are dropped;
        // a null or empty list leaves the uid with no rows at all.
        deleteByUid(uid);
        if (ValidationUtil.isCollectionNotEmpty(data)) {
            upsertAll(data);
        }
    }

    /**
     * REPLACE overwrites a row whose four-part primary key (uid, author, country, language)
     * already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsert(FollowModel item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsertAll(List<FollowModel> items);

    /**
     * Returns the number of rows removed, or 0 when the uid has none.
     */
    @Query("delete from follow_model WHERE uid = :uid")
    public abstract int deleteByUid(String uid);

    /**
     * All four primary-key columns are matched, so at most one row comes back; the LiveData
     * re-emits when the table changes.
     */
    @Query("SELECT * FROM follow_model WHERE uid = :uid AND author_id = :authorId AND country_code = :countryCode AND language = :language")
    public abstract LiveData<FollowModel> findLiveByKey(String uid, String authorId, String countryCode, String language);
    /**
     * Room's Single fails with EmptyResultSetException when no row matches, rather than emitting
     * null.
     */
    @Query("SELECT * FROM follow_model WHERE uid = :uid AND author_id = :authorId AND country_code = :countryCode AND language = :language")
    public abstract Single<FollowModel> findSingleByKey(String uid, String authorId, String countryCode, String language);
    /**
     * Blocking variant that returns null when no row matches.
     */
    @Query("SELECT * FROM follow_model WHERE uid = :uid AND author_id = :authorId AND country_code = :countryCode AND language = :language")
    public abstract FollowModel findByKey(String uid, String authorId, String countryCode, String language);

    /**
     * 查询符合条件且已关注的数据
     * @param uid 用户id
     * @param countryCode 国家码列表
     */
    @Query("SELECT * FROM follow_model WHERE uid = :uid AND country_code IN(:countryCode) AND language = :language AND is_followed = 1")
    public abstract LiveData<List<FollowModel>> findFollowedLive(String uid, List<String> countryCode, String language);
    @Query("SELECT * FROM follow_model WHERE uid = :uid AND country_code IN(:countryCode) AND language = :language AND is_followed = 1")
    public abstract Single<List<FollowModel>> loadFollowedSingle(String uid, List<String> countryCode, String language);
    /**
     * Takes uid as a long, which Room binds against the same uid column.
     */
    @Query("SELECT * FROM follow_model WHERE uid = :uid AND country_code IN(:countryCode) AND language = :language AND is_followed = 1")
    public abstract Observable<List<FollowModel>> observeFollowed(long uid, List<String> countryCode, String language);
    @Query("SELECT * FROM follow_model WHERE uid = :uid AND country_code IN(:countryCode) AND language = :language AND is_followed = 1")
    public abstract List<FollowModel> findFollowed(String uid, List<String> countryCode, String language);



    /**
     * False until getSyncFlag has run once and copied the older value.
     */
    private boolean isEverInitialized() {
        return PrefsUtil.getBoolean2(PREFS_NAME, KEY_EVER_INIT, false);
    }

    private void markInitialized() {
        PrefsUtil.putBoolean(PREFS_NAME, KEY_EVER_INIT, true);
    }

    /**
     * Example: on the first call, if the older file holds 2 under follow_sync_type, 2 is returned
     * and saved here; after setSyncFlag(3), later calls return 3.
     */
    public int getSyncFlag() {
        final int defaultValue = 1;
        int syncFlag;
        if (!isEverInitialized()) {
            syncFlag = PrefsUtil.getInt2("eagle_SharedPreferences_file", "follow_sync_type", defaultValue);
            PrefsUtil.putInt(PREFS_NAME, KEY_SYNC_FLAG, syncFlag);
            markInitialized();
        } else {
            syncFlag = PrefsUtil.getInt2(PREFS_NAME, KEY_SYNC_FLAG, defaultValue);
        }
        return syncFlag;
    }

    public boolean isCountryLanguageInitialized(String countryCode, String language) {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(language)) {
            return false;
        }
        return PrefsUtil.getBoolean2(PREFS_NAME, KEY_COUNTRY_LANGUAGE_PREFIX + countryCode + language, false);
    }

    public void markCountryLanguageInitialized(String countryCode, String language) {
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(language)) {
            return;
        }
        PrefsUtil.putBoolean(PREFS_NAME, KEY_COUNTRY_LANGUAGE_PREFIX + countryCode + language, true);
    }

    /**
     * Does not set the initialized flag, so if this runs before the first getSyncFlag call, that
     * call still copies the older value over what was written here.
     */
    public void setSyncFlag(int syncFlag) {
        PrefsUtil.putInt(PREFS_NAME, KEY_SYNC_FLAG, syncFlag);
    }
}
