package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Binding for R.layout.activity_native_video. All four child views are required, and binding fails
 * if any one is absent.
 */
public final class ActivityNativeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final FrameLayout base;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  private ActivityNativeVideoBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout titleBar, @NonNull FrameLayout base,
      @NonNull ImageView backButton, @NonNull ImageView shareButton) {
    this.root = root;
    this.titleBar = titleBar;
    this.base = base;
    this.backButton = backButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNativeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_native_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, so when several IDs are missing only the earliest one appears in
    // the message. There is no null check here, so a null root throws from the first findViewById.
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fl_base;
      FrameLayout base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_share_top;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type is reported only after all four
      // lookups succeed.
      return new ActivityNativeVideoBinding((FrameLayout) rootView, titleBar, base, backButton,
          shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing id into a readable name for the message instead of the raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
