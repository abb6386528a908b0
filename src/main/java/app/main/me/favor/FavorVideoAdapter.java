/*
 * Binds favorited video entities to cells of the author_video_item grid layout, reading the size,
 * key frame and duration from each item's content, which must be non-null here. The preview height
 * is scaled from the video's width and height to the column width, then the key frame loads and
 * the duration is formatted.
 */
package app.main.me.favor;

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
import com.torsalio.video.entities.video.VideoNewsEntity;

import app.core.context.AppHolder;
import app.util.FormatUtils;
import app.util2.DensityUtils;
import app.util2.DeviceUtil;
import app.video.util.VideoUtils;

import java.util.List;

public class FavorVideoAdapter extends BaseQuickAdapter<VideoNewsEntity, BaseViewHolder> {

    public FavorVideoAdapter(@Nullable List<VideoNewsEntity> data) {
        super(R.layout.author_video_item, data);
    }

    public FavorVideoAdapter() {
        this(null);
    }

    /**
     * Column width, fixed at class load as (screen width - 24dp) / 2. computeScaledHeight assumes
     * this width even though the view's width is set to MATCH_PARENT.
     */
    public static int itemWidth =
            (int) ((1f * DeviceUtil.getScreenWidth() -
                    DensityUtils.dpToPx(AppHolder.getAppContext(), 24)) / 2f);

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoNewsEntity item) {
        ImageView ivPreview = helper.getView(R.id.siv_preview);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ivPreview.setImageDrawable(null);

        Pair<Integer, Integer> videoWH = new Pair<>(item.content.width, item.content.height);
        int imageHeight = VideoUtils.computeScaledHeight(itemWidth, videoWH);
        ivPreview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ivPreview.getLayoutParams().height = imageHeight;
        Glide.with(mContext).load(item.content.keyFrame).into(ivPreview);
        tvDuration.setText(FormatUtils.formatDuration(item.content.duration));
    }
}
