/*
 * Holds typed references into a screen layout with a LinearLayout root. Its seven required
 * children are two image views, two LinearLayouts, a ProgressBar, a RecyclerView and a text view.
 * The inflate overloads build the view from the layout resource and delegate to bind, which
 * resolves the seven IDs in order and throws at the first one missing. All checks happen before
 * the private constructor runs, so every field of a returned binding refers to a view found under
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class OfflineReadingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOfflineBack;

  @NonNull
  public final ImageView ivOfflineClear;

  /**
   * Typed as a LinearLayout, so the view with this ID must be a LinearLayout or a subclass for
   * bind to assign it.
   */
  @NonNull
  public final LinearLayout offlineDownloadButton;

  @NonNull
  public final LinearLayout offlineSettingsTop;

  @NonNull
  public final ProgressBar pgOfflineClear;

  /**
   * Typed as the AndroidX RecyclerView, so the layout must declare that class or a subclass under
   * this ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOfflineTitle;

  private OfflineReadingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOfflineBack, @NonNull ImageView ivOfflineClear,
      @NonNull LinearLayout offlineDownloadButton,
      @NonNull LinearLayout offlineSettingsTop,
      @NonNull ProgressBar pgOfflineClear,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOfflineTitle) {
    this.rootView = rootView;
    this.ivOfflineBack = ivOfflineBack;
    this.ivOfflineClear = ivOfflineClear;
    this.offlineDownloadButton = offlineDownloadButton;
    this.offlineSettingsTop = offlineSettingsTop;
    this.pgOfflineClear = pgOfflineClear;
    this.recyclerView = recyclerView;
    this.tvOfflineTitle = tvOfflineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineReadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached. Its layout_ attributes are not
    // turned into layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineReadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the return value the layout root instead of the parent. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.offline_reading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineReadingFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_offline_back;
      ImageView ivOfflineBack = rootView.findViewById(id);
      if (ivOfflineBack == null) {
        break missingId;
      }

      id = R.id.iv_offline_clear;
      ImageView ivOfflineClear = rootView.findViewById(id);
      if (ivOfflineClear == null) {
        break missingId;
      }

      id = R.id.offline_download_button;
      LinearLayout offlineDownloadButton = rootView.findViewById(id);
      if (offlineDownloadButton == null) {
        break missingId;
      }

      id = R.id.offline_settings_top;
      LinearLayout offlineSettingsTop = rootView.findViewById(id);
      if (offlineSettingsTop == null) {
        break missingId;
      }

      // As in every step, id is updated first so a break reports this view. If only
      // pg_offline_clear is missing, the four lookups before it have already succeeded.
      id = R.id.pg_offline_clear;
      ProgressBar pgOfflineClear = rootView.findViewById(id);
      if (pgOfflineClear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_offline_title;
      TextView tvOfflineTitle = rootView.findViewById(id);
      if (tvOfflineTitle == null) {
        break missingId;
      }

      // Reached only after seven successful lookups; the LinearLayout cast matches the type
      // getRoot returns.
      return new OfflineReadingFragmentBinding((LinearLayout) rootView, ivOfflineBack,
          ivOfflineClear, offlineDownloadButton, offlineSettingsTop, pgOfflineClear, recyclerView,
          tvOfflineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
