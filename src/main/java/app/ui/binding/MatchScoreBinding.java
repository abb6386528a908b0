package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;
import com.torsalio.video.R;

/**
 * Binding for the match score layout: host and guest scores separated by a text view.
 */
public final class MatchScoreBinding implements c_2 {
  @j0
  private final RelativeLayout rootView;

  @j0
  public final TextView guestTeamScore;

  @j0
  public final TextView horizontalLine;

  @j0
  public final TextView hostTeamScore;

  @j0
  public final RelativeLayout scoreLayout;

  private MatchScoreBinding(@j0 RelativeLayout rootView,
      @j0 TextView guestTeamScore, @j0 TextView horizontalLine,
      @j0 TextView hostTeamScore, @j0 RelativeLayout scoreLayout) {
    this.rootView = rootView;
    this.guestTeamScore = guestTeamScore;
    this.horizontalLine = horizontalLine;
    this.hostTeamScore = hostTeamScore;
    this.scoreLayout = scoreLayout;
  }

  @Override
  @j0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @j0
  public static MatchScoreBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static MatchScoreBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static MatchScoreBinding bind(@j0 View rootView) {
    int id;
    // Only the three child views are looked up. The score layout is not, so it can never be the ID
    // named in the exception.
    missingId: {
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

      id = R.id.host_team_score;
      TextView hostTeamScore = rootView.findViewById(id);
      if (hostTeamScore == null) {
        break missingId;
      }

      // The root view doubles as the score layout.
      RelativeLayout scoreLayout = (RelativeLayout) rootView;

      // rootView and scoreLayout are the same object, passed twice. Both casts need the root to be
      // a RelativeLayout.
      return new MatchScoreBinding((RelativeLayout) rootView, guestTeamScore, horizontalLine,
          hostTeamScore, scoreLayout);
    }
    // id here is always one of the three child IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
