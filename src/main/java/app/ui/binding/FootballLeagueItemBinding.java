/*
 * Wraps the football_league_item layout: a ConstraintLayout root with a logo, a selected-state
 * background image, a name text and a status icon. inflate builds the tree and calls bind, which
 * resolves the four children in order and returns an instance only when all are present. If any is
 * missing, bind throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class FootballLeagueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView logo;

  /**
   * A second ShapedImageView kept apart from logo, so callers can change the two images
   * independently.
   */
  @NonNull
  public final ShapedImageView logoSelectedBg;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final ImageView statusIcon;

  private FootballLeagueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView logo,
      @NonNull ShapedImageView logoSelectedBg, @NonNull TextView leagueName,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoSelectedBg = logoSelectedBg;
    this.leagueName = leagueName;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballLeagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below and not by the inflater, so passing true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.football_league_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballLeagueItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break to the shared error path, with id still
    // holding the id that was being searched.
    missingId: {
      id = R.id.football_league_logo_img;
      ShapedImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.football_league_logo_selected_bg_img;
      ShapedImageView logoSelectedBg = rootView.findViewById(id);
      if (logoSelectedBg == null) {
        break missingId;
      }

      id = R.id.football_league_name_tv;
      TextView leagueName = rootView.findViewById(id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.football_league_status_img;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last. A root of another class therefore surfaces as
      // ClassCastException, not as a missing-view error.
      return new FootballLeagueItemBinding((ConstraintLayout) rootView, logo, logoSelectedBg,
          leagueName, statusIcon);
    }
    // The resource name is resolved only on the failure path, so successful binds do no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
