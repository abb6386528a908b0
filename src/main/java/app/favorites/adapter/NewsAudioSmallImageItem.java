/*
 * Binds a favorited audio entry as a card with a title, listen count, relative publish time and
 * one small image loaded from imageUrl. bind looks up the views into the binder's fields and then
 * calls bindCommon, which reads them, so that order must be kept. The fields always refer to the
 * last holder bound.
 */
package app.favorites.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.favorites.model.FavoriteNewsInfo;
import app.meow.image.ImageLoader;
import app.news.util3.NewsListUtils;
import ui.recycler.MultiTypeAdapter;

public class NewsAudioSmallImageItem extends MultiTypeAdapter.ItemBinder<FavoriteNewsInfo> {

    /**
     * These fields are shared with bindCommon; they are null until bind first runs and are
     * replaced on each bind.
     */
    private TextView titleView, authorView;
    private LinearLayout authorInfoContainer, rightLayout;

    private ConstraintLayout audioLayout;
    private TextView listensNumView, showtimeTextView;
    private ImageView showtimeImage;
    private ImageView newsImage;

    @Override
    public int getLayoutRes() {
        return R.layout.news_audio_small_image_item;
    }

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable FavoriteNewsInfo data, @Nullable MultiTypeAdapter.OnItemEventListener<FavoriteNewsInfo> listener) {

        this.titleView = (TextView) holder.findView(R.id.tv_news_title);
        this.authorView = (TextView) holder.findView(R.id.tv_news_author);
        this.authorInfoContainer = (LinearLayout) holder.findView(R.id.author_info_container);
        this.rightLayout = (LinearLayout) holder.findView(R.id.right_ll);

        audioLayout = (ConstraintLayout) holder.findView(R.id.news_info_container_audio_layout);


        this.listensNumView = (TextView) holder.findView(R.id.news_info_container_audio_listens_num);
        this.showtimeImage = (ImageView) holder.findView(R.id.news_info_container_audio_showtime_img);
        this.showtimeTextView = (TextView) holder.findView(R.id.news_info_container_audio_showtime_txt);

        newsImage = (ImageView) holder.findView(R.id.iv_news1);

        // This call must follow the lookups above, since bindCommon works only on the stored
        // fields.
        bindCommon(data);

        // The whole imageUrl string is passed as a single URL, without splitting on commas.
        ImageLoader.loadDefault(context, data.imageUrl, newsImage);

    }

    /**
     * Hides the author block and right column and shows the audio row before the null check, so
     * those changes apply even when data is null. The title always uses the read colour regardless
     * of isRead. The count comes from viewNum and the relative time from publishTime.
     */
    public void bindCommon(FavoriteNewsInfo data) {

        authorInfoContainer.setVisibility(View.GONE);
        authorView.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);

        audioLayout.setVisibility(View.VISIBLE);
        if (data == null || titleView == null) {
            return;
        }

        // An empty or null title clears the text and removes the view with GONE.
        if (TextUtils.isEmpty(data.title)) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(data.title);
            titleView.setVisibility(View.VISIBLE);
        }

        titleView.setTextColor(ContextCompat.getColor(AppHolder.getAppContext(), R.color.text_had_been_read_color));


        listensNumView.setText(NewsListUtils.formatCount(AppHolder.getAppContext(), data.viewNum));

        showtimeTextView.setText(NewsListUtils.formatTimeAgo(data.publishTime));

        showtimeTextView.setVisibility(View.VISIBLE);

        showtimeImage.setVisibility(View.VISIBLE);

    }


    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

    }


}
