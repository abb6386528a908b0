/*
 * Tracks whether a tab's fragment is selected. Tab callbacks go through setSelected, which drops
 * repeated states. Selecting restarts startTimeNanos, and deselecting calls onTabInvisible. onStop
 * treats a visible fragment as deselected and remembers its selection; onResume restores it, which
 * restarts the clock.
 */
package app.lazy;

import com.torsalio.video.base.widget.EagleTabLayout;

public class TabVisibleFragment extends SourceFragment implements EagleTabLayout.TabListener {

  public boolean selected;

  private String tabTitle;

  /**
   * Set in onStop only when the fragment counted as visible, and used once by the next onResume.
   */
  private boolean selectedBeforeStop;

  @Override
  public void onResume() {
    super.onResume();
    if (selectedBeforeStop) {
      selectedBeforeStop = false;
      setSelected(true);
    }
    if (getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
      getParentFragment().isHidden();
    }

    if (getUserVisibleHint()) {
      isHidden();
    }
  }

  @Override public void onStop() {
    super.onStop();
    if(isVisibleToUser()) {
      selectedBeforeStop = selected;
      selected = false;
      onTabInvisible();
    }
  }

  /**
   * tab切换选中
   * 这个方法可能调用多次，setSelected 会忽略重复的状态
   */
  @Override
  public void onTabSelected() {
    setSelected(true);
  }

  @Override
  public void onTabReselected() {
  }

  @Override
  public void onTabUnselected() {
    //tab切换，离开
    setSelected(false);
  }


  public boolean isVisibleToUser(){
    return selected;
  }

  public void setTabTitle(String tabTitle) {
    this.tabTitle = tabTitle;
  }

  public void setSelected(boolean selected) {
    // Repeated states are ignored, so the start time is not reset and onTabInvisible does not fire
    // twice.
    if (this.selected == selected) {
      return;
    }
    this.selected =  selected;
    //选中
    if (this.selected) {
      startTimeNanos = System.nanoTime();
    } else {
      onTabInvisible();
    }
  }

  /**
   * Empty here. It runs from setSelected(false), from onStop, and on hide in HiddenAwareFragment.
   */
  public void onTabInvisible() {

  }
}
