/*
 * Holds static helpers that turn author and news data into feed items and show follow state on
 * views. toItemList wraps authors as AuthorFeedItem with a given type. getItemType maps a news
 * item's newsType to a numeric item type, and for newsType 1 it asks resolveItemType for a type
 * chosen from the image fields. updateFollowButton and updateSelectedState read a FollowModel's
 * status and isFollowed flag to set the button or selected state.
 */
package app.follow;

import android.text.TextUtils;
import android.view.View;

import com.torsalio.video.modules.follow.view.FollowButton;

import app.follow.author.model.AuthorFeedItem;
import app.follow.author.model.AuthorInfo;
import app.follow.author.model.NewsItem;
import follow.model.FollowModel;
import app.util2.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowUtils {

    /**
     * Always returns a new list, which is empty for a null or empty input. Null entries are
     * skipped, so the result can be shorter than the input.
     */
    public static List<AuthorFeedItem> toItemList(List<AuthorInfo> authorInfoList, int itemType) {
        List<AuthorFeedItem> items = new ArrayList<AuthorFeedItem>();
        if (ValidationUtil.isCollectionNotEmpty(authorInfoList)) {
            for (AuthorInfo info : authorInfoList) {
                if (info != null) {
                    AuthorFeedItem item = new AuthorFeedItem();
                    item.author = info;
                    item.itemType = itemType;
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Picks the type from the image data. Three or more comma-separated URLs give 10301. Fewer
     * URLs fall back to imgShowType, where 1 gives 10101 and 2 gives 10201. Anything else,
     * including no image string, gives 10001.
     */
    private static int resolveItemType(NewsItem newsItem) {
        if (newsItem == null) {
            return 10001;
        } else {
            int type = 10001;
            if (!TextUtils.isEmpty(newsItem.urlToImage)) {
                String[] urls = newsItem.urlToImage.split(",");
                // For example, "a,b,c" splits into three parts and gives 10301, while "a" with
                // imgShowType 2 gives 10201.
                if (urls.length >= 3) {
                    type = 10301;
                } else {
                    int imgShowType = newsItem.imgShowType;
                    switch (imgShowType) {
                        case 1:
                            type = 10101;
                            break;
                        case 2:
                            type = 10201;
                            break;
                    }
                }
            }

            return type;
        }
    }

    /**
     * newsType 1 goes through resolveItemType. Types 2 to 6, 8 and 9 map to fixed values.
     */
    public static int getItemType(NewsItem newsItem) {
      // Other news types keep the show type given by the item itself.
      int itemType = newsItem.showType;
      switch (newsItem.newsType) {
        case 1:
          itemType = resolveItemType(newsItem);
          break;
        case 2:
          itemType = 20101;
          break;
        case 3:
          itemType = 30001;
          break;
        case 4:
          itemType = 40101;
          break;
        case 5:
          itemType = 50301;
          break;
        case 6:
          itemType = 60001;
          break;
        case 8:
          itemType = 20001;
          break;
        case 9:
          itemType = 110001;
          break;
        default:
          break;
      }

      return itemType;
    }

    public static boolean hasItems(List<FollowModel> models) {
        return ValidationUtil.isCollectionNotEmpty(models);
    }

    /**
     * Status 0 and 2 show the followed or unfollowed look from isFollowed, 1 shows loading and 3
     * shows the icon. Other statuses leave the button unchanged. A null model resets the button to
     * unfollowed.
     */
    public static void updateFollowButton(FollowButton followButton, FollowModel followModel) {
        if (followButton == null) {
            return;
        }
        if (followModel == null) {
            followButton.setUnFollow();
            return;
        }
        switch (followModel.status) {
            case 0:
            case 2:
                if (followModel.isFollowed) {
                    followButton.setFollowed();
                } else {
                    followButton.setUnFollow();
                }
                break;
            case 1:
                followButton.showLoading();
                break;
            case 3:
                followButton.showIcon();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike updateFollowButton, a null model leaves the view unchanged. The selected flag only
     * follows isFollowed for status 0 or 2.
     */
    public static void updateSelectedState(View view, FollowModel followModel) {
        if (view == null) {
            return;
        }
        if (followModel == null) {
            return;
        }
        switch (followModel.status) {
            case 0:
            case 2:
                if (followModel.isFollowed) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
                break;
            default:
                break;
        }
    }
}
