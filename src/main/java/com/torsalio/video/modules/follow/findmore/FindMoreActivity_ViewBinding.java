/*
 * Connects FindMoreActivity's search_author_cl view to gotoSearchAuthor through a debouncing click
 * listener. unbind removes the listener and drops both references, and it throws if it is called a
 * second time.
 */
package com.torsalio.video.modules.follow.findmore;

import android.view.View;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindMoreActivity_ViewBinding implements Unbinder {
  private FindMoreActivity target;

  private View searchAuthorView;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  @UiThread
  public FindMoreActivity_ViewBinding(FindMoreActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FindMoreActivity_ViewBinding(FindMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the bound method in its message, when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.search_author_cl, "method 'gotoSearchAuthor'");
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
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    this.searchAuthorView.setOnClickListener(null);
    this.searchAuthorView = null;
  }
}
