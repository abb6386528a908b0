/*
 * Binds news_info_container: author info, audio counts and times, news date and view counts,
 * share, hot and close icons, and a progress bar, all under a ConstraintLayout root. inflate
 * creates the view tree and passes the root to bind. bind looks up 21 views by id in a fixed order
 * and hands them to the private constructor. At the first absent id it throws a
 * NullPointerException naming that resource. The instance only holds view references and sets no
 * content itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsInfoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared first among the view fields but passed eighth to the constructor. Fields are assigned
   * by name, so their declaration order has no effect.
   */
  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final ImageView audioListenerImg;

  @NonNull
  public final TextView audioListensNum;

  @NonNull
  public final ImageView audioShowtimeImg;

  @NonNull
  public final TextView audioShowtimeText;

  @NonNull
  public final TextView acceptSpicy;

  /**
   * A LinearLayout inside the root, separate from rightLayout below.
   */
  @NonNull
  public final LinearLayout authorInfoContainer;

  @NonNull
  public final TextView followingAuthorName;

  @NonNull
  public final ImageView followingHead;

  @NonNull
  public final ImageView followingStatusImg;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView spicyDislikeCenter;

  @NonNull
  public final ImageView topCloseBtn;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsDateImg;

  @NonNull
  public final TextView newsViewNum;

  @NonNull
  public final ImageView viewNumImg;

  /**
   * bind's argument list must follow this parameter order, not the field declaration order.
   * Neighbouring parameters often share TextView or ImageView, so a swapped pair would compile and
   * quietly bind the wrong views.
   */
  private NewsInfoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptSpicy,
      @NonNull LinearLayout authorInfoContainer,
      @NonNull TextView followingAuthorName, @NonNull ImageView followingHead,
      @NonNull ImageView followingStatusImg, @NonNull ImageView hotIcon,
      @NonNull ImageView shareIcon, @NonNull ConstraintLayout audioLayout,
      @NonNull ImageView audioListenerImg, @NonNull TextView audioListensNum,
      @NonNull ImageView audioShowtimeImg,
      @NonNull TextView audioShowtimeText, @NonNull ProgressBar progress,
      @NonNull LinearLayout rightLayout,
      @NonNull TextView spicyDislikeCenter, @NonNull ImageView topCloseBtn,
      @NonNull TextView newsAuthor, @NonNull TextView newsDate,
      @NonNull ImageView newsDateImg, @NonNull TextView newsViewNum,
      @NonNull ImageView viewNumImg) {
    this.rootView = rootView;
    this.acceptSpicy = acceptSpicy;
    this.authorInfoContainer = authorInfoContainer;
    this.followingAuthorName = followingAuthorName;
    this.followingHead = followingHead;
    this.followingStatusImg = followingStatusImg;
    this.hotIcon = hotIcon;
    this.shareIcon = shareIcon;
    this.audioLayout = audioLayout;
    this.audioListenerImg = audioListenerImg;
    this.audioListensNum = audioListensNum;
    this.audioShowtimeImg = audioShowtimeImg;
    this.audioShowtimeText = audioShowtimeText;
    this.progress = progress;
    this.rightLayout = rightLayout;
    this.spicyDislikeCenter = spicyDislikeCenter;
    this.topCloseBtn = topCloseBtn;
    this.newsAuthor = newsAuthor;
    this.newsDate = newsDate;
    this.newsDateImg = newsDateImg;
    this.newsViewNum = newsViewNum;
    this.viewNumImg = viewNumImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root starts detached and is added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoContainerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups follow constructor order, from accept_spicy through view_num_img. A missing view
      // skips every lookup after it.
      id = R.id.accept_spicy;
      TextView acceptSpicy = rootView.findViewById(id);
      if (acceptSpicy == null) {
        break missingId;
      }

      id = R.id.author_info_container;
      LinearLayout authorInfoContainer = rootView.findViewById(id);
      if (authorInfoContainer == null) {
        break missingId;
      }

      // The three item_following_ ids resolve to one TextView and two ImageViews, searched from
      // this layout's own root.
      id = R.id.item_following_author_name;
      TextView followingAuthorName = rootView.findViewById(id);
      if (followingAuthorName == null) {
        break missingId;
      }

      id = R.id.item_following_head;
      ImageView followingHead = rootView.findViewById(id);
      if (followingHead == null) {
        break missingId;
      }

      id = R.id.item_following_status_img;
      ImageView followingStatusImg = rootView.findViewById(id);
      if (followingStatusImg == null) {
        break missingId;
      }

      id = R.id.iv_is_hot;
      ImageView hotIcon = rootView.findViewById(id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.news_info_container_audio_layout;
      // A ConstraintLayout nested in the root. The four audio views after it are still found from
      // the root, since findViewById searches all descendants.
      ConstraintLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.news_info_container_audio_listener_img;
      ImageView audioListenerImg = rootView.findViewById(id);
      if (audioListenerImg == null) {
        break missingId;
      }

      id = R.id.news_info_container_audio_listens_num;
      TextView audioListensNum = rootView.findViewById(id);
      if (audioListensNum == null) {
        break missingId;
      }

      id = R.id.news_info_container_audio_showtime_img;
      ImageView audioShowtimeImg = rootView.findViewById(id);
      if (audioShowtimeImg == null) {
        break missingId;
      }

      id = R.id.news_info_container_audio_showtime_txt;
      // The id ends in _txt while the field is named audioShowtimeText.
      TextView audioShowtimeText = rootView.findViewById(id);
      if (audioShowtimeText == null) {
        break missingId;
      }

      id = R.id.progress;
      // Uses the plain id progress, so only this layout's own tree determines which ProgressBar is
      // found.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.spicy_dislike_center;
      TextView spicyDislikeCenter = rootView.findViewById(id);
      if (spicyDislikeCenter == null) {
        break missingId;
      }

      id = R.id.top_close_btn;
      ImageView topCloseBtn = rootView.findViewById(id);
      if (topCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_news_author;
      TextView newsAuthor = rootView.findViewById(id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      TextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.tv_news_date_img;
      // Looked up as an ImageView even though the id begins with tv_. The target type comes from
      // this variable, so a view of another class fails with ClassCastException.
      ImageView newsDateImg = rootView.findViewById(id);
      if (newsDateImg == null) {
        break missingId;
      }

      id = R.id.tv_news_view_num;
      TextView newsViewNum = rootView.findViewById(id);
      if (newsViewNum == null) {
        break missingId;
      }

      id = R.id.view_num_img;
      ImageView viewNumImg = rootView.findViewById(id);
      if (viewNumImg == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; arguments mirror the constructor order, with
      // the root cast to ConstraintLayout.
      return new NewsInfoContainerBinding((ConstraintLayout) rootView, acceptSpicy,
          authorInfoContainer, followingAuthorName, followingHead, followingStatusImg, hotIcon,
          shareIcon, audioLayout, audioListenerImg, audioListensNum, audioShowtimeImg,
          audioShowtimeText, progress, rightLayout, spicyDislikeCenter, topCloseBtn, newsAuthor,
          newsDate, newsDateImg, newsViewNum, viewNumImg);
    }
    // Example: with only tv_news_date missing, 17 lookups succeed, id holds R.id.tv_news_date, and
    // the message names that resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
