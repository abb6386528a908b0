package app.video.pager.feed;

import app.ad.self.view.SelfAdViewHolder;
import app.ad.AdManager;

import app.feed.callback.NewsFeedActionListener;

import c.b.j0;

import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import f.g.a.c.a.f_2;
import f.g.a.c.a.n.a_2;

/**
 * Renders self-served image ads as view type 3.
 */
public class PagerVideoSelfAdImageProvider extends a_2<NewsFeedBean, f_2>
    implements NewsFeedActionListener {
  /**
   * Image ads have no video, so all payload actions are no-ops.
   */
  @Override
  public void onCommentClick(@j0 f_2 helper, NewsFeedBean item) {}

  @Override
  public void onLikeClick(@j0 f_2 helper, NewsFeedBean item) {}

  @Override
  public void onShareClick(@j0 f_2 helper, NewsFeedBean item) {}

  @Override
  public void onItemClick(@j0 f_2 helper, NewsFeedBean item) {}

  @Override
  public void e(f_2 helper, NewsFeedBean bean, int pos) {
    // Uses the same view ids as the video provider, including video_view.
    SelfAdViewHolder viewHolder =
        new SelfAdViewHolder.SelfAdViewBuilder(helper.itemView)
            .adViewId(R.id.ad_view)
            .mediaViewId(R.id.ad_media)
            .headlineViewId(R.id.ad_headline)
            .bodyViewId(R.id.ad_body)
            .callToActionViewId(R.id.ad_call_to_action)
            .iconViewId(R.id.ad_icon)
            .advertiserViewId(R.id.ad_advertiser)
            .videoViewId(R.id.video_view)
            .build();
    AdManager.getInstance().render(bean.mIADBean, viewHolder, bean.mIADBean.getPlatform());
  }

  @Override
  public int i() {
    // Must match view type 3 in the adapter, which releases nothing on recycle.
    return 3;
  }

  @Override
  public int f() {
    return R.layout.item_pager_self_ads_image;
  }
}
