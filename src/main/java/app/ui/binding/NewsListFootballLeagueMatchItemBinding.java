/*
 * Binds the news_list_football_league_match_item layout, exposing a logo image, an inner
 * ConstraintLayout and a RecyclerView under a ConstraintLayout root. inflate creates the tree
 * detached, optionally adds it to parent, and delegates to bind. bind resolves the three children
 * in order and throws naming the first missing id, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsListFootballLeagueMatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout leagueContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsListFootballLeagueMatchItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView logo,
      @NonNull ConstraintLayout leagueContainer,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.logo = logo;
    this.leagueContainer = leagueContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsListFootballLeagueMatchItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFootballLeagueMatchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only on request, and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_list_football_league_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFootballLeagueMatchItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, with both the logo and the
      // recycler view missing, the error names football_club_logo.
      id = R.id.football_club_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.football_league_cs;
      ConstraintLayout leagueContainer = rootView.findViewById(id);
      if (leagueContainer == null) {
        break missingId;
      }

      id = R.id.football_league_recycler_view;
      // bind only locates the RecyclerView and sets no adapter or layout manager on it.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsListFootballLeagueMatchItemBinding((ConstraintLayout) rootView, logo,
          leagueContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
