/*
 * Binds a favorited audio entry as a card with a title, listen count, relative publish time and,
 * except for type 100111, one large image. bind first looks up the views and stores them in the
 * binder's fields. bindCommon then fills the shared text parts from those fields, so it must only
 * run after bind has set them. Because the fields live on the binder, they always point at the
 * most recently bound holder.
 */
package app.favorites.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import app.util2.DeviceUtil;
import ui.recycler.MultiTypeAdapter;

public class NewsAudioBigImageItem extends MultiTypeAdapter.ItemBinder<FavoriteNewsInfo> {

    /**
     * These view references are shared between bind and bindCommon; they are null until the first
     * bind and are overwritten on every bind.
     */
    private TextView titleView, authorView;
    private LinearLayout authorInfoContainer, rightLayout;

    private ConstraintLayout audioLayout;
    private TextView listensNumView, showtimeTextView;
    private ImageView showtimeImage;
    private FrameLayout bigImageContainer;
    private ImageView newsImage;

    @Override
    public int getLayoutRes() {
        return R.layout.news_audio_big_image_item;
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

        bigImageContainer = (FrameLayout) holder.findView(R.id.big_image_container);
        newsImage = (ImageView) holder.findView(R.id.iv_news1);


        // This call must come after all the lookups, since bindCommon reads the fields just
        // assigned.
        bindCommon(data);

        // 100111 is newsType 13 with an empty imageUrl, so the image container is removed with
        // GONE.
        if (data.getItemType() == 100111) {
            bigImageContainer.setVisibility(View.GONE);
        } else {
            ImageLoader.loadDefault(context, data.imageUrl, newsImage);
            bigImageContainer.setVisibility(View.VISIBLE);
            // The height keeps a 160:328 ratio to the full screen width; for example, 1080 × 160 /
            // 328 = 526 px after integer division.
            int height = DeviceUtil.getScreenWidth() * 160 / 328;
            ViewGroup.LayoutParams layoutParams = bigImageContainer.getLayoutParams();
            layoutParams.height = height;

            ImageLoader.loadDefault(context, data.imageUrl, newsImage);
        }
    }

    /**
     * Hides the author block and right-hand column and shows the audio info row. It then fills the
     * title, the listen count from viewNum and the relative time from publishTime. A null data or
     * a missing title view returns right after the visibility changes, and the title always takes
     * the read colour whatever isRead holds.
     */
    public void bindCommon(FavoriteNewsInfo data) {

        authorInfoContainer.setVisibility(View.GONE);
        authorView.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);

        audioLayout.setVisibility(View.VISIBLE);
        if (data == null || titleView == null) {
            return;
        }

        // An empty title is cleared as well as removed, so text left from an earlier item does not
        // stay in the view.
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
