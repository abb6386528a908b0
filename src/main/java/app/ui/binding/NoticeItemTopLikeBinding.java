/*
 * Binds the notice_item_top_like layout: a ConstraintLayout root with an arrow image, a user
 * avatar, a number text and a user-name text. inflate builds the tree and calls bind, which looks
 * the four children up in order and returns an instance only when all exist. Otherwise it raises a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NoticeItemTopLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView userAvatar;

  /**
   * A TextView, so whatever number is shown is set as text by the caller; this class holds no
   * value of its own.
   */
  @NonNull
  public final TextView noticeNumber;

  @NonNull
  public final TextView userName;

  private NoticeItemTopLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView userAvatar,
      @NonNull TextView noticeNumber, @NonNull TextView userName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.userAvatar = userAvatar;
    this.noticeNumber = noticeNumber;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemTopLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemTopLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_item_top_like, parent, false);
    // The root is added only when attachToParent is true. With false, the caller owns placing the
    // returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemTopLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is arrow, avatar, number, then name. For example, with both the avatar
      // and the name missing, the error names iv_user_img, because the search stops there.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.notice_number_tv;
      TextView noticeNumber = rootView.findViewById(id);
      if (noticeNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a wrong root class is reported as
      // ClassCastException only once every child has been found.
      return new NoticeItemTopLikeBinding((ConstraintLayout) rootView, arrow, userAvatar,
          noticeNumber, userName);
    }
    // getResourceName resolves the id that caused the break, not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
