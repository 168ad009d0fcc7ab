/*
 * Binds the small match view layout: inflate adds the layout's views to a parent supplied by the
 * caller and then passes that same parent to bind. bind looks up eighteen views by id and stores
 * them in public final fields, so callers reach them directly without their own lookups. The
 * binding holds only these references and no other state, and each call to bind builds a new
 * holder. If any view is absent, bind stops with a NullPointerException that names the first
 * missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.allmatches.MatchScoreView;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once at that point.
 */
public final class SmallMatchViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding comes from inflate, it is the caller's
   * parent, not a view created from the layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton broadcastersButton;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final LinearLayout liveReportingSection;

  @NonNull
  public final View reporterLiveIndicator;

  @NonNull
  public final TextView reporterLiveText;

  @NonNull
  public final TextView smallMatchAggregateResultAndReasonOfWin;

  @NonNull
  public final TextView smallMatchDetailText;

  @NonNull
  public final TextView smallMatchDetailsAwayTeamCountry;

  @NonNull
  public final ImageView smallMatchDetailsAwayTeamImage;

  @NonNull
  public final AutofitTextView smallMatchDetailsAwayTeamText;

  @NonNull
  public final TextView smallMatchDetailsHomeTeamCountry;

  @NonNull
  public final ImageView smallMatchDetailsHomeTeamImage;

  @NonNull
  public final AutofitTextView smallMatchDetailsHomeTeamText;

  @NonNull
  public final MatchScoreView smallMatchDetailsScore;

  @NonNull
  public final LinearLayout smallMatchHeaderViewGroup;

  @NonNull
  public final TextView smallMatchLineUpText;

  @NonNull
  public final ImageButton smallMatchMoreButton;

  @NonNull
  public final FrameLayout smallMatchViewDetailGroup;

  private SmallMatchViewBinding(@NonNull View rootView,
      @NonNull ImageButton broadcastersButton, @NonNull View dividerEnd,
      @NonNull LinearLayout liveReportingSection, @NonNull View reporterLiveIndicator,
      @NonNull TextView reporterLiveText, @NonNull TextView smallMatchAggregateResultAndReasonOfWin,
      @NonNull TextView smallMatchDetailText, @NonNull TextView smallMatchDetailsAwayTeamCountry,
      @NonNull ImageView smallMatchDetailsAwayTeamImage,
      @NonNull AutofitTextView smallMatchDetailsAwayTeamText,
      @NonNull TextView smallMatchDetailsHomeTeamCountry,
      @NonNull ImageView smallMatchDetailsHomeTeamImage,
      @NonNull AutofitTextView smallMatchDetailsHomeTeamText,
      @NonNull MatchScoreView smallMatchDetailsScore,
      @NonNull LinearLayout smallMatchHeaderViewGroup, @NonNull TextView smallMatchLineUpText,
      @NonNull ImageButton smallMatchMoreButton, @NonNull FrameLayout smallMatchViewDetailGroup) {
    this.rootView = rootView;
    this.broadcastersButton = broadcastersButton;
    this.dividerEnd = dividerEnd;
    this.liveReportingSection = liveReportingSection;
    this.reporterLiveIndicator = reporterLiveIndicator;
    this.reporterLiveText = reporterLiveText;
    this.smallMatchAggregateResultAndReasonOfWin = smallMatchAggregateResultAndReasonOfWin;
    this.smallMatchDetailText = smallMatchDetailText;
    this.smallMatchDetailsAwayTeamCountry = smallMatchDetailsAwayTeamCountry;
    this.smallMatchDetailsAwayTeamImage = smallMatchDetailsAwayTeamImage;
    this.smallMatchDetailsAwayTeamText = smallMatchDetailsAwayTeamText;
    this.smallMatchDetailsHomeTeamCountry = smallMatchDetailsHomeTeamCountry;
    this.smallMatchDetailsHomeTeamImage = smallMatchDetailsHomeTeamImage;
    this.smallMatchDetailsHomeTeamText = smallMatchDetailsHomeTeamText;
    this.smallMatchDetailsScore = smallMatchDetailsScore;
    this.smallMatchHeaderViewGroup = smallMatchHeaderViewGroup;
    this.smallMatchLineUpText = smallMatchLineUpText;
    this.smallMatchMoreButton = smallMatchMoreButton;
    this.smallMatchViewDetailGroup = smallMatchViewDetailGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front so that a null parent fails here with the message parent, before the call
    // reaches inflate or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.small_match_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallMatchViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id left on
    // the failing resource. The block ends only by the return or by a break.
    missingId: {
      // The lookup order decides what is reported. If both divider_end and small_match_more_button
      // are missing, only divider_end appears in the message, because the search stops at the
      // first gap.
      id = R.id.broadcasters_button;
      ImageButton broadcastersButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastersButton == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.live_reporting_section;
      LinearLayout liveReportingSection = ViewBindings.findChildViewById(rootView, id);
      if (liveReportingSection == null) {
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

      id = R.id.small_match_aggregate_result_and_reason_of_win;
      TextView smallMatchAggregateResultAndReasonOfWin = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchAggregateResultAndReasonOfWin == null) {
        break missingId;
      }

      id = R.id.small_match_detail_text;
      TextView smallMatchDetailText = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailText == null) {
        break missingId;
      }

      id = R.id.small_match_details_away_team_country;
      TextView smallMatchDetailsAwayTeamCountry = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailsAwayTeamCountry == null) {
        break missingId;
      }

      id = R.id.small_match_details_away_team_image;
      ImageView smallMatchDetailsAwayTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailsAwayTeamImage == null) {
        break missingId;
      }

      id = R.id.small_match_details_away_team_text;
      AutofitTextView smallMatchDetailsAwayTeamText = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailsAwayTeamText == null) {
        break missingId;
      }

      id = R.id.small_match_details_home_team_country;
      TextView smallMatchDetailsHomeTeamCountry = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailsHomeTeamCountry == null) {
        break missingId;
      }

      id = R.id.small_match_details_home_team_image;
      ImageView smallMatchDetailsHomeTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailsHomeTeamImage == null) {
        break missingId;
      }

      id = R.id.small_match_details_home_team_text;
      AutofitTextView smallMatchDetailsHomeTeamText = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailsHomeTeamText == null) {
        break missingId;
      }

      id = R.id.small_match_details_score;
      // Assigning to a MatchScoreView variable inserts a cast, so a view of another class at this
      // id fails with ClassCastException instead of returning null.
      MatchScoreView smallMatchDetailsScore = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchDetailsScore == null) {
        break missingId;
      }

      id = R.id.small_match_header_view_group;
      LinearLayout smallMatchHeaderViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchHeaderViewGroup == null) {
        break missingId;
      }

      id = R.id.small_match_line_up_text;
      TextView smallMatchLineUpText = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchLineUpText == null) {
        break missingId;
      }

      id = R.id.small_match_more_button;
      ImageButton smallMatchMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchMoreButton == null) {
        break missingId;
      }

      id = R.id.small_match_view_detail_group;
      FrameLayout smallMatchViewDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (smallMatchViewDetailGroup == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so none of these arguments is null.
      return new SmallMatchViewBinding(rootView, broadcastersButton, dividerEnd, liveReportingSection,
          reporterLiveIndicator, reporterLiveText, smallMatchAggregateResultAndReasonOfWin,
          smallMatchDetailText, smallMatchDetailsAwayTeamCountry, smallMatchDetailsAwayTeamImage,
          smallMatchDetailsAwayTeamText, smallMatchDetailsHomeTeamCountry,
          smallMatchDetailsHomeTeamImage, smallMatchDetailsHomeTeamText, smallMatchDetailsScore,
          smallMatchHeaderViewGroup, smallMatchLineUpText, smallMatchMoreButton,
          smallMatchViewDetailGroup);
    }
    // Runs only after a break. Converts the numeric id to its resource name, in the form
    // com.bradara.android.core:id/divider_end, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore surfaces here at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
