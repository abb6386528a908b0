/*
 * Binds downloaded video records to two-column grid cells of the author_video_item layout. Each
 * cell scales its preview height from the video's own width and height to a fixed column width,
 * loads the key frame image and shows the formatted duration.
 */
package app.main.me.author;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.util.FormatUtils;
import app.util2.DensityUtils;
import app.util2.DeviceUtil;
import video.download.db.DownloadedVideoInfo;
import app.video.util.VideoUtils;

import java.util.List;

public class AuthorVideoAdapter extends BaseQuickAdapter<DownloadedVideoInfo, BaseViewHolder> {
    public AuthorVideoAdapter(@Nullable List<DownloadedVideoInfo> data) {
        super(R.layout.author_video_item, data);
    }

    public AuthorVideoAdapter() {
        this(null);
    }

    /**
     * Computed once when the class loads as half the screen width after 24dp of margins. For
     * example, a 1080 px screen at density 3 gives (1080 - 72) / 2 = 504 px.
     */
    public static int itemWidth =
            (int) ((1f * DeviceUtil.getScreenWidth() -
                    DensityUtils.dpToPx(AppHolder.getAppContext(), 24)) / 2f);

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownloadedVideoInfo item) {
        ImageView ivPreview = helper.getView(R.id.siv_preview);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        // Cleared first so a recycled cell does not show the previous item's frame while Glide
        // loads the new one.
        ivPreview.setImageDrawable(null);

        Pair<Integer, Integer> videoWH = new Pair<>(item.width, item.height);
        int imageHeight = VideoUtils.computeScaledHeight(itemWidth, videoWH);
        ivPreview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivPreview.getLayoutParams().height = imageHeight;
        Glide.with(mContext).load(item.keyFrameUrl).into(ivPreview);
        tvDuration.setText(FormatUtils.formatDuration(item.duration));

    }
}
