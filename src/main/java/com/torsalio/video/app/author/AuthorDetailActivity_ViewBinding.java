/*
 * Wires AuthorDetailActivity's bound view fields to views in its layout and clears them again. The
 * constructor looks up each field by id inside the source view and assigns the result to the
 * target. unbind sets the same fields to null and drops the target, so the activity no longer
 * holds those views.
 */
package com.torsalio.video.app.author;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.appbar.AppBarLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

import butterknife.internal.Utils;

public class AuthorDetailActivity_ViewBinding implements Unbinder {
  private AuthorDetailActivity target;

  @UiThread
  public AuthorDetailActivity_ViewBinding(AuthorDetailActivity target) {
    // With only an activity given, the lookup starts at its window's decor view, so the layout
    // must already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorDetailActivity_ViewBinding(AuthorDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.siv_title_header = Utils.findRequiredViewAsType(source, R.id.siv_title_header, "field 'siv_title_header'", ShapedImageView.class);
    target.tv_title_follow = Utils.findRequiredViewAsType(source, R.id.tv_title_follow, "field 'tv_title_follow'", TextView.class);
    target.iv_title_loading = Utils.findRequiredViewAsType(source, R.id.iv_title_loading, "field 'iv_title_loading'", ImageView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.siv_header = Utils.findRequiredViewAsType(source, R.id.siv_header, "field 'siv_header'", ShapedImageView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.tv_followers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tv_followers'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorDetailActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which are then nulled through the local copy, so this
    // binding cannot be reused afterwards.
    this.target = null;

    target.iv_back = null;
    target.siv_title_header = null;
    target.tv_title_follow = null;
    target.iv_title_loading = null;
    target.app_bar_layout = null;
    target.siv_header = null;
    target.tv_author_name = null;
    target.tv_followers = null;
    target.tv_follow = null;
    target.iv_loading = null;
    target.fl_container = null;
  }
}
