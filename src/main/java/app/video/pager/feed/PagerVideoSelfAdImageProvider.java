/*
 * Binds view type 3 items to the self-served image ad layout. convert maps the layout's views into
 * a SelfAdViewHolder and passes it, with the item's ad and channel, to AdManager. The four action
 * callbacks are empty, so payload dispatch from PagerVideoAdapter leaves these items unchanged.
 */
package app.video.pager.feed;

import app.ad.self.view.SelfAdViewHolder;
import app.ad.AdManager;

import app.feed.callback.NewsFeedActionListener;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PagerVideoSelfAdImageProvider extends BaseItemProvider<NewsFeedBean, BaseViewHolder>
    implements NewsFeedActionListener {
  @Override
  public void onCommentClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {}

  @Override
  public void onLikeClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {}

  @Override
  public void onShareClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {}

  @Override
  public void onItemClick(@NonNull BaseViewHolder helper, NewsFeedBean item) {}

  @Override
  public void convert(BaseViewHolder helper, NewsFeedBean bean, int pos) {
    // Uses the same view-id mapping as the self video ad provider, including video_view; pos is
    // unused.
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
    // PagerVideoAdapter.onViewRecycled does no cleanup for type 3.
    return 3;
  }

  @Override
  public int layout() {
    return R.layout.item_pager_self_ads_image;
  }
}
