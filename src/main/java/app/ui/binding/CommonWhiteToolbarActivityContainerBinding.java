/*
 * Binds the common_white_toolbar_activity_container layout, a RelativeLayout holding a FrameLayout
 * for fragments and an included toolbar. bind finds the FrameLayout first, then finds the
 * toolbar's root view and hands it to CommonToolBarWhiteBinding.bind. The result of that call is
 * exposed through the toolbar field. Lookups run in field order, and the first missing one ends
 * binding with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class CommonWhiteToolbarActivityContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a CommonToolBarWhiteBinding built from the toolbar's root view, not the view itself.
   */
  @NonNull
  public final CommonToolBarWhiteBinding toolbar;

  private CommonWhiteToolbarActivityContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull CommonToolBarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWhiteToolbarActivityContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWhiteToolbarActivityContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_white_toolbar_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWhiteToolbarActivityContainerBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here before it is handed to
      // the nested bind.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception the nested bind throws passes straight out of this method unchanged, and no
      // binding is returned.
      CommonToolBarWhiteBinding binding_toolbar = CommonToolBarWhiteBinding.bind(toolbar);

      return new CommonWhiteToolbarActivityContainerBinding((RelativeLayout) rootView,
          fragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
