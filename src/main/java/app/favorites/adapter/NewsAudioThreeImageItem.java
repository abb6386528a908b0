/*
 * Binds a favorited audio entry as a card with a title, listen count, relative publish time and up
 * to three thumbnails taken from the comma-separated imageUrl. bind stores view references in the
 * binder's fields, and bindCommon fills the shared text parts from them. loadThreeImages then
 * decides which thumbnails show and loads them. Both helpers read only the fields, so bind must
 * assign them first.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.favorites.model.FavoriteNewsInfo;
import app.meow.image.ImageLoader;
import app.news.util3.NewsListUtils;
import ui.recycler.MultiTypeAdapter;

public class NewsAudioThreeImageItem extends MultiTypeAdapter.ItemBinder<FavoriteNewsInfo> {

    /**
     * These fields are shared by bind, bindCommon and loadThreeImages; they are null until the
     * first bind and then point at the last holder bound.
     */
    private TextView titleView, authorView;
    private LinearLayout authorInfoContainer, rightLayout;

    private ConstraintLayout audioLayout;
    private TextView listensNumView, showtimeTextView;
    private ImageView showtimeImage;


    /**
     * These are the three thumbnail slots, filled left to right by loadThreeImages.
     */
    private ImageView image1, image2, image3;

    @Override
    public int getLayoutRes() {
        return R.layout.news_audio_three_image_item;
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

        this.image1 = (ImageView) holder.findView(R.id.iv_three_image_1);
        this.image2 = (ImageView) holder.findView(R.id.iv_three_image_2);
        this.image3 = (ImageView) holder.findView(R.id.iv_three_image_3);

        // bindCommon runs before the image loads, so the text and visibility of the info row are
        // settled first.
        bindCommon(data);
        // Each of the three calls splits the same URL string and updates all three slots, so the
        // end state matches that of a single call.
        loadThreeImages(context, image1,data);
        loadThreeImages(context, image2,data);
        loadThreeImages(context, image3,data);
    }

    /**
     * Hides the author block and right column and shows the audio row, even when data is null. It
     * then fills the title, the listen count from viewNum and the relative time from publishTime.
     * The title always uses the read colour, whatever isRead holds.
     */
    public void bindCommon(FavoriteNewsInfo data) {

        authorInfoContainer.setVisibility(View.GONE);
        authorView.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);

        audioLayout.setVisibility(View.VISIBLE);
        if (data == null || titleView == null) {
            return;
        }

        // An empty title clears the text and removes the view, so no text from an earlier item
        // stays behind.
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

    /**
     * Ignores its imageView argument and works on image1 to image3 directly. A null imageUrl
     * becomes two empty parts and takes the two-image branch, and an empty string splits into one
     * empty part and takes the one-image branch. Trailing commas are dropped by split, so "a,b,"
     * counts as two parts.
     */
    public void loadThreeImages(Context context, @NonNull ImageView imageView,FavoriteNewsInfo data) {

        String string = data.imageUrl;
        String[] images = string != null ? string.split(",") : new String[]{"", ""};
        // INVISIBLE keeps an unused slot's space, so the shown thumbnails stay in their
        // left-to-right places.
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
            // No parts, e.g. ",", hide all three images; four or more parts show the first
            // three.
            default:
                image1.setVisibility(View.INVISIBLE);
                image2.setVisibility(View.INVISIBLE);
                image3.setVisibility(View.INVISIBLE);

        }

    }


    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

    }


}
