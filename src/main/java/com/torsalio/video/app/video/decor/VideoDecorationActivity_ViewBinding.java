/*
 * Binds iv_back for VideoDecorationActivity. The one-argument constructor uses the window's decor
 * view as the lookup root, and the two-argument one searches a given view. unbind nulls the field
 * and the stored target; a second call throws.
 */
package com.torsalio.video.app.video.decor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;

import butterknife.internal.Utils;

public class VideoDecorationActivity_ViewBinding implements Unbinder
{
  private VideoDecorationActivity target;
  
  @UiThread
  public VideoDecorationActivity_ViewBinding(VideoDecorationActivity paramVideoDecorationActivity)
  {
    this(paramVideoDecorationActivity, paramVideoDecorationActivity.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    VideoDecorationActivity localVideoDecorationActivity = target;
    // target is nulled before the field is cleared, so any later unbind reaches the exception
    // below.
    if (localVideoDecorationActivity != null)
    {
      target = null;
      localVideoDecorationActivity.iv_back = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public VideoDecorationActivity_ViewBinding(VideoDecorationActivity paramVideoDecorationActivity, View paramView)
  {
    target = paramVideoDecorationActivity;
    // Throws if the view is absent or is not an ImageView.
    paramVideoDecorationActivity.iv_back = Utils.findRequiredViewAsType(paramView, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }
}
