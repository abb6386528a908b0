/*
 * Binds the reply_no_replies_layout layout, whose FrameLayout root is the only view exposed.
 * container and getRoot both refer to that root, so bind does no child lookups and cannot fail on
 * a missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ReplyNoRepliesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  private final FrameLayout rootView;

  private ReplyNoRepliesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyNoRepliesBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java; without it, a null root would
    // produce a binding holding nulls instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FrameLayout throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ReplyNoRepliesBinding((FrameLayout) rootView, container);
  }

  @NonNull
  public static ReplyNoRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyNoRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reply_no_replies_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
