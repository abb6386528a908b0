/*
 * Drives the video pager's RecyclerView with one item provider per view type: 0 for
 * PagerVideoFeedItem, 1 for AdMob ads, 2 for self-served video ads and 3 for self-served image
 * ads. Partial updates arrive as payload objects in convertPayloads, which calls the matching
 * provider's action method and, for type 0, rebinds only the changed widget. onViewRecycled stops
 * or releases players as holders are recycled.
 */
package app.video.pager.feed;

import ad.display.platform.self.view.AdVideoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.log.AppLogger;
import video.event.CommentCountChangeEvent;
import video.event.CommentSuccessEvent;
import video.event.DownloadSuccessEvent;
import video.event.FollowStatusChangeEvent;
import video.event.IntEvent;
import app.feed.callback.FavoriteResultCallback;
import app.feed.callback.FollowResultCallback;
import app.feed.callback.LikeResultCallback;
import app.feed.callback.NewsFeedActionListener;
import app.feed.callback.ReportResultCallback;
import app.feed.callback.ShareResultCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.app.video.player.MeowPlayerView;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

/**
 * 播放页 Feed 流适配器
 */
public class PagerVideoAdapter extends MultipleItemRvAdapter<NewsFeedBean, BaseViewHolder> {

  public PagerVideoAdapter() {
    this(null);
  }

  /**
   * Both constructors end here, and finishInitialize runs after the base adapter has received the
   * list, which may be null.
   */
  public PagerVideoAdapter(@Nullable List<NewsFeedBean> data) {
    super(data);
    finishInitialize();
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void registerItemProvider() {
    // Each provider reports its own viewType, and that number must match what getViewType returns
    // for its items.
    mProviderDelegate.registerProvider(new PagerVideoFeedItem());
    mProviderDelegate.registerProvider(new PagerVideoAdMobProvider());
    mProviderDelegate.registerProvider(new PagerVideoSelfAdVideoProvider());
    mProviderDelegate.registerProvider(new PagerVideoSelfAdImageProvider());
  }

  @Override
  public void convertPayloads(@NonNull BaseViewHolder helper, NewsFeedBean item, @NonNull List<Object> payloads) {
    // Only the first payload is read, so the list must be non-empty, and any later payloads in the
    // same batch are ignored.
    Object p = payloads.get(0);
    // Debug message; the result is not used.
    new StringBuilder()
        .append("PagerVideoAdapter.convertPayloads() pos -> ")
        .append(helper.getAdapterPosition())
        .append("\nitem type -> ")
        .append(item.getItemType())
        .append("\n event ->  ")
        .append(p)
        .toString();
    // The provider is looked up by the holder's view type and is assumed to implement
    // NewsFeedActionListener. ReportResultCallback goes to onShareClick, ShareResultCallback to
    // onCommentClick, FavoriteResultCallback to onItemClick and LikeResultCallback to onLikeClick.
    // The two ad video providers play on the first and third and pause on the other two.
    NewsFeedActionListener l = (NewsFeedActionListener) mProviderDelegate.getItemProviders().get(helper.getItemViewType());
    if (p instanceof ReportResultCallback) {
      l.onShareClick(helper, item);
    } else if (p instanceof ShareResultCallback) {
      l.onCommentClick(helper, item);
    } else if (p instanceof FavoriteResultCallback) {
      l.onItemClick(helper, item);
    } else if (p instanceof LikeResultCallback) {
      l.onLikeClick(helper, item);
    }
    // For type 0 the code also rebinds single widgets: follow events refresh the follow button,
    // comment events refresh the count, and a download success refreshes the download state.
    switch (helper.getItemViewType()) {
      case 0:
        {
          PagerVideoFeedItem provider = (PagerVideoFeedItem) l;
          if (p instanceof FollowResultCallback) {
            provider.bindFollowButton(helper, item);
          } else if (p instanceof FollowStatusChangeEvent) {
            provider.bindFollowButton(helper, item);
          } else if (p instanceof CommentCountChangeEvent) {
            provider.bindCommentCount(helper, item);
          } else if (p instanceof CommentSuccessEvent) {
            provider.bindCommentCount(helper, item);
          } else if (p instanceof IntEvent) {
            ConstraintLayout infoLayout = (ConstraintLayout) helper.getView(R.id.cl_info);
            // A seekStatus of 1 hides cl_info and 2 shows it; any other value leaves its
            // visibility unchanged.
            if (item.seekStatus == 1) {
              infoLayout.setVisibility(View.GONE);
            } else if (item.seekStatus == 2) {
              infoLayout.setVisibility(View.VISIBLE);
            }
          } else if (p instanceof DownloadSuccessEvent) {
            provider.bindDownloadState(helper, item);
          }
        }
        break;
      case 1:
        {
          PagerVideoAdMobProvider provider = (PagerVideoAdMobProvider) l;
        }
        break;
    }
  }

  @Override
  public int getViewType(NewsFeedBean newsFeedBean) {
    // The item's own type selects the provider and layout, so it must be one of the types
    // registered above.
    return newsFeedBean.getItemType();
  }

  /**
   * pos must be below getData().size(); only an empty list is checked. A null holder is skipped.
   */
  public void refreshItemAt(int pos) {
    if (getRecyclerView() == null) {
      return;
    }
    BaseViewHolder vh = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(pos);
    if (getData() == null || getData().size() == 0) {
      return;
    }
    NewsFeedBean item = getData().get(pos);
    // Only items that are currently laid out have a holder. For them the provider's onLikeClick
    // runs, which pauses the video for both ad video providers.
    if (vh != null) {
      ((NewsFeedActionListener) mProviderDelegate.getItemProviders().get(vh.getItemViewType())).onLikeClick(vh, item);
    }
  }

  @Override
  public void onViewRecycled(@NonNull BaseViewHolder holder) {
    holder.getAdapterPosition();
    holder.getItemViewType();
    // Type 0 stops its MeowPlayerView and type 2 releases its AdVideoView; types 1 and 3 do
    // nothing here.
    switch (holder.getItemViewType()) {
      case 0:
        {
          MeowPlayerView playerView = (MeowPlayerView) holder.getView(R.id.meow_player_view);
          playerView.stopPlayer();
        }
        break;
      case 1:
        {

        }
        break;
      case 2:
        {
          AdVideoView videoView = (AdVideoView) holder.getView(R.id.video_view);
          videoView.releasePlayer();
        }
        break;
      case 3:
        {

        }
        break;
    }
  }

  @Override
  public View getItemView(int layoutResId, ViewGroup parent) {
    // The feed view is inserted at index 0 of track_container, and that container, not the
    // inflated track root, becomes the holder's item view. Other layouts are returned as they are.
    View view = super.getItemView(layoutResId, parent);
    // When logging is enabled, video items are placed inside a track container.
    if (AppLogger.isEnabled() && layoutResId == R.layout.item_pager_video) {
      View holderStackView =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.track, parent, false);
      ViewGroup trackContainer = holderStackView.findViewById(R.id.track_container);
      trackContainer.addView(view, 0);
      return trackContainer;
    }
    return view;
  }
}
