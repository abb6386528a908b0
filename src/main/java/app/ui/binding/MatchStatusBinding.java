/*
 * Binds the match-status layout, a RelativeLayout with two team blocks, their logos and names, and
 * a match time, to typed public fields. inflate builds the tree from the layout and hands its root
 * to bind. bind checks nine required children in a fixed order and returns a fully populated
 * instance, or throws NullPointerException naming the first child it could not find.
 */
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

public final class MatchStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMatchTime;

  @NonNull
  public final LinearLayout llTeamA;

  @NonNull
  public final LinearLayout llTeamB;

  @NonNull
  public final TextView matchTextLogo;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final ImageView teamALogo;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final ImageView teamBLogo;

  @NonNull
  public final TextView teamBName;

  /**
   * Private and reached only from bind, which supplies non-null views that it has already checked.
   */
  private MatchStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMatchTime, @NonNull LinearLayout llTeamA,
      @NonNull LinearLayout llTeamB, @NonNull TextView matchTextLogo,
      @NonNull TextView matchTime, @NonNull ImageView teamALogo,
      @NonNull TextView teamAName, @NonNull ImageView teamBLogo,
      @NonNull TextView teamBName) {
    this.rootView = rootView;
    this.llMatchTime = llMatchTime;
    this.llTeamA = llTeamA;
    this.llTeamB = llTeamB;
    this.matchTextLogo = matchTextLogo;
    this.matchTime = matchTime;
    this.teamALogo = teamALogo;
    this.teamAName = teamAName;
    this.teamBLogo = teamBLogo;
    this.teamBName = teamBName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout root that bind needs.
    // The parent only contributes layout params. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.match_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null breaks out with its id still set. For
    // example, if ll_match_time and ll_teamA exist but ll_teamB does not, id is R.id.ll_teamB and
    // the six remaining views are never searched.
    missingId: {
      id = R.id.ll_match_time;
      LinearLayout llMatchTime = (LinearLayout) rootView.findViewById(id);
      if (llMatchTime == null) {
        break missingId;
      }

      id = R.id.ll_teamA;
      LinearLayout llTeamA = (LinearLayout) rootView.findViewById(id);
      if (llTeamA == null) {
        break missingId;
      }

      id = R.id.ll_teamB;
      LinearLayout llTeamB = (LinearLayout) rootView.findViewById(id);
      if (llTeamB == null) {
        break missingId;
      }

      id = R.id.match_text_logo;
      TextView matchTextLogo = (TextView) rootView.findViewById(id);
      if (matchTextLogo == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = (TextView) rootView.findViewById(id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.teamA_logo;
      ImageView teamALogo = (ImageView) rootView.findViewById(id);
      if (teamALogo == null) {
        break missingId;
      }

      id = R.id.teamA_name;
      TextView teamAName = (TextView) rootView.findViewById(id);
      if (teamAName == null) {
        break missingId;
      }

      id = R.id.teamB_logo;
      ImageView teamBLogo = (ImageView) rootView.findViewById(id);
      if (teamBLogo == null) {
        break missingId;
      }

      id = R.id.teamB_name;
      TextView teamBName = (TextView) rootView.findViewById(id);
      if (teamBName == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root element has that class. Any other root
      // throws ClassCastException even after every child was found.
      return new MatchStatusBinding((RelativeLayout) rootView, llMatchTime, llTeamA, llTeamB,
          matchTextLogo, matchTime, teamALogo, teamAName, teamBLogo, teamBName);
    }
    // Converts the int id to its resource name for the message. This works because id is always
    // assigned before each break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
