/*
 * Binds view type 2 items to the self-served video ad layout and controls that ad's playback.
 * convert builds a SelfAdViewHolder over the layout's views and hands it to AdManager with the
 * item's ad. Comment and like callbacks pause the AdVideoView, while share and item clicks start
 * it, and PagerVideoAdapter releases the player when the holder is recycled.
 */
package app.video.pager.feed;

import ad.data.bean.SelfAdBean;
import ad.display.platform.self.view.AdVideoView;

import app.ad.self.view.SelfAdViewHolder;
import app.ad.AdManager;

import app.feed.callback.NewsFeedActionListener;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PagerVideoSelfAdVideoProvider extends BaseItemProvider<NewsFeedBean, BaseViewHolder>
    implements NewsFeedActionListener {
  @Override
  public void onCommentClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    pauseSelfVideo(helper, item);
  }

  @Override
  public void onLikeClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    pauseSelfVideo(helper, item);
  }

  @Override
  public void onShareClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    playSelfVideo(helper, item);
  }

  @Override
  public void onItemClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {
    playSelfVideo(helper, item);
  }

  /**
   * A new holder wrapper is built on each bind; pos is unused, and bean.mIADBean must be non-null.
   */
  @Override
  public void convert(BaseViewHolder helper, NewsFeedBean bean, int pos) {
    SelfAdViewHolder viewHolder =
        new SelfAdViewHolder.SelfAdViewBuilder(helper.itemView)
            .setImage1Id(R.id.ad_media)
            .setCopyId(R.id.ad_headline)
            .setJumpNameId(R.id.ad_call_to_action)
            .setHeadProfileId(R.id.ad_icon)
            .setNicknameId(R.id.ad_advertiser)
            .setVideoId(R.id.video_view)
            .build();
    AdManager.getInstance().reportEvent(bean.mIADBean, viewHolder, bean.mIADBean.getAdChannel());
  }

  @Override
  public int viewType() {
    // Must match the item type of self video ads, because PagerVideoAdapter.onViewRecycled uses 2
    // to decide when to release the AdVideoView.
    return 2;
  }

  @Override
  public int layout() {
    return R.layout.item_pager_self_ads_video;
  }

  /**
   * Does nothing unless the ad is a SelfAdBean of style 8 or 9, and only then is video_view looked
   * up and paused. For example, a style 8 ad pauses, while an ad of any other style is skipped.
   */
  public void pauseSelfVideo(BaseViewHolder helper, NewsFeedBean item) {
    if (!(item.mIADBean.getAdBean() instanceof SelfAdBean)) {
      return;
    }
    SelfAdBean adBean = (SelfAdBean) item.mIADBean.getAdBean();
    // Styles 8 and 9 are video ads.
    switch (adBean.style) {
      case 8:
      case 9:
        {
          AdVideoView videoView = (AdVideoView) helper.getView(R.id.video_view);
          videoView.pausePlayback();
        }
        break;
    }
  }

  /**
   * Mirrors pauseSelfVideo but starts playback for styles 8 and 9.
   */
  public void playSelfVideo(BaseViewHolder helper, NewsFeedBean item) {
    if (!(item.mIADBean.getAdBean() instanceof SelfAdBean)) {
      return;
    }
    SelfAdBean adBean = (SelfAdBean) item.mIADBean.getAdBean();
    switch (adBean.style) {
      case 8:
      case 9:
        {
          AdVideoView videoView = (AdVideoView) helper.getView(R.id.video_view);
          videoView.startPlayback();
        }
        break;
    }
  }
}
