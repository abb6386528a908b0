package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;
import com.torsalio.video.R;

/**
 * Binding for the large floating layout: top and bottom sections, a login prompt, a close icon,
 * chance counters and a wave progress image inside a card. Thirteen views are required, and bind
 * fails on the first one absent.
 */
public final class FloatLuckyLargeBinding implements c_2 {
  @j0
  private final ConstraintLayout rootView;

  @j0
  public final ImageView waveProgress;

  /**
   * Typed as plain View, so any widget under this ID satisfies bind.
   */
  @j0
  public final View largeBottom;

  @j0
  public final ImageView largeBottomIcon;

  @j0
  public final TextView largeBottomText;

  @j0
  public final ImageView largeClose;

  @j0
  public final View largeTop;

  @j0
  public final TextView largeTopLoginButton;

  @j0
  public final LinearLayout largeTopLoginLayout;

  @j0
  public final TextView largeTopLuckyChanceTitle;

  @j0
  public final TextView largeTopXText;

  @j0
  public final TextView leftTime;

  @j0
  public final TextView totalChance;

  @j0
  public final CardView waveProgressContainer;

  private FloatLuckyLargeBinding(@j0 ConstraintLayout rootView,
      @j0 ImageView waveProgress, @j0 View largeBottom,
      @j0 ImageView largeBottomIcon, @j0 TextView largeBottomText,
      @j0 ImageView largeClose, @j0 View largeTop,
      @j0 TextView largeTopLoginButton,
      @j0 LinearLayout largeTopLoginLayout,
      @j0 TextView largeTopLuckyChanceTitle,
      @j0 TextView largeTopXText, @j0 TextView leftTime,
      @j0 TextView totalChance,
      @j0 CardView waveProgressContainer) {
    this.rootView = rootView;
    this.waveProgress = waveProgress;
    this.largeBottom = largeBottom;
    this.largeBottomIcon = largeBottomIcon;
    this.largeBottomText = largeBottomText;
    this.largeClose = largeClose;
    this.largeTop = largeTop;
    this.largeTopLoginButton = largeTopLoginButton;
    this.largeTopLoginLayout = largeTopLoginLayout;
    this.largeTopLuckyChanceTitle = largeTopLuckyChanceTitle;
    this.largeTopXText = largeTopXText;
    this.leftTime = leftTime;
    this.totalChance = totalChance;
    this.waveProgressContainer = waveProgressContainer;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static FloatLuckyLargeBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static FloatLuckyLargeBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the return value is the layout root. Attaching, if asked,
    // happens after.
    View root = inflater.inflate(R.layout.float_lucky_inapp_large_layout, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static FloatLuckyLargeBinding bind(@j0 View rootView) {
    int id;
    // Lookups run in the order below. If several IDs are missing, only the first appears in the
    // message, for example large_bottom before left_time.
    missingId: {
      id = R.id.float_lucky_large_wave_progress;
      ImageView waveProgress = rootView.findViewById(id);
      if (waveProgress == null) {
        break missingId;
      }

      id = R.id.large_bottom;
      View largeBottom = rootView.findViewById(id);
      if (largeBottom == null) {
        break missingId;
      }

      id = R.id.large_bottom_ic;
      ImageView largeBottomIcon = rootView.findViewById(id);
      if (largeBottomIcon == null) {
        break missingId;
      }

      id = R.id.large_bottom_text;
      TextView largeBottomText = rootView.findViewById(id);
      if (largeBottomText == null) {
        break missingId;
      }

      id = R.id.large_close;
      ImageView largeClose = rootView.findViewById(id);
      if (largeClose == null) {
        break missingId;
      }

      id = R.id.large_top;
      View largeTop = rootView.findViewById(id);
      if (largeTop == null) {
        break missingId;
      }

      id = R.id.large_top_login_btn;
      TextView largeTopLoginButton = rootView.findViewById(id);
      if (largeTopLoginButton == null) {
        break missingId;
      }

      id = R.id.large_top_login_layout;
      LinearLayout largeTopLoginLayout = rootView.findViewById(id);
      if (largeTopLoginLayout == null) {
        break missingId;
      }

      id = R.id.large_top_lucky_chance_title;
      TextView largeTopLuckyChanceTitle = rootView.findViewById(id);
      if (largeTopLuckyChanceTitle == null) {
        break missingId;
      }

      id = R.id.large_top_x_text;
      TextView largeTopXText = rootView.findViewById(id);
      if (largeTopXText == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = rootView.findViewById(id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.total_chance;
      TextView totalChance = rootView.findViewById(id);
      if (totalChance == null) {
        break missingId;
      }

      // The card is looked up separately from the image it holds. findViewById searches the whole
      // tree from the root.
      id = R.id.wave_progress_container;
      CardView waveProgressContainer = rootView.findViewById(id);
      if (waveProgressContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several neighbours share a type, so a swap
      // still compiles.
      return new FloatLuckyLargeBinding((ConstraintLayout) rootView, waveProgress, largeBottom,
          largeBottomIcon, largeBottomText, largeClose, largeTop, largeTopLoginButton,
          largeTopLoginLayout, largeTopLuckyChanceTitle, largeTopXText, leftTime, totalChance,
          waveProgressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
