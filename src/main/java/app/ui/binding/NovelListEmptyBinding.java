/*
 * Binds novel_list_empty_view: a LinearLayout holding a button TextView, an ImageView and a tip
 * TextView. Callers inflate it through either overload or pass an existing view to bind. Either
 * way, bind checks the three ids in the order btn, iv, tip and builds the binding only when all
 * are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NovelListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView novelListEmptyBtn;

  @NonNull
  public final ImageView novelListEmptyIv;

  @NonNull
  public final TextView novelListEmptyTip;

  private NovelListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView novelListEmptyBtn, @NonNull ImageView novelListEmptyIv,
      @NonNull TextView novelListEmptyTip) {
    this.rootView = rootView;
    this.novelListEmptyBtn = novelListEmptyBtn;
    this.novelListEmptyIv = novelListEmptyIv;
    this.novelListEmptyTip = novelListEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, and before bind, so on a missing child
    // the view is already in parent when the exception is thrown.
    View root = inflater.inflate(R.layout.novel_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelListEmptyBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // Example: if only the tip view is missing, the first two lookups pass, id ends as
      // novel_list_empty_tip, and that name goes into the message.
      id = R.id.novel_list_empty_btn;
      TextView novelListEmptyBtn = (TextView) rootView.findViewById(id);
      if (novelListEmptyBtn == null) {
        break missingId;
      }

      id = R.id.novel_list_empty_iv;
      ImageView novelListEmptyIv = (ImageView) rootView.findViewById(id);
      if (novelListEmptyIv == null) {
        break missingId;
      }

      id = R.id.novel_list_empty_tip;
      TextView novelListEmptyTip = (TextView) rootView.findViewById(id);
      if (novelListEmptyTip == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new NovelListEmptyBinding((LinearLayout) rootView, novelListEmptyBtn, novelListEmptyIv,
          novelListEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
