/*
 * Connects FollowEmptyFragment's view to its click handler. It finds empty_search_author_cl under
 * the given root and routes its clicks through a debouncing listener to gotoSearchAuthor. On
 * unbind it removes that listener and drops both references.
 */
package com.torsalio.video.modules.follow.empty;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FollowEmptyFragment_ViewBinding implements Unbinder {
  private FollowEmptyFragment target;

  private View searchAuthorView;

  @UiThread
  public FollowEmptyFragment_ViewBinding(FollowEmptyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.empty_search_author_cl, "method 'gotoSearchAuthor'");
    this.searchAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearchAuthor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared by the first unbind, so a second call fails here instead of touching a
    // released view.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    this.searchAuthorView.setOnClickListener(null);
    this.searchAuthorView = null;
  }
}
