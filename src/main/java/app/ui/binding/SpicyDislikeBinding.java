/*
 * Binds news_spicy_dislike_layout, a ConstraintLayout root with two TextViews, spicy_dislike_end
 * and spicy_reminder_tv. The root is exposed twice, through getRoot() and through contentLayout,
 * because bind assigns the root itself to that field instead of finding a child. Both inflate
 * overloads go through bind, which checks the two text views in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class SpicyDislikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView spicyDislikeEndTv;

  @NonNull
  public final TextView spicyReminderTv;

  private SpicyDislikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView spicyDislikeEndTv,
      @NonNull TextView spicyReminderTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.spicyDislikeEndTv = spicyDislikeEndTv;
    this.spicyReminderTv = spicyReminderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpicyDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpicyDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is added to parent before bind, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_spicy_dislike_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpicyDislikeBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // Runs before any id lookup, so a root of another type fails here with ClassCastException
      // and never reaches the missing-id path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The field is named spicyDislikeEndTv, but the id is spicy_dislike_end, with no _tv suffix.
      id = R.id.spicy_dislike_end;
      TextView spicyDislikeEndTv = (TextView) rootView.findViewById(id);
      if (spicyDislikeEndTv == null) {
        break missingId;
      }

      id = R.id.spicy_reminder_tv;
      TextView spicyReminderTv = (TextView) rootView.findViewById(id);
      if (spicyReminderTv == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so contentLayout and
      // getRoot() match.
      return new SpicyDislikeBinding((ConstraintLayout) rootView, contentLayout, spicyDislikeEndTv,
          spicyReminderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
