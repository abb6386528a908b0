/*
 * Exposes the views of fragment_home_pager_video: a download icon, a shaped user avatar, a
 * TabLayout and a ViewPager2, all under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves the four children by id in order and only then creates the
 * binding. A missing child aborts the whole bind with an exception naming its id, so no partly
 * filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class FragmentHomePagerVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRandomDownload;

  /**
   * Typed as the project's ShapedImageView; bind only finds and stores it and sets nothing on it.
   */
  @NonNull
  public final ShapedImageView sivUserHeader;

  /**
   * tabLayout and vpHome are independent references. bind does not link them, so any syncing
   * between tabs and pages must be set up by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpHome;

  private FragmentHomePagerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRandomDownload, @NonNull ShapedImageView sivUserHeader,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.ivRandomDownload = ivRandomDownload;
    this.sivUserHeader = sivUserHeader;
    this.tabLayout = tabLayout;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the root in XML are not applied until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home_pager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePagerVideoBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: download icon, avatar, tabs, pager. An absent pager is reported only if the
    // first three exist.
    missingId: {
      id = R.id.iv_random_download;
      ImageView ivRandomDownload = rootView.findViewById(id);
      if (ivRandomDownload == null) {
        break missingId;
      }

      id = R.id.siv_user_header;
      ShapedImageView sivUserHeader = rootView.findViewById(id);
      if (sivUserHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new FragmentHomePagerVideoBinding((ConstraintLayout) rootView, ivRandomDownload,
          sivUserHeader, tabLayout, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
