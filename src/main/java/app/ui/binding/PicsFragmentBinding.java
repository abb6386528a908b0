/*
 * Binds the views of the pics_fragment_layout layout to typed final fields, so callers reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout and hands the
 * result to bind, or straight from bind on a view that already holds this layout. bind looks up
 * each required child by resource id in a fixed order and builds the instance only when every one
 * is found; otherwise it throws, naming the first id it could not find. The private constructor
 * sets all fields once and nothing reassigns them, so a binding stays tied to the single view tree
 * it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.base.widget.horizontal.SmartRefreshHorizontal;

public final class PicsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baseEmptyBtn;

  @NonNull
  public final ImageView baseEmptyIv;

  @NonNull
  public final TextView baseEmptyTip;

  @NonNull
  public final ConstraintLayout bottomContentCs;

  @NonNull
  public final LinearLayout detailEmptyView;

  @NonNull
  public final FrameLayout flNewsContent;

  @NonNull
  public final ConstraintLayout flPicsContent;

  @NonNull
  public final LinearLayout llPicsBottom;

  /**
   * A ConstraintLayout Group is not drawn itself; setting its visibility applies to every view it
   * references, so those views can be shown or hidden as one set.
   */
  @NonNull
  public final Group llPicsDetailContent;

  @NonNull
  public final RelativeLayout llScrollTip;

  @NonNull
  public final TextView picsCurrentPicNum;

  @NonNull
  public final TextView picsCurrentPicNumLeft;

  @NonNull
  public final TextView picsDetailDesc;

  @NonNull
  public final TextView picsDetailTitle;

  @NonNull
  public final ImageView picsDownload;

  @NonNull
  public final ShimmerLayout picsFragmentSl;

  @NonNull
  public final ConstraintLayout picsNumberLeftCl;

  @NonNull
  public final ConstraintLayout picsNumberRightCl;

  @NonNull
  public final TextView picsPageDivideLine;

  @NonNull
  public final TextView picsPageDivideLineLeft;

  @NonNull
  public final SmartRefreshHorizontal picsSmartRefreshLayout;

  @NonNull
  public final TextView picsSumPicNum;

  @NonNull
  public final TextView picsSumPicNumLeft;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ScrollView scPicsDetail;

  @NonNull
  public final ImageView slideRightTipIcon;

  /**
   * Typed as plain View, so any view class carrying the status_bar id satisfies the lookup, and
   * only View methods are usable without a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * Stores references and checks nothing; non-null values are guaranteed because bind, the only
   * caller, verifies each lookup before calling it.
   */
  private PicsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baseEmptyBtn, @NonNull ImageView baseEmptyIv,
      @NonNull TextView baseEmptyTip,
      @NonNull ConstraintLayout bottomContentCs,
      @NonNull LinearLayout detailEmptyView,
      @NonNull FrameLayout flNewsContent,
      @NonNull ConstraintLayout flPicsContent,
      @NonNull LinearLayout llPicsBottom,
      @NonNull Group llPicsDetailContent,
      @NonNull RelativeLayout llScrollTip,
      @NonNull TextView picsCurrentPicNum,
      @NonNull TextView picsCurrentPicNumLeft,
      @NonNull TextView picsDetailDesc,
      @NonNull TextView picsDetailTitle,
      @NonNull ImageView picsDownload,
      @NonNull ShimmerLayout picsFragmentSl,
      @NonNull ConstraintLayout picsNumberLeftCl,
      @NonNull ConstraintLayout picsNumberRightCl,
      @NonNull TextView picsPageDivideLine,
      @NonNull TextView picsPageDivideLineLeft,
      @NonNull SmartRefreshHorizontal picsSmartRefreshLayout,
      @NonNull TextView picsSumPicNum,
      @NonNull TextView picsSumPicNumLeft,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootContainer,
      @NonNull ScrollView scPicsDetail,
      @NonNull ImageView slideRightTipIcon,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.baseEmptyBtn = baseEmptyBtn;
    this.baseEmptyIv = baseEmptyIv;
    this.baseEmptyTip = baseEmptyTip;
    this.bottomContentCs = bottomContentCs;
    this.detailEmptyView = detailEmptyView;
    this.flNewsContent = flNewsContent;
    this.flPicsContent = flPicsContent;
    this.llPicsBottom = llPicsBottom;
    this.llPicsDetailContent = llPicsDetailContent;
    this.llScrollTip = llScrollTip;
    this.picsCurrentPicNum = picsCurrentPicNum;
    this.picsCurrentPicNumLeft = picsCurrentPicNumLeft;
    this.picsDetailDesc = picsDetailDesc;
    this.picsDetailTitle = picsDetailTitle;
    this.picsDownload = picsDownload;
    this.picsFragmentSl = picsFragmentSl;
    this.picsNumberLeftCl = picsNumberLeftCl;
    this.picsNumberRightCl = picsNumberRightCl;
    this.picsPageDivideLine = picsPageDivideLine;
    this.picsPageDivideLineLeft = picsPageDivideLineLeft;
    this.picsSmartRefreshLayout = picsSmartRefreshLayout;
    this.picsSumPicNum = picsSumPicNum;
    this.picsSumPicNumLeft = picsSumPicNumLeft;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.scPicsDetail = scPicsDetail;
    this.slideRightTipIcon = slideRightTipIcon;
    this.statusBar = statusBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, which is the view a caller adds to the screen or
    // returns from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static PicsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it;
    // attaching is always false here and happens through addView below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pics_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required view fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static PicsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be read by the
    // error path after the block.
    int id;
    // Leaving this block early means a required view is missing; id then holds its resource id.
    missingId: {
      // Each lookup first records its id, so a break leaves id naming the view that failed; the
      // check order decides which id is reported when several are missing, and for example an
      // absent base_empty_iv leaves id equal to R.id.base_empty_iv with no later id checked.
      id = R.id.base_empty_btn;
      // findViewById searches rootView and all its descendants, and its generic return means a
      // view with the right id but a different class fails with ClassCastException at this
      // assignment instead of with the missing-view exception.
      TextView baseEmptyBtn = rootView.findViewById(id);
      if (baseEmptyBtn == null) {
        break missingId;
      }

      id = R.id.base_empty_iv;
      ImageView baseEmptyIv = rootView.findViewById(id);
      if (baseEmptyIv == null) {
        break missingId;
      }

      id = R.id.base_empty_tip;
      TextView baseEmptyTip = rootView.findViewById(id);
      if (baseEmptyTip == null) {
        break missingId;
      }

      id = R.id.bottom_content_cs;
      ConstraintLayout bottomContentCs = rootView.findViewById(id);
      if (bottomContentCs == null) {
        break missingId;
      }

      id = R.id.detail_empty_view;
      LinearLayout detailEmptyView = rootView.findViewById(id);
      if (detailEmptyView == null) {
        break missingId;
      }

      id = R.id.fl_news_content;
      FrameLayout flNewsContent = rootView.findViewById(id);
      if (flNewsContent == null) {
        break missingId;
      }

      id = R.id.fl_pics_content;
      ConstraintLayout flPicsContent = rootView.findViewById(id);
      if (flPicsContent == null) {
        break missingId;
      }

      id = R.id.ll_pics_bottom;
      LinearLayout llPicsBottom = rootView.findViewById(id);
      if (llPicsBottom == null) {
        break missingId;
      }

      id = R.id.ll_pics_detail_content;
      Group llPicsDetailContent = rootView.findViewById(id);
      if (llPicsDetailContent == null) {
        break missingId;
      }

      id = R.id.ll_scroll_tip;
      RelativeLayout llScrollTip = rootView.findViewById(id);
      if (llScrollTip == null) {
        break missingId;
      }

      id = R.id.pics_current_pic_num;
      TextView picsCurrentPicNum = rootView.findViewById(id);
      if (picsCurrentPicNum == null) {
        break missingId;
      }

      id = R.id.pics_current_pic_num_left;
      TextView picsCurrentPicNumLeft = rootView.findViewById(id);
      if (picsCurrentPicNumLeft == null) {
        break missingId;
      }

      id = R.id.pics_detail_desc;
      TextView picsDetailDesc = rootView.findViewById(id);
      if (picsDetailDesc == null) {
        break missingId;
      }

      id = R.id.pics_detail_title;
      TextView picsDetailTitle = rootView.findViewById(id);
      if (picsDetailTitle == null) {
        break missingId;
      }

      id = R.id.pics_download;
      ImageView picsDownload = rootView.findViewById(id);
      if (picsDownload == null) {
        break missingId;
      }

      id = R.id.pics_fragment_sl;
      ShimmerLayout picsFragmentSl = rootView.findViewById(id);
      if (picsFragmentSl == null) {
        break missingId;
      }

      id = R.id.pics_number_left_cl;
      ConstraintLayout picsNumberLeftCl = rootView.findViewById(id);
      if (picsNumberLeftCl == null) {
        break missingId;
      }

      id = R.id.pics_number_right_cl;
      ConstraintLayout picsNumberRightCl = rootView.findViewById(id);
      if (picsNumberRightCl == null) {
        break missingId;
      }

      id = R.id.pics_page_divide_line;
      TextView picsPageDivideLine = rootView.findViewById(id);
      if (picsPageDivideLine == null) {
        break missingId;
      }

      id = R.id.pics_page_divide_line_left;
      TextView picsPageDivideLineLeft = rootView.findViewById(id);
      if (picsPageDivideLineLeft == null) {
        break missingId;
      }

      id = R.id.pics_smart_refresh_layout;
      SmartRefreshHorizontal picsSmartRefreshLayout = rootView.findViewById(id);
      if (picsSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pics_sum_pic_num;
      TextView picsSumPicNum = rootView.findViewById(id);
      if (picsSumPicNum == null) {
        break missingId;
      }

      id = R.id.pics_sum_pic_num_left;
      TextView picsSumPicNumLeft = rootView.findViewById(id);
      if (picsSumPicNumLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after every earlier lookup succeeded; this cast throws ClassCastException if
      // the root is not a RelativeLayout, so the layout's top element must be of that type.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.sc_pics_detail;
      ScrollView scPicsDetail = rootView.findViewById(id);
      if (scPicsDetail == null) {
        break missingId;
      }

      id = R.id.slide_right_tip_icon;
      ImageView slideRightTipIcon = rootView.findViewById(id);
      if (slideRightTipIcon == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each argument is non-null, matching the
      // constructor's annotations.
      return new PicsFragmentBinding((RelativeLayout) rootView, baseEmptyBtn, baseEmptyIv,
          baseEmptyTip, bottomContentCs, detailEmptyView, flNewsContent, flPicsContent,
          llPicsBottom, llPicsDetailContent, llScrollTip, picsCurrentPicNum, picsCurrentPicNumLeft,
          picsDetailDesc, picsDetailTitle, picsDownload, picsFragmentSl, picsNumberLeftCl,
          picsNumberRightCl, picsPageDivideLine, picsPageDivideLineLeft, picsSmartRefreshLayout,
          picsSumPicNum, picsSumPicNumLeft, recyclerView, rootContainer, scPicsDetail,
          slideRightTipIcon, statusBar);
    }
    // Runs only after a break; getResourceName turns the integer id into its full resource name so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and other callers pass it on without declaring
    // it, and the failure surfaces wherever the binding is first created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
