package com.torsalio.video.app.video.decor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.torsalio.video.R;

import e.c.g_2;

public class VideoDecorationActivity_ViewBinding implements Unbinder
{
  private VideoDecorationActivity target;
  
  @y0
  public VideoDecorationActivity_ViewBinding(VideoDecorationActivity paramVideoDecorationActivity)
  {
    // Binds against the window's decor view, so ids are looked up across the whole window.
    this(paramVideoDecorationActivity, paramVideoDecorationActivity.getWindow().getDecorView());
  }
  
  @Override
  @i_2
  public void unbind()
  {
    VideoDecorationActivity localVideoDecorationActivity = target;
    // Clears the target first, so a second unbind reaches the IllegalStateException.
    if (localVideoDecorationActivity != null)
    {
      target = null;
      localVideoDecorationActivity.iv_back = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @y0
  public VideoDecorationActivity_ViewBinding(VideoDecorationActivity paramVideoDecorationActivity, View paramView)
  {
    target = paramVideoDecorationActivity;
    paramVideoDecorationActivity.iv_back = g_2.f(paramView, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }
}
