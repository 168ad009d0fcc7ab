/*
 * Binds the two-team lineup header: a logo, a name and a coach view for each of home and away, six
 * required children under one root. inflate attaches the layout to the parent and delegates to
 * bind with the parent as root, so getRoot returns the caller's own ViewGroup. bind resolves the
 * children one at a time and stops at the first that is absent, raising NullPointerException with
 * its resource name; otherwise it hands all six to the private constructor.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of lineup_teams_header_view.xml: the views the code uses, looked up by id.
 */
public final class LineupTeamsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView homeTeamCoach;

  @NonNull
  public final TextView awayTeamCoach;

  /**
   * Private: the only instances come from bind, after every view has been found non-null.
   */
  private LineupTeamsHeaderViewBinding(@NonNull View rootView, @NonNull ImageView homeTeamLogo, @NonNull ImageView awayTeamLogo,
      @NonNull TextView homeTeamName, @NonNull TextView awayTeamName, @NonNull TextView homeTeamCoach,
      @NonNull TextView awayTeamCoach) {
    this.rootView = rootView;
    this.homeTeamLogo = homeTeamLogo;
    this.awayTeamLogo = awayTeamLogo;
    this.homeTeamName = homeTeamName;
    this.awayTeamName = awayTeamName;
    this.homeTeamCoach = homeTeamCoach;
    this.awayTeamCoach = awayTeamCoach;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupTeamsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lineup_teams_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LineupTeamsHeaderViewBinding bind(@NonNull View rootView) {
    // Lookups run logos first, then names, then coaches, home before away. For example, with
    // home_team_name and away_team_coach both missing, the break after home_team_name ends the
    // block, so only that id is reported.
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.home_team_logo;
      // If a view found under this id is not an ImageView, this line throws ClassCastException
      // rather than the missing-view error.
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_coach;
      TextView homeTeamCoach = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamCoach == null) {
        break missingId;
      }

      id = R.id.away_team_coach;
      TextView awayTeamCoach = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamCoach == null) {
        break missingId;
      }

      // Argument order must match the constructor: logos, then names, then coaches, each home
      // before away.
      return new LineupTeamsHeaderViewBinding(rootView, homeTeamLogo, awayTeamLogo, homeTeamName, awayTeamName,
          homeTeamCoach, awayTeamCoach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
