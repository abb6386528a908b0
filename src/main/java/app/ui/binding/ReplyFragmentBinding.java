/*
 * Binds the reply_fragment layout, a RelativeLayout root with a RecyclerView, an EmptyView, a
 * ShimmerLayout, a FrameLayout, a LinearLayout, two ImageViews, a title TextView and an included
 * bottom section. bind checks nine ids in field order. It hands the bottom section's root to
 * ReplyBottomBinding.bind and exposes the result as a nested binding. The first absent view ends
 * binding with a NullPointerException carrying its resource name, so a returned binding holds
 * every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class ReplyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout replyTopLayout;

  /**
   * A nested ReplyBottomBinding made from the bottom section's root view, not a view itself.
   */
  @NonNull
  public final ReplyBottomBinding replyBottom;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final ImageView titleDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Takes ten parameters in the same order as the final constructor call in bind. Swapping two of
   * the same type, such as the two ImageViews, would still compile but store the wrong views in
   * those fields.
   */
  private ReplyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull EmptyView emptyView, @NonNull ImageView backImage,
      @NonNull LinearLayout replyTopLayout,
      @NonNull ReplyBottomBinding replyBottom,
      @NonNull FrameLayout contentContainer,
      @NonNull ShimmerLayout shimmerLayout,
      @NonNull ImageView titleDivider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.backImage = backImage;
    this.replyTopLayout = replyTopLayout;
    this.replyBottom = replyBottom;
    this.contentContainer = contentContainer;
    this.shimmerLayout = shimmerLayout;
    this.titleDivider = titleDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.erl_reply;
      // The field name does not follow the erl_reply id, so search by id when matching layout and
      // code.
      RecyclerView recyclerView = rootView.findViewById(R.id.erl_reply);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ev_reply;
      EmptyView emptyView = rootView.findViewById(R.id.ev_reply);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_reply_back;
      ImageView backImage = rootView.findViewById(R.id.iv_reply_back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_reply_top;
      LinearLayout replyTopLayout = rootView.findViewById(R.id.ll_reply_top);
      if (replyTopLayout == null) {
        break missingId;
      }

      id = R.id.reply_bottom_ll;
      // Fetched as a plain View, since only its existence is checked before delegating to the
      // nested bind.
      View replyBottom = rootView.findViewById(R.id.reply_bottom_ll);
      if (replyBottom == null) {
        break missingId;
      }
      // An exception from the nested bind passes out unchanged, so its message may name an id
      // other than the nine checked in this method.
      ReplyBottomBinding binding_replyBottom = ReplyBottomBinding.bind(replyBottom);

      id = R.id.reply_content_fl;
      FrameLayout contentContainer = rootView.findViewById(R.id.reply_content_fl);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.reply_fragment_sl;
      ShimmerLayout shimmerLayout = rootView.findViewById(R.id.reply_fragment_sl);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_divider;
      ImageView titleDivider = rootView.findViewById(R.id.title_divider);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_reply_title;
      TextView titleText = rootView.findViewById(R.id.tv_reply_title);
      if (titleText == null) {
        break missingId;
      }

      return new ReplyFragmentBinding((RelativeLayout) rootView, recyclerView, emptyView,
          backImage, replyTopLayout, binding_replyBottom, contentContainer, shimmerLayout,
          titleDivider, titleText);
    }
    // Reported as NullPointerException rather than a dedicated type, so callers that want to catch
    // a missing view must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
