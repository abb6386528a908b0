/*
 * Binds a reply list item with a ConstraintLayout root, exposing its card, images, titles and
 * divider plus a nested ReplyItemBinding for an included sub-layout. inflate builds the view and
 * delegates to bind. bind looks up each child in a fixed order, wraps the included view in its own
 * binding as soon as it is found, and throws a NullPointerException naming the first id it cannot
 * resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ReplyNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvNewsInfo;

  /**
   * Holds a binding, not a view: its root is the view found under i_reply_item, and that
   * sub-layout's children are reached through it.
   */
  @NonNull
  public final ReplyItemBinding iReplyItem;

  @NonNull
  public final ImageView ivNewsImg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ConstraintLayout llNewsInfo;

  @NonNull
  public final ImageView replyNewsAudioImg;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so the only instances are those bind builds after every lookup and the nested bind
   * have succeeded.
   */
  private ReplyNewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvNewsInfo,
      @NonNull ReplyItemBinding iReplyItem, @NonNull ImageView ivNewsImg,
      @NonNull ImageView ivVideoPlay, @NonNull ConstraintLayout llNewsInfo,
      @NonNull ImageView replyNewsAudioImg, @NonNull TextView tvNewsTitle,
      @NonNull TextView tvReplyTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.cvNewsInfo = cvNewsInfo;
    this.iReplyItem = iReplyItem;
    this.ivNewsImg = ivNewsImg;
    this.ivVideoPlay = ivVideoPlay;
    this.llNewsInfo = llNewsInfo;
    this.replyNewsAudioImg = replyNewsAudioImg;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReplyTitle = tvReplyTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for LayoutParams. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reply_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyNewsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.cv_news_info;
      CardView cvNewsInfo = rootView.findViewById(id);
      if (cvNewsInfo == null) {
        break missingId;
      }

      id = R.id.i_reply_item;
      // Typed as a plain View because only the included layout's root is needed here; its children
      // are resolved by ReplyItemBinding.bind.
      View iReplyItem = rootView.findViewById(id);
      if (iReplyItem == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ReplyItemBinding.bind rejects inside the
      // included layout surfaces before ids such as iv_news_img are checked. Because it is not
      // caught here, its failure propagates from this method unchanged.
      ReplyItemBinding binding_iReplyItem = ReplyItemBinding.bind(iReplyItem);

      id = R.id.iv_news_img;
      ImageView ivNewsImg = rootView.findViewById(id);
      if (ivNewsImg == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_news_info;
      ConstraintLayout llNewsInfo = rootView.findViewById(id);
      if (llNewsInfo == null) {
        break missingId;
      }

      id = R.id.reply_news_audio_img;
      ImageView replyNewsAudioImg = rootView.findViewById(id);
      if (replyNewsAudioImg == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply_title;
      TextView tvReplyTitle = rootView.findViewById(id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups pass.
      return new ReplyNewsItemBinding((ConstraintLayout) rootView, cvNewsInfo, binding_iReplyItem,
          ivNewsImg, ivVideoPlay, llNewsInfo, replyNewsAudioImg, tvNewsTitle, tvReplyTitle, vLine);
    }
    // Example: if cv_news_info is found but i_reply_item is not, id stays at R.id.i_reply_item.
    // The message then ends with its resource name in package:id/i_reply_item form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
