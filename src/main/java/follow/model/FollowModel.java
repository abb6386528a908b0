/*
 * Room entity for one row of follow state, keyed by user, author, country and language. The same
 * object also serves as a list item and converts itself to a BaseAuthorInfo for author views.
 */
package follow.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.velvirio.kernel.model.BaseAuthorInfo;

import ui.recycler.MultiTypeAdapter;

/**
 * The four-column key lets one author have separate rows per user and per country-language pair.
 */
@Entity(
        tableName = "follow_model",
        primaryKeys = {"uid", "author_id", "country_code", "language"}
)
public class FollowModel implements MultiTypeAdapter.Item, BaseAuthorInfo.AuthorInfoProvider {

    @NonNull
    @ColumnInfo(name = "uid")
    public String uid;

    @NonNull
    @ColumnInfo(name = "author_id")
    public String authorId;

    @ColumnInfo(name = "author_image")
    public String authorImage;

    @NonNull
    @ColumnInfo(name = "country_code")
    public String countryCode;

    @NonNull
    @ColumnInfo(name = "language")
    public String language;

    // Room stores the boolean as 0 or 1, which the DAO's is_followed = 1 filters rely on.
    @ColumnInfo(name = "is_followed")
    public boolean isFollowed;

    // Values for the status column below; new rows start as STATUS_IDLE.
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_ERROR = 3;
    @NonNull
    @ColumnInfo(name = "status")
    public int status = STATUS_IDLE;


    // A new BaseAuthorInfo is built on each call; uid and status are not copied, and isFollowed
    // becomes 1 or 0.
    @NonNull
    @Override
    public BaseAuthorInfo getAuthorInfo() {
        BaseAuthorInfo info = new BaseAuthorInfo();
        info.authorId = authorId;
        info.headPortrait = authorImage;
        info.isFollowed = isFollowed ? 1 : 0;
        info.countryCode = countryCode;
        info.language = language;
        return info;
    }

    // Every item reports view type 0.
    @Override
    public int getItemType() {
        return 0;
    }
}
