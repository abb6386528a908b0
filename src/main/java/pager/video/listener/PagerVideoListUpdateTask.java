package pager.video.listener;

import com.torsalio.video.app.video.PagerVideoFragment;

import java.util.List;

/**
 * Runs the fragment's applyData with items; the fragment's refresh flag is read when the task
 * runs, not when it is created.
 */
public final class PagerVideoListUpdateTask implements Runnable {
  public final PagerVideoFragment fragment;
  public final List items;

  @Override
  public final void run() {
    PagerVideoFragment f = this.fragment;
    List list = items;
    f.applyData(f.adapter, list);
  }

  public PagerVideoListUpdateTask(PagerVideoFragment fragment, List items) {
    this.fragment = fragment;
    this.items = items;
  }
}
