/*
 * Binds a custom time picker layout: six WheelViews named for year through second, cancel and
 * finish text views, and an inner container. Both inflate overloads end in bind. bind looks up
 * day, hour, iv_cancel, min, month, second, timepicker, tv_finish and year in that order and
 * throws a NullPointerException naming the first one missing. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  /**
   * A TextView bound from R.id.iv_cancel.
   */
  @NonNull
  public final TextView cancelView;

  /**
   * Bound from R.id.min.
   */
  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView secondWheel;

  /**
   * Bound from R.id.timepicker; it is a separate view from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout timePickerLayout;

  /**
   * Bound from R.id.tv_finish.
   */
  @NonNull
  public final TextView finishText;

  @NonNull
  public final WheelView yearWheel;

  /**
   * Only bind calls this. Six parameters are WheelViews, so the order must match bind's argument
   * list exactly; swapping dayWheel and hourWheel, for instance, would compile and attach each
   * field to the other wheel.
   */
  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView dayWheel, @NonNull WheelView hourWheel, @NonNull TextView cancelView,
      @NonNull WheelView minuteWheel, @NonNull WheelView monthWheel, @NonNull WheelView secondWheel,
      @NonNull LinearLayout timePickerLayout, @NonNull TextView finishText,
      @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.cancelView = cancelView;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.secondWheel = secondWheel;
    this.timePickerLayout = timePickerLayout;
    this.finishText = finishText;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by hand so that root stays
    // the inflated picker; passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // A successful pass returns inside this block, and any null lookup breaks out with id
    // unchanged. If every wheel is present but tv_finish is missing, id is R.id.tv_finish, the
    // exception names it, and year is never looked up.
    missingId: {
      id = R.id.day;
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView minuteWheel = rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView secondWheel = rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timePickerLayout = rootView.findViewById(id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finishText = rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root of the wrong class gives
      // ClassCastException rather than the missing-ID message.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, dayWheel, hourWheel,
          cancelView, minuteWheel, monthWheel, secondWheel, timePickerLayout, finishText, yearWheel);
    }
    // Reached only through a break; the numeric ID is turned into its resource name, and the
    // message joins that name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
