/*
 * Wraps the progress placeholder layout, a LinearLayout root containing one ShimmerLayout, behind
 * typed fields. Both inflate overloads inflate the layout and pass the root to bind, which
 * resolves the single child by id and throws a NullPointerException naming the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class BaseProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerLayout baseProcessSl;

  private BaseProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerLayout baseProcessSl) {
    this.rootView = rootView;
    this.baseProcessSl = baseProcessSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent.
    // Attachment is done separately so the same bind call serves both cases.
    View root = inflater.inflate(R.layout.base_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProgressViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_process_sl;
      ShimmerLayout baseProcessSl = rootView.findViewById(id);
      if (baseProcessSl == null) {
        break missingId;
      }

      // Only reached once the ShimmerLayout lookup succeeded; the root must be a LinearLayout or
      // the cast throws.
      return new BaseProgressViewBinding((LinearLayout) rootView, baseProcessSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
