/*
 * Binds the report screen layout, whose only exposed view is its LinearLayout root. inflate builds
 * the tree and bind wraps the root. There are no child lookups, so bind fails only on a null root
 * or a root that is not a LinearLayout.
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

public final class ReportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private ReportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, so the returned view is the layout root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.report_activty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is reported here by name
    // before the cast would dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself, so content and getRoot() return the same object.
    LinearLayout content = (LinearLayout) rootView;

    return new ReportActivityBinding((LinearLayout) rootView, content);
  }
}
