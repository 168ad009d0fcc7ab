/*
 * Gives typed access to the fourteen views of the minicard_head_to_head_view layout: a title,
 * logos, names and awayClubWdl and homeClubWdl text for both sides, a no-match message, two
 * ConstraintLayout Groups and four Guidelines. bind looks up each ID in alphabetical field order
 * and stops with a NullPointerException that names the first absent one, so a returned binding
 * never has a null field. inflate attaches the layout to the given parent and then binds the
 * parent, which becomes the root returned by getRoot.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class MinicardHeadToHeadViewBinding implements ViewBinding {
  /**
   * The view bind ran on; after inflate it is the parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView awayClubWdl;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final AppCompatTextView awayTeamName;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references, so
   * one call here shows or hides a whole set.
   */
  @NonNull
  public final Group head2headDataGroup;

  @NonNull
  public final AppCompatTextView homeClubWdl;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final AppCompatTextView homeTeamName;

  /**
   * Also a Group, bound separately from head2headDataGroup; bind requires both to exist but sets
   * neither one's visibility.
   */
  @NonNull
  public final Group messageGroup;

  @NonNull
  public final AppCompatTextView noMatchPlayedMessage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Fifteen arguments arrive in field order; several share AppCompatTextView or Guideline, so a
   * swapped pair would still compile and bind the wrong view.
   */
  private MinicardHeadToHeadViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView awayClubWdl, @NonNull ImageView awayTeamLogo,
      @NonNull AppCompatTextView awayTeamName, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Group head2headDataGroup,
      @NonNull AppCompatTextView homeClubWdl, @NonNull ImageView homeTeamLogo,
      @NonNull AppCompatTextView homeTeamName, @NonNull Group messageGroup,
      @NonNull AppCompatTextView noMatchPlayedMessage, @NonNull Guideline startGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.awayClubWdl = awayClubWdl;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.head2headDataGroup = head2headDataGroup;
    this.homeClubWdl = homeClubWdl;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.messageGroup = messageGroup;
    this.noMatchPlayedMessage = noMatchPlayedMessage;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinicardHeadToHeadViewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // A break from any check skips the return and reaches the throw, with id left at the absent
    // view.
    missingId: {
      id = R.id.away_club_wdl;
      AppCompatTextView awayClubWdl = ViewBindings.findChildViewById(rootView, id);
      if (awayClubWdl == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      AppCompatTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.head2head_data_group;
      // Groups are found by ID like ordinary views; the generic lookup casts to Group, so another
      // class under this ID throws ClassCastException.
      Group head2headDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (head2headDataGroup == null) {
        break missingId;
      }

      id = R.id.home_club_wdl;
      AppCompatTextView homeClubWdl = ViewBindings.findChildViewById(rootView, id);
      if (homeClubWdl == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      AppCompatTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.message_group;
      Group messageGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageGroup == null) {
        break missingId;
      }

      id = R.id.no_match_played_message;
      // Required regardless of visibility; bind checks only that a view with this ID exists.
      AppCompatTextView noMatchPlayedMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMatchPlayedMessage == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new MinicardHeadToHeadViewBinding(rootView, awayClubWdl, awayTeamLogo, awayTeamName,
          bottomGuideline, endGuideline, head2headDataGroup, homeClubWdl, homeTeamLogo,
          homeTeamName, messageGroup, noMatchPlayedMessage, startGuideline, title, topGuideline);
    }
    // Example: if the first nine lookups pass but message_group is missing, id holds
    // R.id.message_group and the last four IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MinicardHeadToHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so bind is run on parent to find them.
    inflater.inflate(R.layout.minicard_head_to_head_view, parent);
    return bind(parent);
  }
}
