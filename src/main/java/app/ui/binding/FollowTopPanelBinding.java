package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Binding for R.layout.follow_top_panel. followLayout and the root are the same LinearLayout,
 * which holds four required child views.
 */
public final class FollowTopPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView findMore;

  @NonNull
  public final RecyclerView followRecyclerView;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ImageView myFollowArrow;

  private FollowTopPanelBinding(@NonNull LinearLayout root,
      @NonNull View blank, @NonNull ImageView findMore,
      @NonNull RecyclerView followRecyclerView,
      @NonNull LinearLayout followLayout,
      @NonNull ImageView myFollowArrow) {
    this.root = root;
    this.blank = blank;
    this.findMore = findMore;
    this.followRecyclerView = followRecyclerView;
    this.followLayout = followLayout;
    this.myFollowArrow = myFollowArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_top_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTopPanelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.blank;
      // Typed as plain View, so the blank ID may name any view class without a cast failure.
      View blank = rootView.findViewById(id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.find_more;
      ImageView findMore = rootView.findViewById(id);
      if (findMore == null) {
        break missingId;
      }

      id = R.id.follow_recycler_view;
      RecyclerView followRecyclerView = rootView.findViewById(id);
      if (followRecyclerView == null) {
        break missingId;
      }

      // The root doubles as followLayout. Because this cast sits between lookups, a root that is
      // not a LinearLayout throws ClassCastException only after blank, find_more and the list are
      // found, and before my_follow_arrow is checked.
      LinearLayout followLayout = (LinearLayout) rootView;

      id = R.id.my_follow_arrow;
      ImageView myFollowArrow = rootView.findViewById(id);
      if (myFollowArrow == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as followLayout, so both fields hold
      // the same view.
      return new FollowTopPanelBinding((LinearLayout) rootView, blank, findMore, followRecyclerView,
          followLayout, myFollowArrow);
    }
    // id holds the lookup that failed. The followLayout cast never sets id, so it is never the
    // reported cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
