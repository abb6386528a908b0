/*
 * Binds the news_audio_small_image_item layout: a RelativeLayout root holding a shaped image, its
 * frame, a title and a nested info block. inflate creates the tree detached, optionally adds it to
 * parent, and passes it to bind. bind checks four ids in order and wraps the info block in a
 * NewsInfoContainerBinding as soon as it is found. It throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsAudioSmallImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapedImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NewsInfoContainerBinding bottomInfo;

  @NonNull
  public final TextView title;

  private NewsAudioSmallImageItemBinding(@NonNull RelativeLayout root,
      @NonNull ShapedImageView image, @NonNull FrameLayout container,
      @NonNull NewsInfoContainerBinding bottomInfo, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.container = container;
    this.bottomInfo = bottomInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsAudioSmallImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAudioSmallImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.news_audio_small_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAudioSmallImageItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    missingId: {
      id = R.id.iv_news1;
      ShapedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_news_framelayout;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.news_bottom_info_container;
      // Typed as a plain View because only its children matter here; the nested bind call below
      // resolves them.
      View bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }
      // If the nested bind throws, its exception propagates from here before tv_news_title is
      // looked up.
      NewsInfoContainerBinding bindBottomInfo = NewsInfoContainerBinding.bind(bottomInfo);

      id = R.id.tv_news_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewsAudioSmallImageItemBinding((RelativeLayout) rootView, image, container, bindBottomInfo, title);
    }
    // id is the last one assigned. For example, it is R.id.tv_news_title when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
