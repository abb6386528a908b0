/*
 * Binds downloaded videos to pages that each hold a DownloadPlayerView. convert does a full bind
 * by passing the item's player info to the view. convertPayloads reads the type of the first
 * payload as a playback command: prepare, pause, prepare-and-play or resume. stopPlayerAt pauses
 * the player at a position, but only if that page's holder is currently bound.
 */
package app.download.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.app.download.player.DownloadPlayerView;

import app.feed.callback.FavoriteResultCallback;
import app.feed.callback.LikeResultCallback;
import app.feed.callback.ReportResultCallback;
import app.feed.callback.ShareResultCallback;
import video.download.db.DownloadedVideoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PagerVideoAdapter extends BaseQuickAdapter<DownloadedVideoInfo, BaseViewHolder> {
    public PagerVideoAdapter(@Nullable List<DownloadedVideoInfo> list){
        super(R.layout.item_pager_video_download, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DownloadedVideoInfo item){
        ((DownloadPlayerView) holder.getView(R.id.player_view)).setVideoInfo(item.toPlayerVideoInfo());
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder holder, DownloadedVideoInfo item, @NonNull List<Object> payloads){
        super.convertPayloads(holder, item, payloads);
        // Only the first payload is read; any others in the same batch have no effect.
        Object obj = payloads.get(0);
        StringBuilder insert = new StringBuilder().append("PagerVideoAdapter.convertPayloads() pos -> ").append(holder.getAdapterPosition()).append("\n event ->  ").append(obj);

        DownloadPlayerView player = (DownloadPlayerView) holder.getView(R.id.player_view);
        // The callback types are used only as markers for the command; no method on them is
        // called.
        if (obj instanceof ReportResultCallback){
            player.prepare();
        }else if (obj instanceof ShareResultCallback){
            player.pauseVideo();
        }else if (obj instanceof FavoriteResultCallback){
            player.prepareAndPlay();
        }else if (obj instanceof LikeResultCallback){
            player.resume();
        }
    }

    public void stopPlayerAt(int position){
        // Null while the adapter is not attached to a RecyclerView, leaving no holders to look up.
        if (getRecyclerView() == null){
            return;
        }

        BaseViewHolder holder = (BaseViewHolder)  getRecyclerView().findViewHolderForAdapterPosition(position);
        // Null when that position is not laid out (for example off screen), so there is no player
        // to pause.
        if (holder == null){
            return;
        }
        DownloadPlayerView player = (DownloadPlayerView) holder.getView(R.id.player_view);
        if(player != null){
            player.pause();
        }
    }
}
