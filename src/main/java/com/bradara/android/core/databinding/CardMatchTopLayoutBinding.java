/*
 * Exposes the top section of a match card as typed fields. These cover each team's name, logo and
 * country code, the red card layouts, a card counter, the date, time, state and live minute, a
 * lineup label, the live reporting views and the nested score part. inflate attaches the
 * card_match_top_layout content to the caller's parent and then calls bind on that same parent, so
 * the parent becomes the root. bind resolves twenty-one ids one after another, and any missing id
 * stops the search and raises an exception, so a partially filled binding is never returned. All
 * fields are final and set once in the private constructor, so views inflated into the parent
 * later are never picked up.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.CounterView;
import com.bradara.android.core.ui.view.match.MatchViewScorePart;
import com.bradara.android.core.ui.view.match.SizeAwareTextView;

import java.util.Objects;

public final class CardMatchTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView awayTeamCountryCode;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final SizeAwareTextView awayTeamName;

  @NonNull
  public final TextView homeTeamCountryCode;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final SizeAwareTextView homeTeamName;

  @NonNull
  public final TextView lineupAvailable;

  @NonNull
  public final LinearLayout liveReporting;

  @NonNull
  public final LinearLayout matchAwayRedCardsLayout;

  @NonNull
  public final CounterView matchCardCounter;

  @NonNull
  public final LinearLayout matchCenterLayout;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final View matchDateNotAvailableIndicator;

  @NonNull
  public final View matchDateTimeDivider;

  @NonNull
  public final LinearLayout matchHomeRedCardsLayout;

  @NonNull
  public final TextView matchLiveCurrentMinute;

  @NonNull
  public final MatchViewScorePart matchScoreLayout;

  @NonNull
  public final TextView matchState;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final View reporterLiveIndicator;

  @NonNull
  public final TextView reporterLiveText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardMatchTopLayoutBinding(@NonNull View rootView, @NonNull TextView awayTeamCountryCode,
      @NonNull ImageView awayTeamLogo, @NonNull SizeAwareTextView awayTeamName,
      @NonNull TextView homeTeamCountryCode, @NonNull ImageView homeTeamLogo,
      @NonNull SizeAwareTextView homeTeamName, @NonNull TextView lineupAvailable,
      @NonNull LinearLayout liveReporting, @NonNull LinearLayout matchAwayRedCardsLayout,
      @NonNull CounterView matchCardCounter, @NonNull LinearLayout matchCenterLayout,
      @NonNull TextView matchDate, @NonNull View matchDateNotAvailableIndicator,
      @NonNull View matchDateTimeDivider, @NonNull LinearLayout matchHomeRedCardsLayout,
      @NonNull TextView matchLiveCurrentMinute, @NonNull MatchViewScorePart matchScoreLayout,
      @NonNull TextView matchState, @NonNull TextView matchTime,
      @NonNull View reporterLiveIndicator, @NonNull TextView reporterLiveText) {
    this.rootView = rootView;
    this.awayTeamCountryCode = awayTeamCountryCode;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.homeTeamCountryCode = homeTeamCountryCode;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.lineupAvailable = lineupAvailable;
    this.liveReporting = liveReporting;
    this.matchAwayRedCardsLayout = matchAwayRedCardsLayout;
    this.matchCardCounter = matchCardCounter;
    this.matchCenterLayout = matchCenterLayout;
    this.matchDate = matchDate;
    this.matchDateNotAvailableIndicator = matchDateNotAvailableIndicator;
    this.matchDateTimeDivider = matchDateTimeDivider;
    this.matchHomeRedCardsLayout = matchHomeRedCardsLayout;
    this.matchLiveCurrentMinute = matchLiveCurrentMinute;
    this.matchScoreLayout = matchScoreLayout;
    this.matchState = matchState;
    this.matchTime = matchTime;
    this.reporterLiveIndicator = reporterLiveIndicator;
    this.reporterLiveText = reporterLiveText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the content is attached to this parent and the parent is then bound as the
    // root.
    Objects.requireNonNull(parent, "parent");
    // Calling this twice on the same parent adds a second copy of the layout's views to it.
    inflater.inflate(R.layout.card_match_top_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardMatchTopLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the id reported as missing.
    int id;
    // Any break leaves this block and skips the constructor, so the code after it runs only when a
    // lookup has failed.
    missingId: {
      // Lookups run in field order, so when several ids are missing, the first one in this
      // sequence decides the message.
      id = R.id.away_team_country_code;
      TextView awayTeamCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamCountryCode == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      SizeAwareTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_country_code;
      TextView homeTeamCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamCountryCode == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      SizeAwareTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.lineup_available;
      TextView lineupAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lineupAvailable == null) {
        break missingId;
      }

      id = R.id.live_reporting;
      LinearLayout liveReporting = ViewBindings.findChildViewById(rootView, id);
      if (liveReporting == null) {
        break missingId;
      }

      id = R.id.match_away_red_cards_layout;
      LinearLayout matchAwayRedCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchAwayRedCardsLayout == null) {
        break missingId;
      }

      id = R.id.match_card_counter;
      // The declared type must match the class used in the layout; findChildViewById is generic,
      // so a mismatch shows up as a ClassCastException at this assignment rather than as the
      // missing-view error.
      CounterView matchCardCounter = ViewBindings.findChildViewById(rootView, id);
      if (matchCardCounter == null) {
        break missingId;
      }

      id = R.id.match_center_layout;
      LinearLayout matchCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchCenterLayout == null) {
        break missingId;
      }

      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_date_not_available_indicator;
      View matchDateNotAvailableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (matchDateNotAvailableIndicator == null) {
        break missingId;
      }

      id = R.id.match_date_time_divider;
      View matchDateTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (matchDateTimeDivider == null) {
        break missingId;
      }

      id = R.id.match_home_red_cards_layout;
      LinearLayout matchHomeRedCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchHomeRedCardsLayout == null) {
        break missingId;
      }

      id = R.id.match_live_current_minute;
      TextView matchLiveCurrentMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchLiveCurrentMinute == null) {
        break missingId;
      }

      id = R.id.match_score_layout;
      MatchViewScorePart matchScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchScoreLayout == null) {
        break missingId;
      }

      id = R.id.match_state;
      TextView matchState = ViewBindings.findChildViewById(rootView, id);
      if (matchState == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.reporter_live_indicator;
      View reporterLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reporterLiveIndicator == null) {
        break missingId;
      }

      id = R.id.reporter_live_text;
      TextView reporterLiveText = ViewBindings.findChildViewById(rootView, id);
      if (reporterLiveText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. Many arguments share the type
      // TextView or View, so swapping two of them would still compile but would wire the wrong
      // view to a field; the order must follow the constructor's parameters exactly.
      return new CardMatchTopLayoutBinding(rootView, awayTeamCountryCode, awayTeamLogo,
          awayTeamName, homeTeamCountryCode, homeTeamLogo, homeTeamName, lineupAvailable,
          liveReporting, matchAwayRedCardsLayout, matchCardCounter, matchCenterLayout, matchDate,
          matchDateNotAvailableIndicator, matchDateTimeDivider, matchHomeRedCardsLayout,
          matchLiveCurrentMinute, matchScoreLayout, matchState, matchTime,
          reporterLiveIndicator, reporterLiveText);
    }
    // Example: if reporter_live_text is absent but the other twenty views are present, every
    // lookup through reporter_live_indicator succeeds, and the message names reporter_live_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resource name appended, so the failing view can be
    // read directly from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
