/*
 * Gives callers access to the SwipeBackLayout that an implementing object holds.
 */
package app.ui.swipeback;

import com.torsalio.video.modules.detail.view.swipeback.SwipeBackLayout;

public interface SwipeBackProvider {
  SwipeBackLayout getSwipeBackLayout();
}
