/*
 * Binds the about_id_text view of an AboutIDActivity to its copy() method through a
 * DebouncingOnClickListener, looking the view up under the activity's decor view or a given root.
 * unbind() may run only once: it drops the target and the listener, and a second call throws
 * IllegalStateException.
 */
package com.torsalio.video.modules.account.personal.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.video.R;

public class AboutIDActivity_ViewBinding implements Unbinder {


  private AboutIDActivity target;
  private View aboutIdTextView;

  @UiThread
  public AboutIDActivity_ViewBinding(AboutIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutIDActivity_ViewBinding(final AboutIDActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error when the id is absent; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.about_id_text, "method 'copy'");
    aboutIdTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v) {
        target.copy();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
        this.target = null;
    aboutIdTextView.setOnClickListener(null);
    aboutIdTextView = null;
  }
}
