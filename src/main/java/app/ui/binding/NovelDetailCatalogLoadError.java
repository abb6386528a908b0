/*
 * Binds novel_detail_catalog_load_error, a FrameLayout root with a retry TextView, a LinearLayout
 * and a ShimmerLayout. inflate produces the tree and passes it to bind. bind resolves
 * flash_none_network_btn, ll_flash_none_network and load_error_sl in that order and throws a
 * NullPointerException naming the first one absent. The holder is built only when all three are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NovelDetailCatalogLoadError implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private NovelDetailCatalogLoadError(@NonNull FrameLayout root,
      @NonNull TextView retryButton, @NonNull LinearLayout networkLayout,
      @NonNull ShimmerLayout shimmerLayout) {
    this.root = root;
    this.retryButton = retryButton;
    this.networkLayout = networkLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelDetailCatalogLoadError inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelDetailCatalogLoadError inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated FrameLayout root, the object
    // bind casts; parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.novel_detail_catalog_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelDetailCatalogLoadError bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flash_none_network_btn;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.ll_flash_none_network;
      LinearLayout networkLayout = rootView.findViewById(id);
      if (networkLayout == null) {
        break missingId;
      }
      id = R.id.load_error_sl;
      // findViewById returns a generic type, so a view under load_error_sl that is not a
      // ShimmerLayout throws ClassCastException on this assignment rather than taking the
      // missing-id path.
      ShimmerLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout.
      return new NovelDetailCatalogLoadError((FrameLayout) rootView, retryButton, networkLayout, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
