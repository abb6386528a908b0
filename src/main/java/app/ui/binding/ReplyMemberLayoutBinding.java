/*
 * Binds the reply_member_layout, a ConstraintLayout row showing a reply's author icon, name, time
 * and country, content, status, delete and report controls, and an up-vote group, to public typed
 * fields. The inflate overloads inflate the row detached and call bind. bind resolves all eleven
 * children in a fixed order. On the first null it breaks out and throws a NullPointerException
 * carrying that child's resource name. Otherwise it returns an immutable holder whose getRoot is
 * the ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ReplyMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentStatusTv;

  /**
   * delete is typed as TextView, so the view under this id must be a TextView or a subclass of it,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView replyMemberContent;

  @NonNull
  public final ImageView replyMemberIcon;

  @NonNull
  public final TextView replyMemberName;

  @NonNull
  public final TextView replyMemberTimeCountry;

  /**
   * replyMemberUpAmin, replyMemberUpIv and replyMemberUpTv are three separate children, and
   * replyMemberUpLl is a FrameLayout, so bind checks the group container and each part under its
   * own id.
   */
  @NonNull
  public final ImageView replyMemberUpAmin;

  @NonNull
  public final ImageView replyMemberUpIv;

  @NonNull
  public final FrameLayout replyMemberUpLl;

  @NonNull
  public final TextView replyMemberUpTv;

  @NonNull
  public final ImageView reportImg;

  /**
   * Private and only assigns, so every instance comes from bind with all eleven views already
   * confirmed non-null.
   */
  private ReplyMemberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentStatusTv, @NonNull TextView delete,
      @NonNull TextView replyMemberContent,
      @NonNull ImageView replyMemberIcon, @NonNull TextView replyMemberName,
      @NonNull TextView replyMemberTimeCountry,
      @NonNull ImageView replyMemberUpAmin,
      @NonNull ImageView replyMemberUpIv,
      @NonNull FrameLayout replyMemberUpLl,
      @NonNull TextView replyMemberUpTv, @NonNull ImageView reportImg) {
    this.rootView = rootView;
    this.commentStatusTv = commentStatusTv;
    this.delete = delete;
    this.replyMemberContent = replyMemberContent;
    this.replyMemberIcon = replyMemberIcon;
    this.replyMemberName = replyMemberName;
    this.replyMemberTimeCountry = replyMemberTimeCountry;
    this.replyMemberUpAmin = replyMemberUpAmin;
    this.replyMemberUpIv = replyMemberUpIv;
    this.replyMemberUpLl = replyMemberUpLl;
    this.replyMemberUpTv = replyMemberUpTv;
    this.reportImg = reportImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row's root layout attributes are not resolved until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the row's own root, which bind needs, instead of the
    // parent. Attaching is then done by addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.reply_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup and breaks at the first null, so the remaining lookups
    // are skipped and id names exactly the child that is missing.
    missingId: {
      id = R.id.comment_status_tv;
      TextView commentStatusTv = rootView.findViewById(id);
      if (commentStatusTv == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.reply_member_content;
      TextView replyMemberContent = rootView.findViewById(id);
      if (replyMemberContent == null) {
        break missingId;
      }

      id = R.id.reply_member_icon;
      ImageView replyMemberIcon = rootView.findViewById(id);
      if (replyMemberIcon == null) {
        break missingId;
      }

      id = R.id.reply_member_name;
      TextView replyMemberName = rootView.findViewById(id);
      if (replyMemberName == null) {
        break missingId;
      }

      id = R.id.reply_member_time_country;
      TextView replyMemberTimeCountry = rootView.findViewById(id);
      if (replyMemberTimeCountry == null) {
        break missingId;
      }

      id = R.id.reply_member_up_amin;
      ImageView replyMemberUpAmin = rootView.findViewById(id);
      if (replyMemberUpAmin == null) {
        break missingId;
      }

      id = R.id.reply_member_up_iv;
      ImageView replyMemberUpIv = rootView.findViewById(id);
      if (replyMemberUpIv == null) {
        break missingId;
      }

      id = R.id.reply_member_up_ll;
      FrameLayout replyMemberUpLl = rootView.findViewById(id);
      if (replyMemberUpLl == null) {
        break missingId;
      }

      id = R.id.reply_member_up_tv;
      TextView replyMemberUpTv = rootView.findViewById(id);
      if (replyMemberUpTv == null) {
        break missingId;
      }

      id = R.id.report_img;
      ImageView reportImg = rootView.findViewById(id);
      if (reportImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because the cast here throws ClassCastException for
      // any other type even after all children were found.
      return new ReplyMemberLayoutBinding((ConstraintLayout) rootView, commentStatusTv, delete,
          replyMemberContent, replyMemberIcon, replyMemberName, replyMemberTimeCountry,
          replyMemberUpAmin, replyMemberUpIv, replyMemberUpLl, replyMemberUpTv, reportImg);
    }
    // Only a break reaches this line. getResourceName converts the stored id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
