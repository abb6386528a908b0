package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Binding whose root is itself the Toolbar. root and toolbar always refer to the same instance.
 */
public final class CommonToolBarWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final Toolbar toolbar;

  private CommonToolBarWhiteBinding(@NonNull Toolbar root,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static CommonToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tool_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolBarWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields, so a root that is not a Toolbar throws ClassCastException here
    // rather than a missing-ID error.
    Toolbar toolbar = (Toolbar) rootView;
    return new CommonToolBarWhiteBinding(toolbar, toolbar);
  }
}
