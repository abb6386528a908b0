package notice.feed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import app.core.context.AppHolder;
import app.util.DateUtils;
import com.torsalio.video.R;
import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;
import app.meow.image.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NoticeFeedAdapter extends BaseQuickAdapter<NoticeFeedBean, BaseViewHolder> {
  @Retention(RetentionPolicy.SOURCE)
  public @interface NoticeViewType {
    int TYPE_LIKE = 10001;
    int TYPE_COMMENT = 10002;
    int TYPE_SYSTEM = 10003;
    int TYPE_TOP_LIKE = 10004;
    int TYPE_TOP_SYSTEM = 10005;
  }

  /**
   * Constructor for NoticeFeedAdapter.
   * Initializes the adapter with a list of notice feed beans and sets up different item
   * types.
   *
   * @param data The list of notice feed beans to be displayed.
   */
  public NoticeFeedAdapter(@Nullable List<NoticeFeedBean> data) {
    super(data);

    // Set the multi-type delegate to differentiate item types based on notice type.
    setMultiTypeDelegate(new MultiTypeDelegate<NoticeFeedBean>() {
      @Override
      public int getItemType(NoticeFeedBean item) {
        final int noticeType = item.noticeType;
        switch (noticeType) {
          case 1:
          case 3: {
            // 1 like or 3 follow notice
            return NoticeViewType.TYPE_LIKE;
          }
          case 2: {
            // 2 comment/reply notice
            return NoticeViewType.TYPE_COMMENT;
          }
          case 4: {
            // 4 system notice
            return NoticeViewType.TYPE_SYSTEM;
          }
          case 5: {
            // 5 top like notice
            return NoticeViewType.TYPE_TOP_LIKE;
          }
          case 6: {
            // 6 top system notice
            return NoticeViewType.TYPE_TOP_SYSTEM;
          }
        }
        return NoticeViewType.TYPE_COMMENT;
      }
    });

    // Register different layouts for each item type
    getMultiTypeDelegate()
        .registerItemType(NoticeViewType.TYPE_LIKE, R.layout.notice_item_like)
        .registerItemType(NoticeViewType.TYPE_COMMENT, R.layout.notice_item_comment)
        .registerItemType(NoticeViewType.TYPE_SYSTEM, R.layout.notice_item_system)
        .registerItemType(NoticeViewType.TYPE_TOP_LIKE, R.layout.notice_item_top_like)
        .registerItemType(NoticeViewType.TYPE_TOP_SYSTEM, R.layout.notice_item_top_system);
  }

  private String getUnreadText(NoticeFeedBean item) {
    String unreadText = "";
    if (null != item && item.unNoticeNumber != 0) {
      final int unReadCount = item.unNoticeNumber;
      if (unReadCount > 99) {
        unreadText = "99+";
      } else {
        unreadText = String.valueOf(unReadCount);
      }
    }
    return unreadText;
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, NoticeFeedBean item) {
    // Determine notice type and set appropriate UI components
    // 1 like or 3 follow notice; 2 comment/reply notice; 4 system notice; 5 top_like; 6 top_system
    if (!item.isTopNotice()) {
      // Adjust text color based on notice status
      if (item.status != 2) {
        helper.setTextColor(R.id.tv_user_name, Color.parseColor("#FF222222"));
        helper.setTextColor(R.id.tv_content, Color.parseColor("#FF222222"));
      } else {
        helper.setTextColor(R.id.tv_user_name, Color.parseColor("#80222222"));
        helper.setTextColor(R.id.tv_content, Color.parseColor("#80222222"));
      }

      // Format and display the notice time
      helper.setText(R.id.tv_comment_time,
              DateUtils.format(item.noticeTime, "HH:mm MMM dd"));
    }

    if (helper.getItemViewType() == NoticeViewType.TYPE_LIKE
        || helper.getItemViewType() == NoticeViewType.TYPE_COMMENT) {
      // Register child view listeners for user icon and name
      helper.addOnClickListener(R.id.iv_user_img)
          .addOnClickListener(R.id.tv_user_name);

      // Load user icon
      ImageView iv_user_img = helper.getView(R.id.iv_user_img);

      if (item.sendUserAnonymous == 1 || TextUtils.isEmpty(item.sendUserId)
          || TextUtils.equals(item.sendUserId, "0")) {
        // Anonymous user or default ID
        String defaultNickName =
            AppHolder.getAppContext().getString(R.string.default_nickname);

        helper.setText(R.id.tv_user_name, defaultNickName);
        ImageLoader.loadResource(AppHolder.getAppContext(), R.drawable.user_icon_default,
            iv_user_img);
      } else {
        if (TextUtils.isEmpty(item.sendUserName)) {
          String defaultNickName =
              AppHolder.getAppContext().getString(R.string.default_nickname);
          helper.setText(R.id.tv_user_name, defaultNickName);
        } else {
          helper.setText(R.id.tv_user_name, item.sendUserName);
        }

        // Load user avatar image from URL, excluding default avatar
        final String headImgUrl =
            (TextUtils.isEmpty(item.sendUserHeadImg) || item.sendUserHeadImg.contains("default_avatar"))
            ? "" : item.sendUserHeadImg;
        ImageLoader.loadUserIconFromUrl(AppHolder.getAppContext(), headImgUrl, iv_user_img);
      }

      if (item.noticeType == 3 || item.isTopNotice()) { // Follow Or Top Notice
        helper.setGone(R.id.fl_news, false);
      } else {
        helper.setGone(R.id.fl_news, true);
        ImageView iv_news_img = helper.getView(R.id.iv_news_img);
        TextView tv_news_title = helper.getView(R.id.iv_news_title);
        // Check if news ID exists
        if (TextUtils.isEmpty(item.baseNewsInfo.newsId)) {
          tv_news_title.setVisibility(View.VISIBLE);
          iv_news_img.setVisibility(View.GONE);
          helper.setGone(R.id.iv_video_play, false);
          helper.setGone(R.id.notice_like_audio_img, false);
          tv_news_title.setText(AppHolder.getAppContext().getString(R.string.news_deleted_default_reminder));
        } else if (item.baseNewsInfo.getImage(0) != null) {
          // Check if news image list exists
          iv_news_img.setVisibility(View.VISIBLE);
          tv_news_title.setVisibility(View.GONE);
          // Load news image using ImageLoader
          ImageLoader.loadDefault(AppHolder.getAppContext(),
              item.baseNewsInfo.getImage(0).thumbnail, iv_news_img);

          // Determine whether to show video play button based on news image type
          if (item.baseNewsInfo.getImage(0).isVideo()) {
            helper.setGone(R.id.iv_video_play, true);
          } else {
            helper.setGone(R.id.iv_video_play, false);
          }

          if (item.baseNewsInfo.getImage(0).isAUDIO()) {
            helper.setGone(R.id.notice_like_audio_img, true);
          } else {
            helper.setGone(R.id.notice_like_audio_img, false);
          }
        } else {
          tv_news_title.setVisibility(View.VISIBLE);
          iv_news_img.setVisibility(View.GONE);
          helper.setGone(R.id.iv_video_play, false);
          helper.setGone(R.id.notice_like_audio_img, false);
          tv_news_title.setText(item.baseNewsInfo.newsTitle);
        }
      }
    } else if (helper.getItemViewType() == NoticeViewType.TYPE_SYSTEM) {
      final ImageView iv_news_img = helper.getView(R.id.iv_news_img);
      // Set system notice image
      if (!TextUtils.isEmpty(item.bannerUrl)) {
        iv_news_img.setVisibility(View.VISIBLE);
        // Load system notice image using ImageLoader
        ImageLoader.loadDefault(AppHolder.getAppContext(), item.bannerUrl, iv_news_img);
      } else {
        iv_news_img.setVisibility(View.GONE);
      }
    } else if ((helper.getItemViewType() == NoticeViewType.TYPE_TOP_SYSTEM)
            || (helper.getItemViewType() == NoticeViewType.TYPE_TOP_LIKE)) {
      String number = getUnreadText(item);
      helper.setText(R.id.notice_number_tv, number);
      helper.setGone(R.id.notice_number_tv, !TextUtils.isEmpty(number));
    }

    // Set text content based on notice type
    final int noticeTypeValue = item.noticeType;
    switch (noticeTypeValue) {
      case 1://Like
        if (item.bizType == 1) { // Normal news
          helper.setText(R.id.tv_content, AppHolder.getAppContext().getString(R.string.notice_like_content));
        } else { //Comment like
          helper.setText(R.id.tv_content, AppHolder.getAppContext().getString(R.string.notice_like_comment));
        }
        helper.setGone(R.id.iv_like, true);
        break;
      case 2: // Comment/reply
        if (item.bizType == 1) { // Normal news
          helper.setText(R.id.tv_comment_type, AppHolder.getAppContext().getString(R.string.notice_comment_hint));
        } else { //Reply
          helper.setText(R.id.tv_comment_type, AppHolder.getAppContext().getString(R.string.notice_reply_hint));
        }
        helper.setText(R.id.tv_content, item.content);
        break;
      case 3://Follow
        helper.setGone(R.id.iv_like, false);
        helper.setText(R.id.tv_content, AppHolder.getAppContext().getString(R.string.notice_follow_content));
        break;
      case 4: // System
        helper.setText(R.id.tv_content, item.content);
        break;
      case 5:
      case 6:
      default:
        break;
    }
  }
}
