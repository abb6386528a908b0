/*
 * Wraps a layout whose LinearLayout root is the only view it exposes, available both through
 * getRoot() and as itemLayout, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VideoWaterfallFakeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  private VideoWaterfallFakeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWaterfallFakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWaterfallFakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.video_waterfall_fake_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWaterfallFakeItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would pass the casts
    // below and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout itemLayout = (LinearLayout) rootView;

    return new VideoWaterfallFakeItemBinding((LinearLayout) rootView, itemLayout);
  }
}
