/*
 * Binds AuthorInfo rows: avatar, name, description and follow button. The button's look comes from
 * the item's followed field, plus a loading state when its LiveData status is 1. Each item's
 * authorLiveData gets at most one observer, bound to lifecycleOwner, which rewrites followed and
 * redraws the row at the position recorded during the last bind. Button taps go out through the
 * base adapter's child-click listener.
 */
package follow.findmore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import app.core.context.AppHolder;
import app.meow.image.ImageLoader;
import app.follow.FollowStateObserver;
import app.follow.author.model.AuthorInfo;
import follow.model.FollowModel;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.modules.follow.view.FollowButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FollowAuthorAdapter extends BaseQuickAdapter<AuthorInfo, BaseViewHolder> {

    private LifecycleOwner lifecycleOwner;

    public FollowAuthorAdapter(@NonNull List<AuthorInfo> data, LifecycleOwner lifecycleOwner) {
        super(R.layout.follow_author_info_item, data);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AuthorInfo item) {
        bindAvatar(helper, item);
        bindName(helper, item);
        bindDescription(helper, item);
        bindAuthorCard(helper, item);
    }

    private void bindDescription(BaseViewHolder helper, AuthorInfo item) {
        helper.setText(R.id.follow_author_desc_tv, descriptionOf(item));
    }

    /**
     * Position is recorded before the follow button is bound, because the observer attached there
     * redraws the row through item.position.
     */
    private void bindAuthorCard(BaseViewHolder helper, AuthorInfo item) {
        recordAdapterPosition(helper, item);

        bindFollowButton(helper, item);
        bindClickListeners(helper);
    }

    private void bindClickListeners(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.follow_author_follow_button);
    }

    private void bindFollowButton(BaseViewHolder helper, AuthorInfo item) {
        FollowButton followButton = helper.getView(R.id.follow_author_follow_button);

        // Driven by the plain followed field; the LiveData only changes it through the observer
        // below.
        if (isFollowedAuthor(item)) {
            followButton.setFollowed();
        } else {
            followButton.setUnFollow();
        }

        if (item.authorLiveData != null) {
            if (item.authorLiveData.getValue() != null &&
                    item.authorLiveData.getValue().status == 1) {
                // 正在 follow 中
                followButton.showLoading();
            }
            // 防止重复绑定
            if (!item.authorLiveData.hasObservers()) {
                // The observer is seeded with whether followed equals 1. Because hasObservers
                // guards it, an item keeps its first observer across rebinds.
                item.authorLiveData.observe(lifecycleOwner, new FollowStateObserver(item.followed == 1) {
                    @Override
                    public void onStateChanged(FollowModel model) {
                        item.followed = model != null && model.isFollowed ? 1 : 0;
                        notifyItemChanged(item.position);
                    }
                });
            }
        }
    }

    private boolean isFollowedAuthor(AuthorInfo item) {
        return item != null && item.followed == 1;
    }

    private void bindAvatar(BaseViewHolder helper, AuthorInfo item) {
        ImageLoader.loadUserIconFromUrl(AppHolder.getAppContext(), avatarUrlOf(item), (ImageView) helper.getView(R.id.follow_author_head_img));
    }

    private void bindName(BaseViewHolder helper, AuthorInfo item) {
        helper.setText(R.id.follow_author_name_tv, nameOf(item));
    }

    private String nameOf(AuthorInfo item) {
        return (item != null && !TextUtils.isEmpty(item.authorName)) ? item.authorName : "";
    }

    private String descriptionOf(AuthorInfo item) {
        return (item != null && !TextUtils.isEmpty(item.description)) ? item.description : "";
    }

    /**
     * getAdapterPosition is read at bind time; the observer later uses this stored value to choose
     * which row to refresh.
     */
    private void recordAdapterPosition(BaseViewHolder helper, AuthorInfo item) {
        if (item != null) {
            item.position = helper.getAdapterPosition();
        }
    }

    /**
     * Unlike name and description, a null headPortrait is passed through to the loader rather than
     * replaced with an empty string.
     */
    private String avatarUrlOf(AuthorInfo item) {
        return item != null ? item.headPortrait : "";
    }
}
