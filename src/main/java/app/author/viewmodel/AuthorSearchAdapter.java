/*
 * Binds author search rows to a list item layout: avatar, name, description and a follow button.
 * For each row, convert stores the adapter position in the author and sets the button from the
 * stored followed flag. It shows loading while the author's live follow data has status 1, and
 * attaches one observer per author. That observer rewrites the flag and redraws the row at the
 * stored position. Taps on the follow button go through the base adapter's child-click listener
 * rather than being handled here.
 */
package app.author.viewmodel;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.core.context.AppHolder;
import app.follow.FollowStateObserver;
import app.follow.author.model.AuthorInfo;
import app.follow.author.model.AuthorLabel;
import app.meow.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsalio.video.R;
import com.torsalio.video.modules.follow.view.FollowButton;

import follow.model.FollowModel;

import java.util.List;

public class AuthorSearchAdapter extends BaseQuickAdapter<AuthorLabel, BaseViewHolder> {

    /**
     * Lifecycle passed to every observer added in bindFollowButton, so those observers live as
     * long as this owner, not as long as a row.
     */
    private LifecycleOwner owner;

    public AuthorSearchAdapter(@NonNull List<AuthorLabel> authors, LifecycleOwner owner) {
        super(R.layout.follow_search_author_item, authors);
        this.owner = owner;
    }

    private String getDescText(AuthorInfo author) {
        return author != null && !TextUtils.isEmpty(author.description) ?
                author.description :
                "";
    }

    private CharSequence getNameText(AuthorLabel hashTag) {
        return hashTag != null && hashTag.text != null ?
                hashTag.text :
                "";
    }

    private String getHeadUrl(AuthorInfo authorInfo) {
        return authorInfo != null ? authorInfo.headPortrait : "";
    }

    private boolean isFollowedItem(AuthorInfo authorInfo) {
        return authorInfo != null && authorInfo.followed == 1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AuthorLabel item) {
        // author may be null; each helper below falls back to empty text, an empty image URL or
        // the unfollowed button.
        AuthorInfo author = item.author;

        bindHead(helper, author);
        bindName(helper, item);
        bindDesc(helper, author);
        bindAuthor(helper, author);
    }

    private void bindDesc(BaseViewHolder helper, AuthorInfo author) {
        helper.setText(R.id.follow_author_desc_tv, getDescText(author));
    }

    private void bindAuthor(BaseViewHolder helper, AuthorInfo author) {
        // The observer created in bindFollowButton later reads author.position to pick the row to
        // redraw, so the current position is stored first.
        recordPosition(helper, author);
        bindFollowButton(helper, author);
        bindFollowButtonVisibility(helper);
    }

    private void bindFollowButtonVisibility(BaseViewHolder helper) {
        // Only registers the button for the base adapter's child-click callback; nothing here
        // changes visibility.
        helper.addOnClickListener(R.id.follow_author_follow_button);
    }

    private void bindFollowButton(BaseViewHolder helper, AuthorInfo author) {
        FollowButton followButton = (FollowButton)helper
                .getView(R.id.follow_author_follow_button);
        // backup state
        if (isFollowedItem(author)) {
            followButton.setFollowed();
        }else {
            followButton.setUnFollow();
        }

        if (author != null && author.authorLiveData != null) {
            // Status 1 marks a follow request in progress, so a spinner is shown over the state
            // just set.
            if (author.authorLiveData.getValue() != null && author.authorLiveData.getValue().status == 1) {
                followButton.showLoading();
            }
            // convert runs again on every rebind; without this check each rebind would add one
            // more observer to the same author.
            if (!author.authorLiveData.hasObservers()) {
                author.authorLiveData.observe(owner, new FollowStateObserver(author.followed == 1) {
                    @Override
                    public void onStateChanged(FollowModel followModel) {
                        // Example: isFollowed true sets followed to 1, and the redraw below makes
                        // the next bind call setFollowed.
                        author.followed = (followModel != null && followModel.isFollowed) ?
                                1 :
                                0;
                        // Redraws the row whose position was last recorded, which runs convert and
                        // this binding again with the new flag.
                        notifyItemChanged(author.position);
                    }
                });
            }
        }
    }

    private void bindHead(BaseViewHolder helper, AuthorInfo author) {
        ImageLoader.loadUserIconFromUrl(AppHolder.getAppContext(), getHeadUrl(author),
                (ImageView) helper.getView(R.id.follow_author_head_img));
    }

    private void bindName(BaseViewHolder helper, AuthorLabel item) {
        helper.setText(R.id.follow_author_name_tv, getNameText(item));
    }

    private void recordPosition(BaseViewHolder helper, AuthorInfo author) {
        if (author != null) {
            author.position = helper.getAdapterPosition();
        }
    }
}
