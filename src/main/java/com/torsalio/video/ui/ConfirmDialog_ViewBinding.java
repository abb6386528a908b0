/*
 * Connects ConfirmDialog's view fields to views found under a source view and routes both buttons'
 * clicks to onClicked. The constructor finds each view by id and assigns it. unbind undoes this
 * once: it clears the fields and detaches the click listeners.
 */
package com.torsalio.video.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Searches the dialog window's decor view; ConfirmDialog itself binds against its inflated
    // content view through the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field if the id is missing or
    // has the wrong type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn_left, "field 'btnLeft' and method 'onClicked'");
    target.btnLeft = Utils.castView(view, R.id.dialog_btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_right, "field 'btnRight' and method 'onClicked'");
    target.btnRight = Utils.castView(view, R.id.dialog_btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.btnLeft = null;
    target.btnRight = null;

    // Removing the listeners drops the views' references to the dialog.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
