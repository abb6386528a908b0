/*
 * Wraps the FrameLayout root of pop_audio_float_layout. The class declares no child view fields,
 * so callers reach the layout only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class PopAudioFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PopAudioFloatLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only gives layout params. addView attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_audio_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioFloatLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here before the cast. The
    // cast still throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopAudioFloatLayoutBinding((FrameLayout) rootView);
  }
}
