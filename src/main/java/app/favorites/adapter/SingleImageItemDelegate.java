/*
 * Binds a favorites news row that has either no image or one large image, plus a title coloured by
 * read state, the source name and a short publish date. The item type decides whether the image is
 * hidden and whether a picture-count badge appears. No tap handling is set here.
 */
package app.favorites.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.favorites.model.FavoriteNewsInfo;
import app.meow.image.ImageLoader;
import app.news.util.NewsListUtils;
import app.util2.DeviceUtil;
import ui.recycler.MultiTypeAdapter.ItemBinder;
import ui.recycler.MultiTypeAdapter.ItemViewHolder;
import ui.recycler.MultiTypeAdapter.OnItemEventListener;

public class SingleImageItemDelegate extends ItemBinder<FavoriteNewsInfo> {

    @Override
    public void bind(Context context, ItemViewHolder holder, int adapterPosition
            , FavoriteNewsInfo data, OnItemEventListener<FavoriteNewsInfo> listener) {
        TextView titleTv = (TextView)holder.findView(R.id.tv_content_title);
        titleTv.setText(data.title);
        // Read and unread items get different title colours, resolved from the application context
        // rather than the passed context.
        int textColorId = data.isRead ?
                R.color.text_had_been_read_color :
                R.color.text_not_been_read_color;
        int resultColor = androidx.core.content.ContextCompat.getColor(AppHolder.getAppContext(), textColorId);
        titleTv.setTextColor(resultColor);

        ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
        // item type without an image
        if (data.getItemType() == 10001) {
            imageView.setVisibility(View.GONE);
        } else {
            FrameLayout imageContainer = (FrameLayout) holder.findView(R.id.image_container);
            int btnDefPadding = context.getResources().getDimensionPixelSize(R.dimen.list_item_padding_left_right);
            // The height is the width left after both side paddings, scaled by 160/328. For a 1080
            // px screen with 48 px padding, (1080 - 96) * 160 / 328 = 480. Multiplying before
            // dividing means integer rounding happens in only one step.
            int imageViewHeight = (DeviceUtil.getScreenWidth() - (btnDefPadding * 2)) * 160 / 328;
            ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
            // This edits the container's existing layout params object in place.
            layoutParams.height = imageViewHeight;
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadDefault(context, data.imageUrl, imageView);
            View picLL = holder.findView(R.id.ll_picture_count);
            // item type that shows the picture count
            if(data.getItemType() == 50301){
                picLL.setVisibility(View.VISIBLE);
                TextView tvTxtPicCount = (TextView) holder.findView(R.id.tv_one_picture_count);
                // The count is followed by P, so 5 becomes "5P".
                tvTxtPicCount.setText(String.valueOf(data.imageCount)+"P");
            }else {
                picLL.setVisibility(View.GONE);
            }

            
        }

        // Source name and publish date are set for every item type, including the one without an
        // image.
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
        return R.layout.favorites_no_or_big_or_gallery_one_image_item;
    }


}
