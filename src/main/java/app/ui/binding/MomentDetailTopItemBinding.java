/*
 * Gives typed access to the views of the moment_detail_top_item layout under a ConstraintLayout
 * root. The views are three barriers, a content text, like and share views, six numbered
 * ShapedImageViews each with a matching text view, two reminder texts, and a separate single-image
 * group. The inflate methods produce a root and hand it to bind. bind finds all thirty children in
 * a fixed order, stops at the first one that is missing and reports its resource name. Only the
 * bottom barrier's id comes from the imported R class; the layout and every other id come from
 * com.torsalio.video.R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.inmobi.ads.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class MomentDetailTopItemBinding implements ViewBinding {
  /**
   * Value returned by getRoot. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields are helper objects of the ConstraintLayout and are found by id like
   * any other child. If one is missing, bind fails just as it does for a visible view.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView content;

  @NonNull
  public final Barrier imgBarrier;

  @NonNull
  public final Barrier imgBarrier1;

  @NonNull
  public final ImageView leaderUpAnim;

  @NonNull
  public final ImageView leaderUpIv;

  @NonNull
  public final ConstraintLayout likeCs;

  @NonNull
  public final FrameLayout likeLl;

  @NonNull
  public final TextView likeNum;

  /**
   * Fields for the numbered images come in pairs, momentImgN with momentImgNDes for N from 1 to 6,
   * and bind looks up each pair one after the other in that order.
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

  @NonNull
  public final TextView momentMoreReminder;

  @NonNull
  public final TextView momentThreeMoreReminder;

  @NonNull
  public final ImageView shareFacebookImg;

  @NonNull
  public final TextView shareReminder;

  @NonNull
  public final ImageView shareTwitterImg;

  @NonNull
  public final ImageView shareWhatsappImg;

  /**
   * singleCs, singleImg and singleImgDes form their own group, apart from the six numbered pairs,
   * and they are the last three lookups in bind.
   */
  @NonNull
  public final ConstraintLayout singleCs;

  @NonNull
  public final ShapedImageView singleImg;

  @NonNull
  public final TextView singleImgDes;

  /**
   * The constructor is private and takes every view already resolved. bind calls it once, after
   * its last lookup succeeds, so each public field is non-null for the life of the binding.
   */
  private MomentDetailTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull TextView content, @NonNull Barrier imgBarrier,
      @NonNull Barrier imgBarrier1, @NonNull ImageView leaderUpAnim,
      @NonNull ImageView leaderUpIv, @NonNull ConstraintLayout likeCs, @NonNull FrameLayout likeLl,
      @NonNull TextView likeNum, @NonNull ShapedImageView momentImg1,
      @NonNull TextView momentImg1Des, @NonNull ShapedImageView momentImg2,
      @NonNull TextView momentImg2Des, @NonNull ShapedImageView momentImg3,
      @NonNull TextView momentImg3Des, @NonNull ShapedImageView momentImg4,
      @NonNull TextView momentImg4Des, @NonNull ShapedImageView momentImg5,
      @NonNull TextView momentImg5Des, @NonNull ShapedImageView momentImg6,
      @NonNull TextView momentImg6Des, @NonNull TextView momentMoreReminder,
      @NonNull TextView momentThreeMoreReminder, @NonNull ImageView shareFacebookImg,
      @NonNull TextView shareReminder, @NonNull ImageView shareTwitterImg,
      @NonNull ImageView shareWhatsappImg, @NonNull ConstraintLayout singleCs,
      @NonNull ShapedImageView singleImg, @NonNull TextView singleImgDes) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.content = content;
    this.imgBarrier = imgBarrier;
    this.imgBarrier1 = imgBarrier1;
    this.leaderUpAnim = leaderUpAnim;
    this.leaderUpIv = leaderUpIv;
    this.likeCs = likeCs;
    this.likeLl = likeLl;
    this.likeNum = likeNum;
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
    this.shareFacebookImg = shareFacebookImg;
    this.shareReminder = shareReminder;
    this.shareTwitterImg = shareTwitterImg;
    this.shareWhatsappImg = shareWhatsappImg;
    this.singleCs = singleCs;
    this.singleImg = singleImg;
    this.singleImgDes = singleImgDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, layout attributes on the root are not applied to any
    // parent, and the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified com.torsalio.video.R because the simple name
    // R in this file refers to the imported com.inmobi.ads.R.
    View root = inflater.inflate(com.torsalio.video.R.layout.moment_detail_top_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Inflating with attachToRoot false still lets the parent supply LayoutParams for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailTopItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the constant that
    // failed, so the error code after the block knows which view was absent. A successful run
    // always leaves through the return at the end of the block.
    missingId: {
      // Only this id is read through the imported R class; every other id uses com.torsalio.video.R.
      // The lookup succeeds only if this constant matches the id given to the barrier in the
      // inflated layout, and changing the import affects this line alone.
      id = R.id.bottom;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.content;
      // findViewById searches the whole subtree under the root. A view of the wrong type raises
      // ClassCastException at this typed assignment instead of producing the missing-view error.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.img_barrier;
      Barrier imgBarrier = rootView.findViewById(id);
      if (imgBarrier == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.img_barrier1;
      Barrier imgBarrier1 = rootView.findViewById(id);
      if (imgBarrier1 == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.leader_up_anim;
      ImageView leaderUpAnim = rootView.findViewById(id);
      if (leaderUpAnim == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.leader_up_iv;
      ImageView leaderUpIv = rootView.findViewById(id);
      if (leaderUpIv == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.like_cs;
      ConstraintLayout likeCs = rootView.findViewById(id);
      if (likeCs == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.like_ll;
      FrameLayout likeLl = rootView.findViewById(id);
      if (likeLl == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img1;
      // From here on, each image lookup is followed by the lookup of its text view, so when a
      // whole pair is absent the image's id is the one reported.
      ShapedImageView momentImg1 = rootView.findViewById(id);
      if (momentImg1 == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img1_des;
      TextView momentImg1Des = rootView.findViewById(id);
      if (momentImg1Des == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img2;
      ShapedImageView momentImg2 = rootView.findViewById(id);
      if (momentImg2 == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img2_des;
      TextView momentImg2Des = rootView.findViewById(id);
      if (momentImg2Des == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img3;
      ShapedImageView momentImg3 = rootView.findViewById(id);
      if (momentImg3 == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img3_des;
      TextView momentImg3Des = rootView.findViewById(id);
      if (momentImg3Des == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img4;
      ShapedImageView momentImg4 = rootView.findViewById(id);
      if (momentImg4 == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img4_des;
      TextView momentImg4Des = rootView.findViewById(id);
      if (momentImg4Des == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img5;
      ShapedImageView momentImg5 = rootView.findViewById(id);
      if (momentImg5 == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img5_des;
      TextView momentImg5Des = rootView.findViewById(id);
      if (momentImg5Des == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img6;
      ShapedImageView momentImg6 = rootView.findViewById(id);
      if (momentImg6 == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_img6_des;
      TextView momentImg6Des = rootView.findViewById(id);
      if (momentImg6Des == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_more_reminder;
      // The two reminder texts are required just like the images, so a layout change that drops
      // either one makes bind fail.
      TextView momentMoreReminder = rootView.findViewById(id);
      if (momentMoreReminder == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.moment_three_more_reminder;
      TextView momentThreeMoreReminder = rootView.findViewById(id);
      if (momentThreeMoreReminder == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.share_facebook_img;
      // The three share images and shareReminder are looked up in alphabetical order of their
      // resource names, not grouped by role, so shareReminder sits between the Facebook and
      // Twitter images.
      ImageView shareFacebookImg = rootView.findViewById(id);
      if (shareFacebookImg == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.share_reminder;
      TextView shareReminder = rootView.findViewById(id);
      if (shareReminder == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.share_twitter_img;
      ImageView shareTwitterImg = rootView.findViewById(id);
      if (shareTwitterImg == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.share_whatsapp_img;
      ImageView shareWhatsappImg = rootView.findViewById(id);
      if (shareWhatsappImg == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.single_cs;
      ConstraintLayout singleCs = rootView.findViewById(id);
      if (singleCs == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.single_img;
      ShapedImageView singleImg = rootView.findViewById(id);
      if (singleImg == null) {
        break missingId;
      }

      id = com.torsalio.video.R.id.single_img_des;
      TextView singleImgDes = rootView.findViewById(id);
      if (singleImgDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The arguments
      // follow the constructor's parameter order, so adding a view means changing both the field
      // list and this call.
      return new MomentDetailTopItemBinding((ConstraintLayout) rootView, bottomBarrier, content,
          imgBarrier, imgBarrier1, leaderUpAnim, leaderUpIv, likeCs, likeLl, likeNum, momentImg1,
          momentImg1Des, momentImg2, momentImg2Des, momentImg3, momentImg3Des, momentImg4,
          momentImg4Des, momentImg5, momentImg5Des, momentImg6, momentImg6Des, momentMoreReminder,
          momentThreeMoreReminder, shareFacebookImg, shareReminder, shareTwitterImg,
          shareWhatsappImg, singleCs, singleImg, singleImgDes);
    }
    // getResourceName resolves the failing id to its package:type/name string for the message. It
    // is reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
