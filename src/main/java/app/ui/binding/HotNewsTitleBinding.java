/*
 * Binds the news_list_hot_news_title layout, a LinearLayout root with a title ImageView and a time
 * TextView, to typed fields. The inflate methods build the tree and call bind, which looks up the
 * image first and then the time text. It either returns a binding holding both or throws naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HotNewsTitleBinding implements ViewBinding {
  /**
   * The title image
   */
  @NonNull
  public final ImageView hotNewsListTitleImg;

  /**
   * The title time text
   */
  @NonNull
  public final TextView hotNewsListTitleTime;

  @NonNull
  private final LinearLayout rootView;

  private HotNewsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hotNewsListTitleImg,
      @NonNull TextView hotNewsListTitleTime) {
    this.rootView = rootView;
    this.hotNewsListTitleImg = hotNewsListTitleImg;
    this.hotNewsListTitleTime = hotNewsListTitleTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotNewsTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at that ID; for example, if the image is found
    // but hot_news_list_title_time is not, the message names hot_news_list_title_time in
    // package:id/entry form.
    missingId: {
      id = R.id.hot_news_list_title_img;
      ImageView hotNewsListTitleImg = rootView.findViewById(id);
      if (hotNewsListTitleImg == null) {
        break missingId;
      }

      id = R.id.hot_news_list_title_time;
      TextView hotNewsListTitleTime = rootView.findViewById(id);
      if (hotNewsListTitleTime == null) {
        break missingId;
      }

      return new HotNewsTitleBinding((LinearLayout) rootView, hotNewsListTitleImg, hotNewsListTitleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params from parent still apply; the optional addView
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_list_hot_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
