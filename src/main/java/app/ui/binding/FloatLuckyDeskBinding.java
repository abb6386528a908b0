/*
 * Provides typed references to a floating panel layout whose ConstraintLayout root holds thirteen
 * required children: four ConstraintLayouts, eight text views and a Space. The inflate overloads
 * create the layout and defer to bind. bind resolves the thirteen IDs one after another and throws
 * at the first missing one, so a constructed binding never holds a null field. The binding has no
 * logic beyond these lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FloatLuckyDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields follow the lookup order in bind, and the constructor takes them in the same order.
   * Adding a view means keeping the field, the parameter and the lookup in step.
   */
  @NonNull
  public final TextView floatLuckyDeskClose;

  @NonNull
  public final ConstraintLayout floatLuckyDeskCounttime;

  @NonNull
  public final TextView floatLuckyDeskCounttimeInfo;

  @NonNull
  public final TextView floatLuckyDeskCounttimeTop;

  /**
   * Found by ID like the others, so it is a descendant of the root. findViewById would also match
   * the root itself if the root carried this ID.
   */
  @NonNull
  public final ConstraintLayout floatLuckyDeskParentLayout;

  @NonNull
  public final ConstraintLayout floatLuckyDeskPrize;

  @NonNull
  public final TextView floatLuckyDeskPrizeInfo;

  @NonNull
  public final TextView floatLuckyDeskPrizeTime;

  @NonNull
  public final TextView floatLuckyDeskPrizeTitle;

  @NonNull
  public final ConstraintLayout floatLuckyDeskWait;

  @NonNull
  public final TextView floatLuckyDeskWaitInfo;

  @NonNull
  public final TextView floatLuckyDeskWaitTop;

  /**
   * Typed as android.widget.Space, so the view with this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceDesk;

  /**
   * Takes fourteen parameters: the root followed by the thirteen children in field order. Being
   * private, it is reached only through bind after every lookup has passed.
   */
  private FloatLuckyDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView floatLuckyDeskClose,
      @NonNull ConstraintLayout floatLuckyDeskCounttime,
      @NonNull TextView floatLuckyDeskCounttimeInfo,
      @NonNull TextView floatLuckyDeskCounttimeTop,
      @NonNull ConstraintLayout floatLuckyDeskParentLayout,
      @NonNull ConstraintLayout floatLuckyDeskPrize,
      @NonNull TextView floatLuckyDeskPrizeInfo,
      @NonNull TextView floatLuckyDeskPrizeTime,
      @NonNull TextView floatLuckyDeskPrizeTitle,
      @NonNull ConstraintLayout floatLuckyDeskWait,
      @NonNull TextView floatLuckyDeskWaitInfo,
      @NonNull TextView floatLuckyDeskWaitTop, @NonNull Space spaceDesk) {
    this.rootView = rootView;
    this.floatLuckyDeskClose = floatLuckyDeskClose;
    this.floatLuckyDeskCounttime = floatLuckyDeskCounttime;
    this.floatLuckyDeskCounttimeInfo = floatLuckyDeskCounttimeInfo;
    this.floatLuckyDeskCounttimeTop = floatLuckyDeskCounttimeTop;
    this.floatLuckyDeskParentLayout = floatLuckyDeskParentLayout;
    this.floatLuckyDeskPrize = floatLuckyDeskPrize;
    this.floatLuckyDeskPrizeInfo = floatLuckyDeskPrizeInfo;
    this.floatLuckyDeskPrizeTime = floatLuckyDeskPrizeTime;
    this.floatLuckyDeskPrizeTitle = floatLuckyDeskPrizeTitle;
    this.floatLuckyDeskWait = floatLuckyDeskWait;
    this.floatLuckyDeskWaitInfo = floatLuckyDeskWaitInfo;
    this.floatLuckyDeskWaitTop = floatLuckyDeskWaitTop;
    this.spaceDesk = spaceDesk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLuckyDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLuckyDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. attachToParent true calls addView
    // on it, so a null parent with that flag fails.
    View root = inflater.inflate(R.layout.float_lucky_desk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLuckyDeskBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    // Each step overwrites id before its lookup, so when a break leaves the block id names the
    // view that failed. For example, if float_lucky_desk_prize_info is absent, the first six
    // lookups succeed and the seventh breaks, so the message reports that entry.
    missingId: {
      id = R.id.float_lucky_desk_close;
      TextView floatLuckyDeskClose = rootView.findViewById(id);
      if (floatLuckyDeskClose == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_counttime;
      ConstraintLayout floatLuckyDeskCounttime = rootView.findViewById(id);
      if (floatLuckyDeskCounttime == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_counttime_info;
      TextView floatLuckyDeskCounttimeInfo = rootView.findViewById(id);
      if (floatLuckyDeskCounttimeInfo == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_counttime_top;
      TextView floatLuckyDeskCounttimeTop = rootView.findViewById(id);
      if (floatLuckyDeskCounttimeTop == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_parent_layout;
      ConstraintLayout floatLuckyDeskParentLayout = rootView.findViewById(id);
      if (floatLuckyDeskParentLayout == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_prize;
      ConstraintLayout floatLuckyDeskPrize = rootView.findViewById(id);
      if (floatLuckyDeskPrize == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_prize_info;
      TextView floatLuckyDeskPrizeInfo = rootView.findViewById(id);
      if (floatLuckyDeskPrizeInfo == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_prize_time;
      TextView floatLuckyDeskPrizeTime = rootView.findViewById(id);
      if (floatLuckyDeskPrizeTime == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_prize_title;
      TextView floatLuckyDeskPrizeTitle = rootView.findViewById(id);
      if (floatLuckyDeskPrizeTitle == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_wait;
      ConstraintLayout floatLuckyDeskWait = rootView.findViewById(id);
      if (floatLuckyDeskWait == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_wait_info;
      TextView floatLuckyDeskWaitInfo = rootView.findViewById(id);
      if (floatLuckyDeskWaitInfo == null) {
        break missingId;
      }

      id = R.id.float_lucky_desk_wait_top;
      TextView floatLuckyDeskWaitTop = rootView.findViewById(id);
      if (floatLuckyDeskWaitTop == null) {
        break missingId;
      }

      // The resource ID name differs from the field name spaceDesk. The error message uses the
      // resource name, not the field name.
      id = R.id.id_space_desk;
      Space spaceDesk = rootView.findViewById(id);
      if (spaceDesk == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root must be a ConstraintLayout
      // for this cast.
      return new FloatLuckyDeskBinding((ConstraintLayout) rootView, floatLuckyDeskClose,
          floatLuckyDeskCounttime, floatLuckyDeskCounttimeInfo, floatLuckyDeskCounttimeTop,
          floatLuckyDeskParentLayout, floatLuckyDeskPrize, floatLuckyDeskPrizeInfo,
          floatLuckyDeskPrizeTime, floatLuckyDeskPrizeTitle, floatLuckyDeskWait,
          floatLuckyDeskWaitInfo, floatLuckyDeskWaitTop, spaceDesk);
    }
    // getResourceName maps the numeric ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
