/*
 * Binds a favorites row with up to three thumbnails side by side, plus a title coloured by read
 * state, the source name and a short publish date. The thumbnail URLs come from one
 * comma-separated imageUrl string. The row height is derived from the screen width, so each
 * thumbnail keeps a fixed aspect ratio whatever the device.
 */
package app.favorites.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.favorites.model.FavoriteNewsInfo;
import app.meow.image.ImageLoader;
import app.news.util.NewsListUtils;
import app.util2.DeviceUtil;
import ui.recycler.MultiTypeAdapter.ItemBinder;
import ui.recycler.MultiTypeAdapter.ItemViewHolder;
import ui.recycler.MultiTypeAdapter.OnItemEventListener;

public class ThreeImageItemDelegate extends ItemBinder<FavoriteNewsInfo> {

    @Override
    public void bind(Context context, ItemViewHolder holder, int adapterPosition
            , @Nullable FavoriteNewsInfo data, @Nullable  OnItemEventListener<FavoriteNewsInfo> listener) {
        ImageView imageView1 = (ImageView)holder.findView(R.id.iv_three_image_one);
        ImageView imageView2 = (ImageView)holder.findView(R.id.iv_three_image_two);
        ImageView imageView3 = (ImageView)holder.findView(R.id.iv_three_image_three);
        FrameLayout frameLayout = (FrameLayout) holder.findView(R.id.fl_three_image_container);

        // Side padding and the gap between thumbnails are both taken from dimension resources, so
        // the height below follows the layout's own spacing.
        int btnDefPadding = context.getResources().getDimensionPixelSize(R.dimen.list_item_padding_left_right);
        int itemInterval = context.getResources().getDimensionPixelSize(R.dimen.news_item_three_img_interval);
        // Each thumbnail is a third of the screen width minus two side paddings and two gaps, and
        // its height is that width times 38/53. For a 1080 px screen, 48 px padding and 12 px
        // gaps: (1080 - 96 - 24) / 3 = 320, then 320 * 38 / 53 = 229, since integer division
        // truncates at each step.
        int imageViewHeight = (DeviceUtil.getScreenWidth() - (btnDefPadding * 2) - (itemInterval * 2)) / 3 * 38 / 53;
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Only the container height is set, by changing its existing layout params object in
        // place. The three image views take their sizes from the layout.
        layoutParams.height = imageViewHeight;

        // 1  第一个可见，后两个隐藏，显示第一张图片
        // 2  第一个imageview 显示第一张图片，
        //    第二个imageview 显示第二张图片 。
        //    第三个隐藏，
        String ImageUrl = data.imageUrl;
        // When imageUrl is null, this two-element default stays, so the switch below takes case 2.
        String[] split = {"",""};
        if (ImageUrl != null) {
            // String.split takes a regular expression, but a comma has no special meaning there,
            // so each comma separates one URL.
            split = ImageUrl.split(",");
        }


        // split drops trailing empty parts, so "a,b," gives two parts. Input with zero parts, such
        // as ",", falls to default and hides all three images; more than three shows the first three.
        // INVISIBLE keeps each slot's space, so the shown images stay in place.
        switch (Math.min(split.length, 3)){
            default:
                imageView1.setVisibility(View.INVISIBLE);
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
                break;
            // Each case loads only the URLs for its visible slots. split[i] always exists because
            // the case number never exceeds split.length.
            case 1:
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
                ImageLoader.loadDefault(context,split[0],imageView1);
                break;
            case 2:
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
                ImageLoader.loadDefault(context,split[0],imageView1);
                ImageLoader.loadDefault(context,split[1],imageView2);
                break;
            case 3:
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                ImageLoader.loadDefault(context,split[0],imageView1);
                ImageLoader.loadDefault(context,split[1],imageView2);
                ImageLoader.loadDefault(context,split[2],imageView3);
                break;
        }


        TextView titleTv = (TextView)holder.findView(R.id.tv_content_title);
        titleTv.setText(data.title);
        // Read and unread items get different title colours, resolved from the application
        // context.
        int textColorId = data.isRead ?
                R.color.text_had_been_read_color :
                R.color.text_not_been_read_color;
        int resultColor = androidx.core.content.ContextCompat.getColor(AppHolder.getAppContext(), textColorId);
        titleTv.setTextColor(resultColor);

        // The source name is shown as given, and publishedAt goes through
        // NewsListUtils.formatShortDateString before display.
        TextView sourceNameTv = (TextView)holder.findView(R.id.tv_source_name);
        sourceNameTv.setText(data.newsSource);
        TextView publishTimeTv = (TextView)holder.findView(R.id.tv_publish_time);
        String formatDate = NewsListUtils.formatShortDateString(data.publishedAt);
        publishTimeTv.setText(formatDate);

    }

    @Override
    public void recycle(ItemViewHolder holder) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.favorites_more_image_item;
    }

}
