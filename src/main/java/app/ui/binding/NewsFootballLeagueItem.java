/*
 * Binds news_football_league_item, a ConstraintLayout root with one ImageView under
 * news_football_league_logo_img. Both inflate overloads end in bind. bind resolves the ImageView,
 * casts the root and returns the holder, or throws a NullPointerException carrying the resource
 * name of the missing id.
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
import com.torsalio.video.R;

public final class NewsFootballLeagueItem implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView leagueLogo;

  private NewsFootballLeagueItem(@NonNull ConstraintLayout root,
      @NonNull ImageView leagueLogo) {
    this.root = root;
    this.leagueLogo = leagueLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsFootballLeagueItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFootballLeagueItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; passing false keeps the return value the new root,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.news_football_league_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFootballLeagueItem bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.news_football_league_logo_img;
      ImageView leagueLogo = rootView.findViewById(id);
      if (leagueLogo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other class throws
      // ClassCastException here, not the missing-id exception.
      return new NewsFootballLeagueItem((ConstraintLayout) rootView, leagueLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
