/*
 * Binds the moment feed fragment: bind resolves the empty-state view, go-to-top button, bar,
 * network warning include, recycler list, pull-to-refresh container, refresh hint text and tab
 * divider line, in that order. The network warning include is found as a View and wrapped with
 * NetworkWarnBinding.bind before the remaining lookups continue. The finished binding is returned
 * only when all eight lookups succeed; otherwise a NullPointerException names the first ID that
 * came back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MomentfeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton goTopButton;

  @NonNull
  public final View llBar;

  /**
   * A nested binding for the included network warning view, not the view itself.
   */
  @NonNull
  public final NetworkWarnBinding networkLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, found by the refresh_layout ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNewsRefresh;

  @NonNull
  public final View videoListTabLayoutLine;

  private MomentfeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageButton goTopButton,
      @NonNull View llBar, @NonNull NetworkWarnBinding networkLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNewsRefresh,
      @NonNull View videoListTabLayoutLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.goTopButton = goTopButton;
    this.llBar = llBar;
    this.networkLayout = networkLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNewsRefresh = tvNewsRefresh;
    this.videoListTabLayoutLine = videoListTabLayoutLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentfeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentfeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the fragment root itself is returned for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.momentfeed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentfeedFragmentBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out here with id set to the failed ID, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.go_top_button;
      ImageButton goTopButton = rootView.findViewById(id);
      if (goTopButton == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      View llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.network_cl;
      // Looked up under the network_cl ID and stored through its nested binding rather than as a
      // plain View.
      View networkLayout = rootView.findViewById(id);
      if (networkLayout == null) {
        break missingId;
      }
      // Called before the later lookups, so the nested binding is built even when a later view
      // such as the recycler list then turns out missing and the method throws.
      NetworkWarnBinding networkLayoutBinding = NetworkWarnBinding.bind(networkLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_news_refresh;
      TextView tvNewsRefresh = rootView.findViewById(id);
      if (tvNewsRefresh == null) {
        break missingId;
      }

      id = R.id.video_list_tab_layout_line;
      View videoListTabLayoutLine = rootView.findViewById(id);
      if (videoListTabLayoutLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the fragment layout's root
      // is another type.
      return new MomentfeedFragmentBinding((LinearLayout) rootView, emptyView, goTopButton, llBar,
          networkLayoutBinding, recyclerView, refreshLayout, tvNewsRefresh,
          videoListTabLayoutLine);
    }
    // For example, a missing divider line gives a message ending in
    // "<package>:id/video_list_tab_layout_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
