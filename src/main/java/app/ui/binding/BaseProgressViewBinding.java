package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

/**
 * Binds base_progress_view: one ShimmerLayout under a LinearLayout root.
 */
public final class BaseProgressViewBinding implements c_2 {
  @j0
  private final LinearLayout rootView;

  @j0
  public final ShimmerLayout baseProcessSl;

  private BaseProgressViewBinding(@j0 LinearLayout rootView,
      @j0 ShimmerLayout baseProcessSl) {
    this.rootView = rootView;
    this.baseProcessSl = baseProcessSl;
  }

  @Override
  @j0
  public LinearLayout getRoot() {
    return rootView;
  }

  @j0
  public static BaseProgressViewBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static BaseProgressViewBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static BaseProgressViewBinding bind(@j0 View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only required child. A missing base_process_sl is reported by name instead of
      // failing later on a null field.
      id = R.id.base_process_sl;
      ShimmerLayout baseProcessSl = rootView.findViewById(id);
      if (baseProcessSl == null) {
        break missingId;
      }

      // The root cast is unchecked. A root that is not a LinearLayout throws ClassCastException
      // after the lookup has passed.
      return new BaseProgressViewBinding((LinearLayout) rootView, baseProcessSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
