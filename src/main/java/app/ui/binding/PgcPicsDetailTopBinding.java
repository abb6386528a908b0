/*
 * Binds the pgc_pics_detail_top layout, a RelativeLayout root with seven named children: an author
 * image and name, a back icon, and two pairs of FollowButton plus LinearLayout. The inflate
 * overloads inflate the layout and call bind; bind can also take a view inflated by other code.
 * bind checks the seven ids in order, throws naming the first one missing, and otherwise builds an
 * instance whose topView is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.follow.view.FollowButton;

public final class PgcPicsDetailTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authorHeadIcon;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView backIcon;

  /**
   * Found under R.id.ll_follow_btn, while relatedFollowButton below comes from
   * R.id.ll_related_follow_btn; both are FollowButton instances, so only the id tells them apart.
   */
  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final LinearLayout followButtonLayout;

  @NonNull
  public final FollowButton relatedFollowButton;

  @NonNull
  public final LinearLayout relatedFollowButtonLayout;

  /**
   * Not looked up by id: bind sets it to the root view, so topView and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so bind is the only caller, and every argument is already known to be non-null.
   */
  private PgcPicsDetailTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authorHeadIcon, @NonNull TextView authorName,
      @NonNull ImageView backIcon,
      @NonNull FollowButton followButton,
      @NonNull LinearLayout followButtonLayout,
      @NonNull FollowButton relatedFollowButton,
      @NonNull LinearLayout relatedFollowButtonLayout,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.authorHeadIcon = authorHeadIcon;
    this.authorName = authorName;
    this.backIcon = backIcon;
    this.followButton = followButton;
    this.followButtonLayout = followButtonLayout;
    this.relatedFollowButton = relatedFollowButton;
    this.relatedFollowButtonLayout = relatedFollowButtonLayout;
    this.topView = topView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PgcPicsDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PgcPicsDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; when attachToParent is true it must be
    // non-null, since the addView below adds root to it.
    View root = inflater.inflate(R.layout.pgc_pics_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which searches the root and all of its descendants.
   */
  @NonNull
  public static PgcPicsDetailTopBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.iv_pgc_author_head_icon;
      ImageView authorHeadIcon = rootView.findViewById(id);
      if (authorHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_pgc_author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.iv_pgc_pics_detail_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_follow_btn;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.ll_follow_btn_ll;
      LinearLayout followButtonLayout = rootView.findViewById(id);
      if (followButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_related_follow_btn;
      FollowButton relatedFollowButton = rootView.findViewById(id);
      if (relatedFollowButton == null) {
        break missingId;
      }

      id = R.id.ll_related_follow_btn_ll;
      LinearLayout relatedFollowButtonLayout = rootView.findViewById(id);
      if (relatedFollowButtonLayout == null) {
        break missingId;
      }

      // Needs no null check because it is rootView itself; if the root is not a RelativeLayout,
      // this cast throws ClassCastException, and only after all seven lookups have passed.
      RelativeLayout topView = (RelativeLayout) rootView;

      return new PgcPicsDetailTopBinding((RelativeLayout) rootView, authorHeadIcon, authorName,
          backIcon, followButton, followButtonLayout, relatedFollowButton,
          relatedFollowButtonLayout, topView);
    }
    // For example, if ll_follow_btn_ll is absent while the four ids before it are found, id holds
    // R.id.ll_follow_btn_ll, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
