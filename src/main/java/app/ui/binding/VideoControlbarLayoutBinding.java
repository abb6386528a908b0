/*
 * Binds the video_controlbar_layout, a RelativeLayout with a current-time text, a total-time text
 * and a SeekBar, to typed public fields. The inflate overloads inflate it detached and pass the
 * root to bind. bind looks up the three children in order, throws a NullPointerException naming
 * the first id it cannot find, and otherwise returns a holder whose getRoot is the RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VideoControlbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final SeekBar seekBar;

  private VideoControlbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentTimeText, @NonNull TextView totalTimeText,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so that root is the control bar's own RelativeLayout. Attaching, when
    // asked for, is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_controlbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the ids: currentTimeText comes from tv_current_time,
      // totalTimeText from tv_total_time and seekBar from video_seek_bar.
      id = R.id.tv_current_time;
      TextView currentTimeText = rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTimeText = rootView.findViewById(id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.video_seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is of
      // another type.
      return new VideoControlbarLayoutBinding((RelativeLayout) rootView, currentTimeText,
          totalTimeText, seekBar);
    }
    // Reached only by a break, with id holding the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
