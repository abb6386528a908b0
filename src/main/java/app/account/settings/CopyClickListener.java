/*
 * Forwards a tap on any view it is attached to into the copy() call of the AboutIDActivity it was
 * built with.
 */
package app.account.settings;

import android.view.View;

import com.torsalio.video.modules.account.personal.setting.AboutIDActivity;

public final class CopyClickListener
        implements View.OnClickListener {
      public final AboutIDActivity activity;

      @Override
      public final void onClick(
            View view) {
        this.activity.copy();
      }

      public CopyClickListener(
            AboutIDActivity activity) {
        this.activity = activity;
      }
    }
