/*
 * Binds a favorited gallery entry into a row of up to three equal thumbnails, with a picture
 * count, title, source and short publish date. The thumbnail side is derived from the screen
 * width, and the container height is set to that side. The comma-separated imageUrl then decides
 * how many of the three ImageViews show and load, and the title colour follows the item's isRead
 * flag.
 */
package app.favorites.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.favorites.model.FavoriteNewsInfo;
import app.meow.image.ImageLoader;
import app.news.util.NewsListUtils;
import app.util2.DeviceUtil;
import ui.recycler.MultiTypeAdapter;

/**
 * 组图 三图
 */
public class FavoriteGalleryThreeImageItem extends MultiTypeAdapter.ItemBinder<FavoriteNewsInfo> {

    @Override
    public int getLayoutRes() {
        return R.layout.favorites_gallery_three_image_item;
    }

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable FavoriteNewsInfo data, @Nullable MultiTypeAdapter.OnItemEventListener<FavoriteNewsInfo> listener) {
        ImageView image1 = (ImageView) holder.findView(R.id.iv_three_image_one);
        ImageView image2 = (ImageView) holder.findView(R.id.iv_three_image_two);
        ImageView image3 = (ImageView) holder.findView(R.id.iv_three_image_three);
        FrameLayout fl_three_image_container = (FrameLayout) holder.findView(R.id.fl_three_image_container);
        TextView countTextView = (TextView) holder.findView(R.id.tv_three_picture_count);

        // Side = (screen width − 2 × side padding − 2 × gap) / 3. For example, a 1080 px screen
        // with 32 px padding and 8 px gaps gives (1080 − 64 − 16) / 3 = 333 px, and integer
        // division drops any remainder.
        int image_padding = context.getResources().getDimensionPixelSize(R.dimen.list_item_padding_left_right);
        int image_interval = context.getResources().getDimensionPixelSize(R.dimen.news_item_three_img_interval);
        int image_width = DeviceUtil.getScreenWidth() - (image_padding * 2) - (image_interval * 2);
        image_width = image_width / 3;

        // Making the container as tall as one computed thumbnail width keeps the row height in
        // step with the screen width.
        fl_three_image_container.getLayoutParams().height = image_width;

        String string = data.imageUrl;
        // A null URL string becomes two empty parts, so it takes the two-image branch with empty
        // URLs. String.split drops trailing empty parts, so "a,b," counts as two parts and "," as
        // none.
        String[] images = string != null ? string.split(",") : new String[]{"", ""};
        // Capping at three means four or more URLs show only the first three, while zero parts
        // fall to the default and hide all three views. INVISIBLE rather than GONE keeps each
        // hidden slot's space, so shown images keep their positions.
        switch (Math.min(images.length, 3)) {
            case 1:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.INVISIBLE);
                image3.setVisibility(View.INVISIBLE);
                ImageLoader.loadWithListener(context, images[0], image1, R.drawable.evderen_default_bg, null);
                break;
            case 2:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.INVISIBLE);
                ImageLoader.loadWithListener(context, images[0], image1, R.drawable.evderen_default_bg, null);
                ImageLoader.loadWithListener(context, images[1], image2, R.drawable.evderen_default_bg, null);
                break;
            case 3:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);
                ImageLoader.loadWithListener(context, images[0], image1, R.drawable.evderen_default_bg, null);
                ImageLoader.loadWithListener(context, images[1], image2, R.drawable.evderen_default_bg, null);
                ImageLoader.loadWithListener(context, images[2], image3, R.drawable.evderen_default_bg, null);
                break;
            default:
                image1.setVisibility(View.INVISIBLE);
                image2.setVisibility(View.INVISIBLE);
                image3.setVisibility(View.INVISIBLE);

        }


        // The count comes from imageCount, not from the number of URLs, so 12 shows as "12P" even
        // when at most three thumbnails are drawn.
        countTextView.setText(String.valueOf(data.imageCount) + "P");

        TextView titleView = (TextView) holder.findView(R.id.tv_content_title);
        titleView.setText(data.title);

        // The read or unread colour is resolved through the application context rather than the
        // bind context.
        if (data.isRead) {
            titleView.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.text_had_been_read_color));
        } else {
            titleView.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.text_not_been_read_color));
        }

        ((TextView) holder.findView(R.id.tv_source_name)).setText(data.newsSource);
        ((TextView) holder.findView(R.id.tv_publish_time)).setText(NewsListUtils.formatShortDateString(data.publishedAt));


    }

    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

    }

}
