package pager.video.listener;

import android.content.DialogInterface;

import com.torsalio.video.app.video.PagerVideoFragment;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

public final class PagerVideoDislikeListener implements DialogInterface.OnClickListener {
  public final PagerVideoFragment fragment;
  public final NewsFeedBean bean;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    PagerVideoFragment f = this.fragment;
    NewsFeedBean item = this.bean;

    // The button index is not checked, so any button of the dialog takes this item's video off
    // the shelf.
    f.takeOffVideo(item, dialog, which);
  }

  public PagerVideoDislikeListener(PagerVideoFragment fragment, NewsFeedBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }
}
