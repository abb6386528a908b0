/*
 * Fills a follow-list row from an AuthorFeedItem's author: avatar, name, description, tag chips
 * and a FollowButton. Taps on the button go to the item event listener under the button's id. The
 * shown follow state comes from author.followed and is kept current through author.authorLiveData.
 * Its observer rewrites followed and asks the shared adapter to redraw the row at the position
 * stored on the item. getLayoutRes supplies the layout whose views bind looks up.
 */
package app.follow.author.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;
import com.torsalio.video.R;
import com.torsalio.video.modules.follow.view.FollowButton;

import app.meow.image.ImageLoader;
import ui.recycler.MultiTypeAdapter;
import app.follow.FollowStateObserver;
import app.follow.author.model.AuthorFeedItem;
import app.follow.author.model.AuthorInfo;
import follow.model.FollowModel;

public class AuthorInfoHolderBinder extends MultiTypeAdapter.ItemBinder<AuthorFeedItem> {

    private static final String TAG = "AuthorInfoListHolderBinder";

    private LifecycleOwner lifecycleOwner;
    private MultiTypeAdapter adapter;


    public AuthorInfoHolderBinder(LifecycleOwner lifecycleOwner, MultiTypeAdapter adapter) {
        this.lifecycleOwner = lifecycleOwner;
        this.adapter = adapter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_follow_new;
    }

    @Override
    public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, final int position, @Nullable AuthorFeedItem article, @Nullable final MultiTypeAdapter.OnItemEventListener<AuthorFeedItem> listener) {
        // An item without an author leaves the row untouched and does not even record its
        // position.
        final AuthorInfo author = article.author;
        if (author == null) {
            return;
        }
        // The observer is registered only once, so it reads the position stored here to redraw the
        // row where the item sits now, not where it was first bound.
        article.position = position;

        final TextView authorName = (TextView) holder.findView(R.id.author_name);
        final TextView authorDesc = (TextView) holder.findView(R.id.author_desc);
        final ImageView authorImage = (ImageView) holder.findView(R.id.author_image);
        final FollowButton followButton = (FollowButton) holder.findView(R.id.follow_button);

        final ViewGroup scrollView = (ViewGroup) holder.findView(R.id.follow_tags_scroll_view);
        final ChipGroup chipGroup = (ChipGroup) holder.findView(R.id.follow_tags_container);


        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow button id is the event id, which lets the listener tell this tap from
                // other row events.
                listener.onItemEvent(position, R.id.follow_button, followButton, null);
            }
        });

        ImageLoader.loadUserIconFromUrl(context, author.headPortrait, authorImage);
        authorName.setText(author.authorName);
        // Only the value 1 means followed; every other value shows the button as not followed.
        if (author.followed == 1) {
            followButton.setFollowed();
        } else {
            followButton.setUnFollow();
        }
        final LiveData<FollowModel> authorLiveData = author.authorLiveData;
        if (authorLiveData != null) {
            // A current value with status 1 puts the button into its loading state on top of the
            // followed or unfollowed look just set.
            if (authorLiveData.getValue() != null && authorLiveData.getValue().status == 1) {
                followButton.showLoading();
            }

            // The hasObservers check keeps rebinding the same author from stacking observers. The
            // one observer lives as long as lifecycleOwner.
            if (!authorLiveData.hasObservers()) {
                authorLiveData.observe(lifecycleOwner, new FollowStateObserver(author.followed == 1) {
                    @Override
                    public void onStateChanged(final FollowModel item) {
                        // A null item or one not followed maps to 0. The adapter redraw then calls
                        // bind again, which reads the new followed value.
                        author.followed = item != null && item.isFollowed ? 1 : 0;
                        if (adapter != null) {
                            adapter.notifyItemChanged(article.position);
                        }
                    }
                });
            }
        }

        authorDesc.setText(author.description);
        // Tags come as one comma-separated string. For "news, sports,," split gives "news" and "
        // sports", and the trailing empty pieces are dropped. Blank pieces are skipped, but the
        // text is shown untrimmed, so the second chip keeps its leading space.
        if (!TextUtils.isEmpty(author.tags)) {
            scrollView.setVisibility(View.VISIBLE);
            // Clears chips left from an earlier binding of this recycled holder before adding the
            // new ones.
            chipGroup.removeAllViews();
            final String[] cats = author.tags.split(",");
            for (String cat : cats) {
                if (cat!=null && !TextUtils.isEmpty(cat.trim())){
                    final TextView tagTV = (TextView) LayoutInflater.from(context).inflate(R.layout.common_tag_layout_on_dark, chipGroup, false);
                    tagTV.setText(cat);
                    chipGroup.addView(tagTV);
                }
            }
        }else {
            // Without tags, only the scroll container is hidden; chips from an earlier binding
            // stay inside it.
            scrollView.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing is released here, so observers attached in bind stay until lifecycleOwner ends them.
     */
    @Override
    public void recycle(MultiTypeAdapter.ItemViewHolder holder) {

    }
}
