/*
 * Inflates a SwipeBackLayout for an Activity and installs it. It also switches the activity to
 * translucent whenever the swipe state changes. attach must run before bindActivity, because
 * bindActivity uses the layout that attach creates. Before attach, findViewById and
 * getSwipeBackLayout return null.
 */
package app.ui.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.view.swipeback.SwipeBackLayout;

public class SwipeBackHelper {
  private Activity activity;
  private SwipeBackLayout swipeBackLayout;

  public SwipeBackHelper(Activity activity) {
    this.activity = activity;
  }

  public View findViewById(int id) {
    return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
  }

  public SwipeBackLayout getSwipeBackLayout() {
    return swipeBackLayout;
  }

  /**
   * The window and decor backgrounds are made transparent or cleared so content beneath the window
   * can show through during a swipe.
   */
  public void attach() {
    activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    activity.getWindow().getDecorView().setBackgroundDrawable(null);

    swipeBackLayout =
        (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
    swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeBackListener() {
      @Override public void onSwipeEdge(int i) {

      }

      @Override public void onSwipeProgress(int i, float v) {

      }

      @Override public void onSwipeCancelled() {

      }

      // Runs on every swipe state change, whatever the state value. The other callbacks do
      // nothing.
      @Override public void onSwipeStateChanged(int state) {
        ActivityTranslucentHelper.convertToTranslucent(activity);
      }

      @Override public void onSwipeFinished() {

      }
    });
  }

  /**
   * Throws a NullPointerException if attach has not been called first.
   */
  public void bindActivity() {
    swipeBackLayout.attachToActivity(activity);
    swipeBackLayout.setEnableViewDragHelper(false);
  }
}
