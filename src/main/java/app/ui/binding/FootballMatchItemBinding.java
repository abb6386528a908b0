/*
 * Holds typed references to the twelve child views of the news_football_match_item layout, whose
 * root is a ConstraintLayout. The inflate methods inflate that layout and pass the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up the twelve IDs in a
 * fixed order and builds the final, immutable holder only when each lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FootballMatchItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discussTv;

  @NonNull
  public final ImageView guestTeamLogo;

  @NonNull
  public final TextView guestTeamName;

  @NonNull
  public final TextView guestTeamScore;

  /**
   * This field is held as a TextView, so the view with ID horizontal_line must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView horizontalLine;

  @NonNull
  public final ImageView hostTeamLogo;

  @NonNull
  public final TextView hostTeamName;

  @NonNull
  public final TextView hostTeamScore;

  @NonNull
  public final TextView matchLeagueName;

  @NonNull
  public final TextView matchState;

  @NonNull
  public final ImageView remindIcon;

  @NonNull
  public final RelativeLayout teamScoreArea;

  private FootballMatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discussTv, @NonNull ImageView guestTeamLogo,
      @NonNull TextView guestTeamName, @NonNull TextView guestTeamScore,
      @NonNull TextView horizontalLine, @NonNull ImageView hostTeamLogo,
      @NonNull TextView hostTeamName, @NonNull TextView hostTeamScore,
      @NonNull TextView matchLeagueName, @NonNull TextView matchState,
      @NonNull ImageView remindIcon,
      @NonNull RelativeLayout teamScoreArea) {
    this.rootView = rootView;
    this.discussTv = discussTv;
    this.guestTeamLogo = guestTeamLogo;
    this.guestTeamName = guestTeamName;
    this.guestTeamScore = guestTeamScore;
    this.horizontalLine = horizontalLine;
    this.hostTeamLogo = hostTeamLogo;
    this.hostTeamName = hostTeamName;
    this.hostTeamScore = hostTeamScore;
    this.matchLeagueName = matchLeagueName;
    this.matchState = matchState;
    this.remindIcon = remindIcon;
    this.teamScoreArea = teamScoreArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. attachToRoot false keeps
    // inflate returning the item root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.news_football_match_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballMatchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id set to the ID last tried and skips the constructor. For
    // example, if remind_icon is absent, every earlier lookup has succeeded and team_score_area is
    // never searched.
    missingId: {
      id = R.id.discuss_tv;
      TextView discussTv = rootView.findViewById(id);
      if (discussTv == null) {
        break missingId;
      }

      id = R.id.guest_team_logo;
      ImageView guestTeamLogo = rootView.findViewById(id);
      if (guestTeamLogo == null) {
        break missingId;
      }

      id = R.id.guest_team_name;
      TextView guestTeamName = rootView.findViewById(id);
      if (guestTeamName == null) {
        break missingId;
      }

      id = R.id.guest_team_score;
      TextView guestTeamScore = rootView.findViewById(id);
      if (guestTeamScore == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      TextView horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.host_team_logo;
      ImageView hostTeamLogo = rootView.findViewById(id);
      if (hostTeamLogo == null) {
        break missingId;
      }

      id = R.id.host_team_name;
      TextView hostTeamName = rootView.findViewById(id);
      if (hostTeamName == null) {
        break missingId;
      }

      id = R.id.host_team_score;
      TextView hostTeamScore = rootView.findViewById(id);
      if (hostTeamScore == null) {
        break missingId;
      }

      id = R.id.match_league_name;
      TextView matchLeagueName = rootView.findViewById(id);
      if (matchLeagueName == null) {
        break missingId;
      }

      id = R.id.match_state;
      TextView matchState = rootView.findViewById(id);
      if (matchState == null) {
        break missingId;
      }

      id = R.id.remind_icon;
      ImageView remindIcon = rootView.findViewById(id);
      if (remindIcon == null) {
        break missingId;
      }

      id = R.id.team_score_area;
      RelativeLayout teamScoreArea = rootView.findViewById(id);
      if (teamScoreArea == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FootballMatchItemBinding((ConstraintLayout) rootView, discussTv, guestTeamLogo,
          guestTeamName, guestTeamScore, horizontalLine, hostTeamLogo, hostTeamName, hostTeamScore,
          matchLeagueName, matchState, remindIcon, teamScoreArea);
    }
    // The resource name is fully qualified as package:id/entry, so in the example above it ends in
    // id/remind_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
