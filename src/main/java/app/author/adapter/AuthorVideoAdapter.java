/*
 * Adapter that turns each NewsFeedBean into a cell from R.layout.author_video_item, with a preview
 * image loaded by Glide and a formatted duration. BaseQuickAdapter calls convert for each bound
 * holder. The preview height comes from VideoUtils.computeScaledHeight, using the shared
 * imageWidth and the first play link's width and height.
 */
package app.author.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseVideoInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.FormatUtils;
import app.util2.DeviceUtil;
import app.util2.DensityUtils;
import app.core.context.AppHolder;
import app.video.util.VideoUtils;

import java.util.List;

public class AuthorVideoAdapter extends BaseQuickAdapter<NewsFeedBean, BaseViewHolder> {

    /**
     * Computed once, when the class loads: half of the screen width after taking off 24dp. For
     * example, a 1080px screen at density 3 gives (1080 - 72) / 2 = 504px.
     */
    public static int imageWidth = (int) ((DeviceUtil.getScreenWidth() * 1.0f - DensityUtils.dpToPx(AppHolder.getAppContext(), 24.0f)) / 2);

    public AuthorVideoAdapter() {
        this(null);
    }

    public AuthorVideoAdapter(@Nullable List<NewsFeedBean> data) {
        super(R.layout.author_video_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsFeedBean item) {
        ImageView preview = (ImageView) helper.getView(R.id.siv_preview);
        TextView duration = (TextView) helper.getView(R.id.tv_duration);

        // reset
        preview.setImageDrawable(null);

        // Items without video info show no preview and no duration.
        if (item.news().videoInfo == null) {
            // Clearing the Glide request stops an earlier load on a recycled holder from filling
            // this preview later.
            Glide.with(mContext).clear(preview);
            duration.setText("");
            return;
        }

        // load image
        BaseVideoInfo.PlayLink firstPlayLink = VideoUtils.getFirstPlayLink(item.news().videoInfo.archiveUrls);
        // Without a play link, size stays null and computeScaledHeight receives null.
        androidx.core.util.Pair<Integer, Integer> size = null;
        if (firstPlayLink != null) {
            size = new androidx.core.util.Pair<>(firstPlayLink.width, firstPlayLink.height);
        }
        int imageHeight = VideoUtils.computeScaledHeight(imageWidth, size);
        // Width follows the cell while height is set for every item, so a recycled view never
        // keeps the previous item's height.
        preview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        preview.getLayoutParams().height = imageHeight;
        Glide.with(mContext).load(item.news().imageUrl).into(preview);
        duration.setText(FormatUtils.formatDuration(item.news().videoInfo.duration));
    }
}
