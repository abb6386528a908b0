/*
 * Binds a favorited video, short-video or GIF entry as one full-width image card with an optional
 * title, an overlay icon, source and short publish date. The item type from
 * FavoriteNewsInfo.getItemType picks the branch. Video types show a play icon and may show a
 * duration, while GIF and short-video types size the card from dimensions stored in content and
 * show a GIF icon. Any other type just loads the image and clears the overlay.
 */
package app.favorites.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.favorites.model.FavoriteNewsInfo;
import app.meow.image.ImageLoader;
import app.news.util3.NewsListUtils;
import app.util2.DeviceUtil;
import app.video.util.VideoUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import ui.recycler.MultiTypeAdapter;

/**
 * 短视频、gif带图
 */
public class FavoriteVideoGifItem extends MultiTypeAdapter.ItemBinder<FavoriteNewsInfo> {
    @Override
    public int getLayoutRes() {  return R.layout.favorites_video_or_gif_item;  }

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable FavoriteNewsInfo data, @Nullable MultiTypeAdapter.OnItemEventListener<FavoriteNewsInfo> listener) {

        TextView tv_content_title = (TextView) holder.findView(R.id.tv_content_title);
        // An empty or null title removes the title view with GONE, so the image moves up instead
        // of leaving a blank line.
        if (!TextUtils.isEmpty(data.title)) {
            tv_content_title.setVisibility(View.VISIBLE);
            tv_content_title.setText(data.title);
        } else {
            tv_content_title.setVisibility(View.GONE);
        }


        FrameLayout image_container = (FrameLayout) holder.findView(R.id.image_container);
        int image_padding = context.getResources().getDimensionPixelSize(R.dimen.list_item_padding_left_right);
        // Card width is the screen width minus the side padding on both sides. The layout params
        // object is edited in place, and only the GIF branch calls setLayoutParams afterwards.
        int image_width = DeviceUtil.getScreenWidth() - (image_padding * 2);
        ViewGroup.LayoutParams layoutParams = image_container.getLayoutParams();
        layoutParams.width = image_width;

        ImageView image_view = (ImageView) holder.findView(R.id.iv_image);
        ImageView iv_news_video = (ImageView) holder.findView(R.id.iv_news_video);
        // The video icon and duration start hidden on every bind, and only the video branch below
        // can show the duration again.
        iv_news_video.setVisibility(View.GONE);
        TextView duration_textView = (TextView) holder.findView(R.id.duration);
        duration_textView.setVisibility(View.GONE);
        ImageView iv_cover = (ImageView) holder.findView(R.id.iv_cover);
        // In the video branch, content is serialized with JSON.toJSONString before
        // VideoUtils.normalizeText derives the duration text. An empty result keeps the duration
        // hidden.
        if (data.getItemType() == 20001 || data.getItemType() == 20101) {
            String duration = VideoUtils.normalizeText(JSON.toJSONString(data.content));
            if (!TextUtils.isEmpty(duration)) {
                duration_textView.setVisibility(View.VISIBLE);
                duration_textView.setText(duration);
            } else {
                duration_textView.setVisibility(View.GONE);
            }
            iv_cover.setImageResource(R.drawable.play);   //播放按钮
            NewsListUtils.loadImageCard(context,iv_news_video,image_view, JSON.toJSONString(data.content),data.imageUrl);
        } else if (data.getItemType() == 60001 || data.getItemType() == 30001) {
            iv_cover.setImageResource(R.drawable.gif_icon);

            if (!TextUtils.isEmpty(data.content)) {
                JSONObject paramMap = JSON.parseObject(data.content);
                // Missing keys or a null parse leave width or height at 0, which selects the fixed
                // 160:328 ratio below instead of dividing by zero.
                int width = 0, height = 0;
                if (paramMap != null) {
                    width = paramMap.getIntValue("width");
                    height = paramMap.getIntValue("height");
                }
                if (height == 0 || width == 0) {  //设置大图的尺寸
                    layoutParams.height = image_width * 160 / 328;
                } else {
                    // Height keeps the source aspect ratio, multiplying before dividing so integer
                    // math loses little precision. For example, a 1000 px card for a 400 × 300 GIF
                    // gets 1000 × 300 / 400 = 750 px, while the fallback gives 1000 × 160 / 328 =
                    // 487 px.
                    layoutParams.height = image_width * height / width;
                }
            } else {
                layoutParams.height = image_width * 160 / 328;
            }
            image_container.setLayoutParams(layoutParams);
            ImageLoader.loadDefault(context, data.imageUrl, image_view);
        } else {
            ImageLoader.loadDefault(context, data.imageUrl, image_view);
            // Clearing the cover removes any play or GIF icon, so a plain image shows no overlay.
            iv_cover.setImageDrawable(null);
        }

        if (data.isRead) {
            tv_content_title.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.text_had_been_read_color));
        } else {
            tv_content_title.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.text_not_been_read_color));
        }

        ((TextView) holder.findView(R.id.tv_source_name)).setText(data.newsSource);
        ((TextView) holder.findView(R.id.tv_publish_time)).setText(app.news.util.NewsListUtils.formatShortDateString(data.publishedAt));


    }


    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

    }


}
