/*
 * ButterKnife view binding for EditProfileActivity. The constructor finds each required view under
 * a root view, casts it and assigns it to the activity's field. It also attaches debounced click
 * listeners that call gotoBack and gotoSelectImage. unbind clears those fields and listeners and
 * may run only once.
 */
package com.torsalio.video.modules.account.personal.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View backView;

  private View headCardView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'gotoBack'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks calls gotoBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ShimmerLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.edit_profile_head, "field 'mHeadImg'", ImageView.class);
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_profile_name, "field 'mUserNameEditText'", EditText.class);
    target.mDescEditText = Utils.findRequiredViewAsType(source, R.id.account_introduction_edit, "field 'mDescEditText'", EditText.class);
    target.mSubmitView = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitView'");
    target.mSubmitProgress = Utils.findRequiredViewAsType(source, R.id.edit_submit_progress, "field 'mSubmitProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.edit_profile_head_ll, "field 'mHeadCardView' and method 'gotoSelectImage'");
    target.mHeadCardView = Utils.castView(view, R.id.edit_profile_head_ll, "field 'mHeadCardView'", CardView.class);
    headCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSelectImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mProgress = null;
    target.mEmptyView = null;
    target.mHeadImg = null;
    target.mUserNameEditText = null;
    target.mDescEditText = null;
    target.mSubmitView = null;
    target.mSubmitProgress = null;
    target.mHeadCardView = null;

    // Removing the listeners drops the references to the activity held by the anonymous click
    // handlers.
    backView.setOnClickListener(null);
    backView = null;
    headCardView.setOnClickListener(null);
    headCardView = null;
  }
}
