/*
 * Hiding fires onTabInvisible once and showing restarts startTimeNanos. isVisibleToUser then
 * reports not hidden, and the inherited onStop check uses that result.
 */
package app.lazy;

/**
 * 以 onHiddenChanged 的状态判定 fragment 是否可见
 */

public class HiddenAwareFragment extends TabVisibleFragment {
  private boolean hidden2;

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    //同一个状态不需要处理
    if (hidden2 == hidden) {
      return;
    }
    this.hidden2 = hidden;
    if (hidden) {
      onTabInvisible();
    } else {
      startTimeNanos = System.nanoTime();
    }
  }

  @Override public boolean isVisibleToUser() {
    return !hidden2;
  }
}
