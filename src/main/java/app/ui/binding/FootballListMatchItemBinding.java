package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * A view binding class for the layout <code>R.layout.football_list_match_item</code>. Provides access to the subviews of the layout.
 */
public final class FootballListMatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The subview with id <code>guest_team_logo</code>.
   */
  @NonNull
  public final ImageView guestTeamLogo;

  /**
   * The subview with id <code>guest_team_name</code>.
   */
  @NonNull
  public final TextView guestTeamName;

  /**
   * The subview with id <code>guest_team_score</code>.
   */
  @NonNull
  public final TextView guestTeamScore;

  /**
   * The subview with id <code>horizontal_line</code>.
   */
  @NonNull
  public final TextView horizontalLine;

  /**
   * The subview with id <code>host_team_logo</code>.
   */
  @NonNull
  public final ImageView hostTeamLogo;

  /**
   * The subview with id <code>host_team_name</code>.
   */
  @NonNull
  public final TextView hostTeamName;

  /**
   * The subview with id <code>host_team_score</code>.
   */
  @NonNull
  public final TextView hostTeamScore;

  /**
   * The subview with id <code>match_league_name</code>.
   */
  @NonNull
  public final TextView matchLeagueName;

  /**
   * The subview with id <code>match_state</code>.
   */
  @NonNull
  public final TextView matchState;

  /**
   * The subview with id <code>remind_area</code>.
   */
  @NonNull
  public final RelativeLayout remindArea;

  /**
   * The subview with id <code>remind_icon</code>.
   */
  @NonNull
  public final ImageView remindIcon;

  /**
   * The subview with id <code>team_score_area</code>.
   */
  @NonNull
  public final RelativeLayout teamScoreArea;

  /**
   * Takes the root plus twelve child views; unlike some bindings, no field aliases the root.
   */
  private FootballListMatchItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView guestTeamLogo, @NonNull TextView guestTeamName,
      @NonNull TextView guestTeamScore, @NonNull TextView horizontalLine,
      @NonNull ImageView hostTeamLogo, @NonNull TextView hostTeamName,
      @NonNull TextView hostTeamScore, @NonNull TextView matchLeagueName,
      @NonNull TextView matchState, @NonNull RelativeLayout remindArea,
      @NonNull ImageView remindIcon, @NonNull RelativeLayout teamScoreArea) {
    this.root = root;
    this.guestTeamLogo = guestTeamLogo;
    this.guestTeamName = guestTeamName;
    this.guestTeamScore = guestTeamScore;
    this.horizontalLine = horizontalLine;
    this.hostTeamLogo = hostTeamLogo;
    this.hostTeamName = hostTeamName;
    this.hostTeamScore = hostTeamScore;
    this.matchLeagueName = matchLeagueName;
    this.matchState = matchState;
    this.remindArea = remindArea;
    this.remindIcon = remindIcon;
    this.teamScoreArea = teamScoreArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static FootballListMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated layout as a child of the parent.
   * @param attachToParent Whether to attach the inflated layout to its parent.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static FootballListMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.football_list_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to the specified view hierarchy.
   *
   * @param root The root view for binding.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static FootballListMatchItemBinding bind(@NonNull View root) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first view that was
    // not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if both
      // guest_team_name and match_state are absent, only guest_team_name is reported.
      id = R.id.guest_team_logo;
      ImageView guestTeamLogo = root.findViewById(id);
      if (guestTeamLogo == null) {
        break missingId;
      }

      id = R.id.guest_team_name;
      TextView guestTeamName = root.findViewById(id);
      if (guestTeamName == null) {
        break missingId;
      }

      id = R.id.guest_team_score;
      TextView guestTeamScore = root.findViewById(id);
      if (guestTeamScore == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // findViewById casts to TextView on assignment. A view with this id of another class throws
      // ClassCastException rather than the missing-id exception.
      TextView horizontalLine = root.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.host_team_logo;
      ImageView hostTeamLogo = root.findViewById(id);
      if (hostTeamLogo == null) {
        break missingId;
      }

      id = R.id.host_team_name;
      TextView hostTeamName = root.findViewById(id);
      if (hostTeamName == null) {
        break missingId;
      }

      id = R.id.host_team_score;
      TextView hostTeamScore = root.findViewById(id);
      if (hostTeamScore == null) {
        break missingId;
      }

      id = R.id.match_league_name;
      TextView matchLeagueName = root.findViewById(id);
      if (matchLeagueName == null) {
        break missingId;
      }

      id = R.id.match_state;
      TextView matchState = root.findViewById(id);
      if (matchState == null) {
        break missingId;
      }

      id = R.id.remind_area;
      // Bound as a RelativeLayout; a different view class with this id fails with
      // ClassCastException at this assignment.
      RelativeLayout remindArea = root.findViewById(id);
      if (remindArea == null) {
        break missingId;
      }

      id = R.id.remind_icon;
      ImageView remindIcon = root.findViewById(id);
      if (remindIcon == null) {
        break missingId;
      }

      id = R.id.team_score_area;
      RelativeLayout teamScoreArea = root.findViewById(id);
      if (teamScoreArea == null) {
        break missingId;
      }

      // The unchecked cast runs only after all twelve lookups pass; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FootballListMatchItemBinding((LinearLayout) root, guestTeamLogo, guestTeamName,
          guestTeamScore, horizontalLine, hostTeamLogo, hostTeamName, hostTeamScore, matchLeagueName,
          matchState, remindArea, remindIcon, teamScoreArea);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
