/*
 * Binds the news_list_pgc_item layout, whose root is a ConstraintLayout, and exposes eight of its
 * children as typed public fields. Both inflate overloads end in bind, which is also the entry
 * point for a view inflated by other code. bind checks the eight ids one after another and throws
 * a NullPointerException naming the first one missing, so an instance only exists when every child
 * was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.modules.follow.view.FollowButton;

public final class NewsListPgcItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView followNumber;

  @NonNull
  public final ImageView headImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and it passes views it has already checked for null.
   */
  private NewsListPgcItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleTitle, @NonNull TextView description,
      @NonNull FollowButton followButton,
      @NonNull TextView followNumber, @NonNull ImageView headImage,
      @NonNull View line, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.description = description;
    this.followButton = followButton;
    this.followNumber = followNumber;
    this.headImage = headImage;
    this.line = line;
    this.name = name;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListPgcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListPgcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_list_pgc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, because the constructor call casts
   * it.
   */
  @NonNull
  public static NewsListPgcItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent: if both
      // news_list_pgc_desc and news_list_pgc_name are missing, the exception names
      // news_list_pgc_desc, because the block is left at the first null.
      id = R.id.news_list_pgc_article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.news_list_pgc_desc;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.news_list_pgc_follow_btn;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.news_list_pgc_follow_number;
      TextView followNumber = rootView.findViewById(id);
      if (followNumber == null) {
        break missingId;
      }

      id = R.id.news_list_pgc_head;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.news_list_pgc_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.news_list_pgc_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.news_list_pgc_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewsListPgcItemBinding((ConstraintLayout) rootView, articleTitle, description,
          followButton, followNumber, headImage, line, name, title);
    }
    // getResourceName turns the numeric id into its package:id/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
