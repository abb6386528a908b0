/*
 * Binds one moment item layout. inflate creates the root detached, optionally adds it to a parent,
 * and bind resolves thirty-one views by id in a fixed order, then passes them with the root to the
 * private constructor. Two included layouts, bottom_ll and top, are wrapped in their own binding
 * classes rather than kept as plain views. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so bind never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class NewsMomentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it is held so callers can reach it like any
   * other view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Binding for the included bottom_ll layout, built in bind from the found view rather than
   * stored as the raw view.
   */
  @NonNull
  public final MomentBottomItemBinding bottomLl;

  /**
   * commentContent, commentHeadImg, commentLikeNum and commentLl are looked up from the root on
   * their own; findViewById does not check which container, such as commentCs, holds them.
   */
  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ConstraintLayout commentCs;

  @NonNull
  public final ImageView commentHeadImg;

  @NonNull
  public final TextView commentLikeNum;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView content;

  /**
   * Two separate barriers bound from img_barrier and img_barrier1; the names differ only by the
   * suffix, so check which id a change touches.
   */
  @NonNull
  public final Barrier imgBarrier;

  @NonNull
  public final Barrier imgBarrier1;

  @NonNull
  public final ImageView leftQuotationMark;

  @NonNull
  public final View line;

  /**
   * The six grid images and their texts come in numbered pairs: momentImgN goes with
   * momentImgNDes, bound from moment_imgN and moment_imgN_des.
   */
  @NonNull
  public final ShapedImageView momentImg1;

  @NonNull
  public final TextView momentImg1Des;

  @NonNull
  public final ShapedImageView momentImg2;

  @NonNull
  public final TextView momentImg2Des;

  @NonNull
  public final ShapedImageView momentImg3;

  @NonNull
  public final TextView momentImg3Des;

  @NonNull
  public final ShapedImageView momentImg4;

  @NonNull
  public final TextView momentImg4Des;

  @NonNull
  public final ShapedImageView momentImg5;

  @NonNull
  public final TextView momentImg5Des;

  @NonNull
  public final ShapedImageView momentImg6;

  @NonNull
  public final TextView momentImg6Des;

  /**
   * Both reminder texts, moment_more_reminder and moment_three_more_reminder, are required by
   * bind.
   */
  @NonNull
  public final TextView momentMoreReminder;

  @NonNull
  public final TextView momentThreeMoreReminder;

  @NonNull
  public final ImageView rightQuotationMark;

  /**
   * singleCs, singleImg and singleImgDes form a separate image group, bound from single_cs,
   * single_img and single_img_des beside the six numbered slots.
   */
  @NonNull
  public final ConstraintLayout singleCs;

  @NonNull
  public final ShapedImageView singleImg;

  @NonNull
  public final TextView singleImgDes;

  /**
   * Binding for the included layout found under the id top.
   */
  @NonNull
  public final NewsMomentTopItemBinding topBar;

  /**
   * Private; only bind calls it, passing arguments in field order, so a reordering here must be
   * matched in the call at the end of bind.
   */
  private NewsMomentItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MomentBottomItemBinding bottomLl, @NonNull TextView commentContent,
      @NonNull ConstraintLayout commentCs, @NonNull ImageView commentHeadImg,
      @NonNull TextView commentLikeNum, @NonNull LinearLayout commentLl,
      @NonNull TextView content, @NonNull Barrier imgBarrier, @NonNull Barrier imgBarrier1,
      @NonNull ImageView leftQuotationMark, @NonNull View line,
      @NonNull ShapedImageView momentImg1, @NonNull TextView momentImg1Des,
      @NonNull ShapedImageView momentImg2, @NonNull TextView momentImg2Des,
      @NonNull ShapedImageView momentImg3, @NonNull TextView momentImg3Des,
      @NonNull ShapedImageView momentImg4, @NonNull TextView momentImg4Des,
      @NonNull ShapedImageView momentImg5, @NonNull TextView momentImg5Des,
      @NonNull ShapedImageView momentImg6, @NonNull TextView momentImg6Des,
      @NonNull TextView momentMoreReminder, @NonNull TextView momentThreeMoreReminder,
      @NonNull ImageView rightQuotationMark, @NonNull ConstraintLayout singleCs,
      @NonNull ShapedImageView singleImg, @NonNull TextView singleImgDes,
      @NonNull NewsMomentTopItemBinding topBar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomLl = bottomLl;
    this.commentContent = commentContent;
    this.commentCs = commentCs;
    this.commentHeadImg = commentHeadImg;
    this.commentLikeNum = commentLikeNum;
    this.commentLl = commentLl;
    this.content = content;
    this.imgBarrier = imgBarrier;
    this.imgBarrier1 = imgBarrier1;
    this.leftQuotationMark = leftQuotationMark;
    this.line = line;
    this.momentImg1 = momentImg1;
    this.momentImg1Des = momentImg1Des;
    this.momentImg2 = momentImg2;
    this.momentImg2Des = momentImg2Des;
    this.momentImg3 = momentImg3;
    this.momentImg3Des = momentImg3Des;
    this.momentImg4 = momentImg4;
    this.momentImg4Des = momentImg4Des;
    this.momentImg5 = momentImg5;
    this.momentImg5Des = momentImg5Des;
    this.momentImg6 = momentImg6;
    this.momentImg6Des = momentImg6Des;
    this.momentMoreReminder = momentMoreReminder;
    this.momentThreeMoreReminder = momentThreeMoreReminder;
    this.rightQuotationMark = rightQuotationMark;
    this.singleCs = singleCs;
    this.singleImg = singleImg;
    this.singleImgDes = singleImgDes;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params since attachToRoot is false; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.news_moment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMomentItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      // findViewById searches the root and all its descendants and takes the first match, so each
      // id should occur once in this item.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      View bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }
      // Runs before the next lookup, so anything it throws appears before later ids are checked.
      MomentBottomItemBinding binding_bottomLl = MomentBottomItemBinding.bind(bottomLl);

      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_cs;
      ConstraintLayout commentCs = rootView.findViewById(id);
      if (commentCs == null) {
        break missingId;
      }

      id = R.id.comment_head_img;
      ImageView commentHeadImg = rootView.findViewById(id);
      if (commentHeadImg == null) {
        break missingId;
      }

      id = R.id.comment_like_num;
      TextView commentLikeNum = rootView.findViewById(id);
      if (commentLikeNum == null) {
        break missingId;
      }

      id = R.id.comment_ll;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_barrier;
      Barrier imgBarrier = rootView.findViewById(id);
      if (imgBarrier == null) {
        break missingId;
      }

      id = R.id.img_barrier1;
      Barrier imgBarrier1 = rootView.findViewById(id);
      if (imgBarrier1 == null) {
        break missingId;
      }

      id = R.id.left_quotation_mark;
      ImageView leftQuotationMark = rootView.findViewById(id);
      if (leftQuotationMark == null) {
        break missingId;
      }

      // Held as a plain View, so any view type under id line is accepted.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Lookups follow field order, so if both moment_img1 and single_img are missing, the message
      // names moment_img1, the earlier one.
      id = R.id.moment_img1;
      ShapedImageView momentImg1 = rootView.findViewById(id);
      if (momentImg1 == null) {
        break missingId;
      }

      id = R.id.moment_img1_des;
      TextView momentImg1Des = rootView.findViewById(id);
      if (momentImg1Des == null) {
        break missingId;
      }

      id = R.id.moment_img2;
      ShapedImageView momentImg2 = rootView.findViewById(id);
      if (momentImg2 == null) {
        break missingId;
      }

      id = R.id.moment_img2_des;
      TextView momentImg2Des = rootView.findViewById(id);
      if (momentImg2Des == null) {
        break missingId;
      }

      id = R.id.moment_img3;
      ShapedImageView momentImg3 = rootView.findViewById(id);
      if (momentImg3 == null) {
        break missingId;
      }

      id = R.id.moment_img3_des;
      TextView momentImg3Des = rootView.findViewById(id);
      if (momentImg3Des == null) {
        break missingId;
      }

      id = R.id.moment_img4;
      ShapedImageView momentImg4 = rootView.findViewById(id);
      if (momentImg4 == null) {
        break missingId;
      }

      id = R.id.moment_img4_des;
      TextView momentImg4Des = rootView.findViewById(id);
      if (momentImg4Des == null) {
        break missingId;
      }

      id = R.id.moment_img5;
      ShapedImageView momentImg5 = rootView.findViewById(id);
      if (momentImg5 == null) {
        break missingId;
      }

      id = R.id.moment_img5_des;
      TextView momentImg5Des = rootView.findViewById(id);
      if (momentImg5Des == null) {
        break missingId;
      }

      id = R.id.moment_img6;
      ShapedImageView momentImg6 = rootView.findViewById(id);
      if (momentImg6 == null) {
        break missingId;
      }

      id = R.id.moment_img6_des;
      TextView momentImg6Des = rootView.findViewById(id);
      if (momentImg6Des == null) {
        break missingId;
      }

      id = R.id.moment_more_reminder;
      TextView momentMoreReminder = rootView.findViewById(id);
      if (momentMoreReminder == null) {
        break missingId;
      }

      id = R.id.moment_three_more_reminder;
      TextView momentThreeMoreReminder = rootView.findViewById(id);
      if (momentThreeMoreReminder == null) {
        break missingId;
      }

      id = R.id.right_quotation_mark;
      ImageView rightQuotationMark = rootView.findViewById(id);
      if (rightQuotationMark == null) {
        break missingId;
      }

      id = R.id.single_cs;
      ConstraintLayout singleCs = rootView.findViewById(id);
      if (singleCs == null) {
        break missingId;
      }

      id = R.id.single_img;
      ShapedImageView singleImg = rootView.findViewById(id);
      if (singleImg == null) {
        break missingId;
      }

      id = R.id.single_img_des;
      TextView singleImgDes = rootView.findViewById(id);
      if (singleImgDes == null) {
        break missingId;
      }

      // This id is read from another library's R class, unlike the others; a miss is still
      // reported through getResourceName like the other steps.
      id = com.inmobi.ads.R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // The found view is wrapped in the top bar's binding and stored as topBar.
      NewsMomentTopItemBinding binding_top = NewsMomentTopItemBinding.bind(top);

      // The root cast requires a ConstraintLayout; another type throws ClassCastException before
      // the constructor runs.
      return new NewsMomentItemBinding((ConstraintLayout) rootView, barrier, binding_bottomLl,
          commentContent, commentCs, commentHeadImg, commentLikeNum, commentLl, content,
          imgBarrier, imgBarrier1, leftQuotationMark, line, momentImg1, momentImg1Des,
          momentImg2, momentImg2Des, momentImg3, momentImg3Des, momentImg4, momentImg4Des,
          momentImg5, momentImg5Des, momentImg6, momentImg6Des, momentMoreReminder,
          momentThreeMoreReminder, rightQuotationMark, singleCs, singleImg, singleImgDes, binding_top);
    }
    // id holds the last value assigned, which is the failed lookup; for a missing comment_ll the
    // message ends with id/comment_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
