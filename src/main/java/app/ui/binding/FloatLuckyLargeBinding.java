/*
 * Gives typed access to the thirteen child views of the large floating lucky layout: text fields,
 * images, a login layout, a wave progress image and a card container. The inflate overloads
 * inflate the layout without attaching it, add it to the parent by hand when asked, and pass the
 * root to bind. bind resolves each child id in order. It either returns a binding holding all of
 * them or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class FloatLuckyLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView waveProgress;

  /**
   * Declared as plain View rather than a subclass, so any view type found under large_bottom is
   * accepted and callers get only View methods; the same holds for largeTop.
   */
  @NonNull
  public final View largeBottom;

  @NonNull
  public final ImageView largeBottomIcon;

  @NonNull
  public final TextView largeBottomText;

  @NonNull
  public final ImageView largeClose;

  @NonNull
  public final View largeTop;

  @NonNull
  public final TextView largeTopLoginButton;

  @NonNull
  public final LinearLayout largeTopLoginLayout;

  @NonNull
  public final TextView largeTopLuckyChanceTitle;

  @NonNull
  public final TextView largeTopXText;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView totalChance;

  @NonNull
  public final CardView waveProgressContainer;

  /**
   * Parameter order must match the argument order in bind. Several neighbouring parameters share a
   * type, so a swap would still compile but would bind the wrong views.
   */
  private FloatLuckyLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView waveProgress, @NonNull View largeBottom,
      @NonNull ImageView largeBottomIcon, @NonNull TextView largeBottomText,
      @NonNull ImageView largeClose, @NonNull View largeTop,
      @NonNull TextView largeTopLoginButton,
      @NonNull LinearLayout largeTopLoginLayout,
      @NonNull TextView largeTopLuckyChanceTitle,
      @NonNull TextView largeTopXText, @NonNull TextView leftTime,
      @NonNull TextView totalChance,
      @NonNull CardView waveProgressContainer) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLuckyLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLuckyLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting parent supply
    // layout parameters. With attachToParent true and parent null, the addView below throws.
    View root = inflater.inflate(R.layout.float_lucky_inapp_large_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLuckyLargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one that returns null breaks past the block with id
    // still naming it. For instance, if large_close is missing, the first four lookups succeed, id
    // is left at large_close, and the eight later views are never looked up.
    missingId: {
      id = R.id.float_lucky_large_wave_progress;
      // The assignment casts the found view implicitly, so a view of another class under this id
      // throws ClassCastException here instead of reaching the null check.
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

      id = R.id.wave_progress_container;
      CardView waveProgressContainer = rootView.findViewById(id);
      if (waveProgressContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded, and the root itself must be a
      // ConstraintLayout for the cast to pass.
      return new FloatLuckyLargeBinding((ConstraintLayout) rootView, waveProgress, largeBottom,
          largeBottomIcon, largeBottomText, largeClose, largeTop, largeTopLoginButton,
          largeTopLoginLayout, largeTopLuckyChanceTitle, largeTopXText, leftTime, totalChance,
          waveProgressContainer);
    }
    // The label and this variable can share the name missingId because Java keeps labels apart
    // from variables. getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
