/*
 * Gives typed access to the news_list_football_title_item layout: a ConstraintLayout root with two
 * ImageViews, one under a feedback id and one under a title id. Both inflate overloads end in
 * bind, which looks up the feedback image first and then the title image, and throws naming the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsListFootballTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newsListFootballFeedbackImg;

  @NonNull
  public final ImageView newsListFootballTitleImg;

  private NewsListFootballTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newsListFootballFeedbackImg,
      @NonNull ImageView newsListFootballTitleImg) {
    this.rootView = rootView;
    this.newsListFootballFeedbackImg = newsListFootballFeedbackImg;
    this.newsListFootballTitleImg = newsListFootballTitleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListFootballTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFootballTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.news_list_football_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFootballTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If both images are absent, the message names only news_list_football_feedback_img, because
    // it is checked first.
    missingId: {
      id = R.id.news_list_football_feedback_img;
      ImageView newsListFootballFeedbackImg = rootView.findViewById(id);
      if (newsListFootballFeedbackImg == null) {
        break missingId;
      }

      id = R.id.news_list_football_title_img;
      ImageView newsListFootballTitleImg = rootView.findViewById(id);
      if (newsListFootballTitleImg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new NewsListFootballTitleItemBinding((ConstraintLayout) rootView,
          newsListFootballFeedbackImg, newsListFootballTitleImg);
    }
    // Turns the failed id into its resource name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
