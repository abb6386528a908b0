/*
 * Holds the views of one news_list_author_item row in a LinearLayout root: author name, head
 * image, info container, follow button, recommend image, publish time and title. The inflate
 * overloads inflate that layout and pass the root to bind. bind resolves the seven ids and builds
 * the binding only if all of them exist. Otherwise it throws NullPointerException carrying the
 * resource name of the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class NewsListAuthorItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView authorName;

  @androidx.annotation.NonNull
  public final android.widget.ImageView authorHead;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout authorInfo;

  @androidx.annotation.NonNull
  public final com.torsalio.video.modules.follow.view.FollowButton followButton;

  @androidx.annotation.NonNull
  public final android.widget.ImageView followRecommend;

  @androidx.annotation.NonNull
  public final android.widget.TextView publishTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  /**
   * The parameter order differs from the field order: followButton and followRecommend come right
   * after rootView. Any call must follow this parameter order, as bind does, or same-typed
   * arguments such as the two ImageViews or the TextViews could silently land in the wrong fields.
   */
  private NewsListAuthorItemBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.torsalio.video.modules.follow.view.FollowButton followButton,
      @androidx.annotation.NonNull android.widget.ImageView followRecommend,
      @androidx.annotation.NonNull android.widget.TextView authorName,
      @androidx.annotation.NonNull android.widget.ImageView authorHead,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout authorInfo,
      @androidx.annotation.NonNull android.widget.TextView publishTime,
      @androidx.annotation.NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorHead = authorHead;
    this.authorInfo = authorInfo;
    this.followButton = followButton;
    this.followRecommend = followRecommend;
    this.publishTime = publishTime;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewsListAuthorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsListAuthorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params.
    // The manual addView then attaches it only when asked, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.news_list_author_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewsListAuthorItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run in alphabetical order of the id names, not in field order. So with several
    // views absent, the one reported is the first alphabetically, e.g. follow_button before
    // tv_title.
    missingId: {
      id = R.id.follow_button;
      // The found view is cast to the project's FollowButton type. A plain view with this id would
      // throw ClassCastException here instead of reaching the error path.
      com.torsalio.video.modules.follow.view.FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_recommend;
      android.widget.ImageView followRecommend = rootView.findViewById(id);
      if (followRecommend == null) {
        break missingId;
      }

      id = R.id.item_following_author_name;
      android.widget.TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.item_following_head;
      android.widget.ImageView authorHead = rootView.findViewById(id);
      if (authorHead == null) {
        break missingId;
      }

      id = R.id.rl_author_info;
      androidx.constraintlayout.widget.ConstraintLayout authorInfo = rootView.findViewById(id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.tv_news_publish_time;
      android.widget.TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All seven references are non-null at this point. The root must be a LinearLayout or the
      // cast throws.
      return new NewsListAuthorItemBinding((android.widget.LinearLayout) rootView, followButton,
          followRecommend, authorName, authorHead, authorInfo, publishTime, title);
    }
    // id still holds the value set just before the failed lookup, which is what makes the name in
    // the message accurate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
