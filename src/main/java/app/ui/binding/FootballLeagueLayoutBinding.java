/*
 * Binds a screen layout with a back image, an EmptyView, a ShimmerLayout named progress, a
 * RecyclerView, submit controls and two text views. inflate builds the tree, and bind looks up
 * eight children in a fixed order, throwing on the first missing one. The ID for footballTipText
 * comes from the butterknife.R class rather than the app's own R. bind succeeds only if the layout
 * gives that view that exact ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

/**
 * A view binding class for the layout file R.layout.football_league_layout
 */
public final class FootballLeagueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView footballLeagueReminderTv;

  @NonNull
  public final ShimmerLayout progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ConstraintLayout submitCs;

  @NonNull
  public final TextView footballTipText;

  private FootballLeagueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull EmptyView emptyView,
      @NonNull TextView footballLeagueReminderTv,
      @NonNull ShimmerLayout progress, @NonNull RecyclerView recyclerView,
      @NonNull TextView submit, @NonNull ConstraintLayout submitCs,
      @NonNull TextView footballTipText) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.footballLeagueReminderTv = footballLeagueReminderTv;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.submitCs = submitCs;
    this.footballTipText = footballTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true calls addView on parent, so a null parent is allowed only together
   * with false.
   */
  @NonNull
  public static FootballLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.football_league_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballLeagueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which ID the exception names when several are missing;
      // back is checked first.
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.football_league_reminder_tv;
      TextView footballLeagueReminderTv = rootView.findViewById(R.id.football_league_reminder_tv);
      if (footballLeagueReminderTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ShimmerLayout progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      // submitCs is found by its own ID, unlike the root, which bind only casts.
      id = R.id.submit_cs;
      ConstraintLayout submitCs = rootView.findViewById(R.id.submit_cs);
      if (submitCs == null) {
        break missingId;
      }

      // This is the one lookup that uses butterknife.R.id.B. If it fails, the message below
      // carries whatever name the resources report for that ID.
      id = butterknife.R.id.B;
      TextView footballTipText = rootView.findViewById(butterknife.R.id.B);
      if (footballTipText == null) {
        break missingId;
      }

      return new FootballLeagueLayoutBinding((ConstraintLayout) rootView, back, emptyView,
          footballLeagueReminderTv, progress, recyclerView, submit, submitCs, footballTipText);
    }
    // The name is resolved through the root's Resources. An ID unknown there makes getResourceName
    // throw Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
