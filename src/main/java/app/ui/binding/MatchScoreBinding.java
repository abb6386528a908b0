/*
 * Gives typed access to the host and guest score texts and a horizontal line text in the match
 * score layout. Its RelativeLayout root is also exposed as scoreLayout. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the three text views in order,
 * throwing with the first missing id, and reuses the root rather than doing a fourth lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class MatchScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guestTeamScore;

  @NonNull
  public final TextView horizontalLine;

  @NonNull
  public final TextView hostTeamScore;

  @NonNull
  public final RelativeLayout scoreLayout;

  private MatchScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guestTeamScore, @NonNull TextView horizontalLine,
      @NonNull TextView hostTeamScore, @NonNull RelativeLayout scoreLayout) {
    this.rootView = rootView;
    this.guestTeamScore = guestTeamScore;
    this.horizontalLine = horizontalLine;
    this.hostTeamScore = hostTeamScore;
    this.scoreLayout = scoreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done by the addView call
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.match_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null from any lookup leaves this block with id naming that view. host_team_score,
      // checked last, can be reported only when the first two were found.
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

      // rootView and scoreLayout are the same object, so getRoot and scoreLayout always return one
      // view. Both casts throw if the root is not a RelativeLayout.
      return new MatchScoreBinding((RelativeLayout) rootView, guestTeamScore, horizontalLine,
          hostTeamScore, scoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
