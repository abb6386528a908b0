/*
 * Binds the text-only news row: a LinearLayout root, a title TextView, and an included info block.
 * bind wraps that block in its own NewsInfoContainerBinding, so callers reach its views through
 * newsBottomInfo. inflate builds the tree and delegates to bind, which throws if either required
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsListNoImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NewsInfoContainerBinding newsBottomInfo;

  @NonNull
  public final TextView tvNewsTitle;

  private NewsListNoImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull NewsInfoContainerBinding newsBottomInfo,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.content = content;
    this.newsBottomInfo = newsBottomInfo;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListNoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListNoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so bind always receives the layout root. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.news_list_no_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListNoImageItemBinding bind(@NonNull View rootView) {
    // content is the root itself cast to LinearLayout, not a separate child. Both content and
    // getRoot() return the same object, and a root of any other class fails here before any
    // lookup.
    LinearLayout content = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.news_bottom_info_container;
      View newsBottomInfo = rootView.findViewById(id);
      if (newsBottomInfo == null) {
        break missingId;
      }
      // The found container view is passed to NewsInfoContainerBinding.bind, so any checks that
      // binder makes on its own children also run here, before the title lookup.
      NewsInfoContainerBinding binding_newsBottomInfo = NewsInfoContainerBinding.bind(newsBottomInfo);

      id = R.id.tv_news_title;
      TextView tvNewsTitle = (TextView) rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when both the info block and the title were found.
      return new NewsListNoImageItemBinding((LinearLayout) rootView, content, binding_newsBottomInfo,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
