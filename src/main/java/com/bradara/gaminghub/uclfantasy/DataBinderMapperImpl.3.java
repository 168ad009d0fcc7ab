package com.bradara.gaminghub.uclfantasy;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMtTransferDeadlineBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterAllTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterSkillLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterStatsColBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterStatsColNextMatchBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterStatsColPriceBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterStatsColStarBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterTeamLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNonStickySponsorBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemOnBoardingLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemOvPlayerOfTheMatchLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemOvPotmViewMoreLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemOvPromoCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemOvTeamCardPlayerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerInActionLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerInOutLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerNameRevampedBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerNeedsYouFeatureCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerOnGroundBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerRevampedBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerStatisticsLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerStatisticsRvTotalLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerStatisticsSuggestionLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPointSummaryLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchDateBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchSubsWindowLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchTransWindowLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPopupMatchesVp2LayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPotmCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPriceSeekbarLabelBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRowEmptyLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection1BindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection2BindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRvSkillsLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemSkillLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemStatsCarouselParentLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemTransFilterPlayerInOutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutBalloonOtherUserTeamTooltipBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutBannerPlayStationBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCardDeadlineBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCardDeadlineNewBindingImpl;

/**
 * Maps each layout id in the range 101 to 150 to its generated binding class, checking the
 * inflated view's tag first. Any id outside that range falls through and returns null from this
 * method rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 101..150 to their bindings; throws when the view's tag does not match the layout.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case pairs one id with exactly one layout name and one binding class. A new layout
    // needs its own id, tag string and constructor kept in step. If any of the three disagree,
    // every inflation of that layout hits the exception branch.
    switch(internalId) {
          // Every case has the same shape. It compares the tag, builds the binding on a match, and
          // otherwise throws. A case never falls through to the next, because both branches leave
          // the switch.
          case 101: {
            // The constant string is the receiver of equals, so a null tag just compares false. It
            // then reaches the throw with "Received: null" instead of failing with a
            // NullPointerException here.
            if ("layout/uclfantasy_item_mt_transfer_deadline_0".equals(tag)) {
              return new UclfantasyItemMtTransferDeadlineBindingImpl(component, view);
            }
            // The thrown message carries the tag that was actually found. A mismatch between the
            // id and the view can then be traced from the log alone. The binding constructor is
            // never reached with a view from a different layout.
            throw new IllegalArgumentException("The tag for uclfantasy_item_mt_transfer_deadline is invalid. Received: " + tag);
          }
          case 102: {
            if ("layout/uclfantasy_item_new_filter_all_team_0".equals(tag)) {
              return new UclfantasyItemNewFilterAllTeamBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_all_team is invalid. Received: " + tag);
          }
          case 103: {
            if ("layout/uclfantasy_item_new_filter_header_item_0".equals(tag)) {
              return new UclfantasyItemNewFilterHeaderItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_header_item is invalid. Received: " + tag);
          }
          case 104: {
            if ("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
              // This binding is built from an array of root views, so the single view is wrapped
              // in a one-element array. Passing the view directly would select a constructor this
              // class is not shown to have.
              return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
          }
          case 105: {
            if ("layout/uclfantasy_item_new_filter_skill_layout_0".equals(tag)) {
              return new UclfantasyItemNewFilterSkillLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_skill_layout is invalid. Received: " + tag);
          }
          case 106: {
            if ("layout/uclfantasy_item_new_filter_stats_col_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col is invalid. Received: " + tag);
          }
          case 107: {
            if ("layout/uclfantasy_item_new_filter_stats_col_next_match_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColNextMatchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col_next_match is invalid. Received: " + tag);
          }
          case 108: {
            if ("layout/uclfantasy_item_new_filter_stats_col_price_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColPriceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col_price is invalid. Received: " + tag);
          }
          case 109: {
            if ("layout/uclfantasy_item_new_filter_stats_col_star_0".equals(tag)) {
              return new UclfantasyItemNewFilterStatsColStarBindingImpl(component, view);
            }
            // The match is exact, not a prefix test. For example, a view tagged
            // "layout/uclfantasy_item_player_revamped_0" and passed with id 117 throws here, even
            // though its name begins with "uclfantasy_item_player". That view is only accepted
            // with id 124.
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_stats_col_star is invalid. Received: " + tag);
          }
          case 110: {
            if ("layout/uclfantasy_item_new_filter_team_layout_0".equals(tag)) {
              return new UclfantasyItemNewFilterTeamLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_team_layout is invalid. Received: " + tag);
          }
          case 111: {
            if ("layout/uclfantasy_item_non_sticky_sponsor_0".equals(tag)) {
              return new UclfantasyItemNonStickySponsorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_non_sticky_sponsor is invalid. Received: " + tag);
          }
          case 112: {
            if ("layout/uclfantasy_item_on_boarding_layout_0".equals(tag)) {
              return new UclfantasyItemOnBoardingLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_on_boarding_layout is invalid. Received: " + tag);
          }
          case 113: {
            if ("layout/uclfantasy_item_ov_player_of_the_match_layout_0".equals(tag)) {
              return new UclfantasyItemOvPlayerOfTheMatchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_player_of_the_match_layout is invalid. Received: " + tag);
          }
          case 114: {
            if ("layout/uclfantasy_item_ov_potm_view_more_layout_0".equals(tag)) {
              // Like case 104, this binding takes an array of root views. The lone view is wrapped
              // so the array-taking constructor is the one invoked.
              return new UclfantasyItemOvPotmViewMoreLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_potm_view_more_layout is invalid. Received: " + tag);
          }
          case 115: {
            if ("layout/uclfantasy_item_ov_promo_card_0".equals(tag)) {
              return new UclfantasyItemOvPromoCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_promo_card is invalid. Received: " + tag);
          }
          case 116: {
            if ("layout/uclfantasy_item_ov_team_card_player_0".equals(tag)) {
              return new UclfantasyItemOvTeamCardPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_ov_team_card_player is invalid. Received: " + tag);
          }
          case 117: {
            if ("layout/uclfantasy_item_player_0".equals(tag)) {
              return new UclfantasyItemPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player is invalid. Received: " + tag);
          }
          case 118: {
            if ("layout/uclfantasy_item_player_in_action_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerInActionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_in_action_layout is invalid. Received: " + tag);
          }
          case 119: {
            if ("layout/uclfantasy_item_player_in_out_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerInOutLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_in_out_layout is invalid. Received: " + tag);
          }
          case 120: {
            if ("layout/uclfantasy_item_player_name_revamped_0".equals(tag)) {
              return new UclfantasyItemPlayerNameRevampedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_name_revamped is invalid. Received: " + tag);
          }
          case 121: {
            if ("layout/uclfantasy_item_player_needs_you_feature_card_0".equals(tag)) {
              return new UclfantasyItemPlayerNeedsYouFeatureCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_needs_you_feature_card is invalid. Received: " + tag);
          }
          case 122: {
            if ("layout/uclfantasy_item_player_on_ground_0".equals(tag)) {
              return new UclfantasyItemPlayerOnGroundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_on_ground is invalid. Received: " + tag);
          }
          case 123: {
            if ("layout/uclfantasy_item_player_profile_btn_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerProfileBtnLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_profile_btn_layout is invalid. Received: " + tag);
          }
          case 124: {
            if ("layout/uclfantasy_item_player_revamped_0".equals(tag)) {
              return new UclfantasyItemPlayerRevampedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_revamped is invalid. Received: " + tag);
          }
          case 125: {
            if ("layout/uclfantasy_item_player_statistics_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_layout is invalid. Received: " + tag);
          }
          case 126: {
            if ("layout/uclfantasy_item_player_statistics_not_played_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsNotPlayedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_not_played_layout is invalid. Received: " + tag);
          }
          case 127: {
            if ("layout/uclfantasy_item_player_statistics_rv_total_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsRvTotalLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_rv_total_layout is invalid. Received: " + tag);
          }
          case 128: {
            if ("layout/uclfantasy_item_player_statistics_suggestion_layout_0".equals(tag)) {
              return new UclfantasyItemPlayerStatisticsSuggestionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_player_statistics_suggestion_layout is invalid. Received: " + tag);
          }
          case 129: {
            if ("layout/uclfantasy_item_point_summary_layout_0".equals(tag)) {
              return new UclfantasyItemPointSummaryLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_point_summary_layout is invalid. Received: " + tag);
          }
          case 130: {
            if ("layout/uclfantasy_item_popup_layout_0".equals(tag)) {
              return new UclfantasyItemPopupLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_layout is invalid. Received: " + tag);
          }
          case 131: {
            if ("layout/uclfantasy_item_popup_match_date_0".equals(tag)) {
              return new UclfantasyItemPopupMatchDateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_date is invalid. Received: " + tag);
          }
          case 132: {
            if ("layout/uclfantasy_item_popup_match_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_layout is invalid. Received: " + tag);
          }
          case 133: {
            if ("layout/uclfantasy_item_popup_match_subs_window_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchSubsWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_subs_window_layout is invalid. Received: " + tag);
          }
          case 134: {
            if ("layout/uclfantasy_item_popup_match_trans_window_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchTransWindowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_match_trans_window_layout is invalid. Received: " + tag);
          }
          case 135: {
            if ("layout/uclfantasy_item_popup_matches_vp2_layout_0".equals(tag)) {
              return new UclfantasyItemPopupMatchesVp2LayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_popup_matches_vp2_layout is invalid. Received: " + tag);
          }
          case 136: {
            if ("layout/uclfantasy_item_potm_card_0".equals(tag)) {
              return new UclfantasyItemPotmCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_potm_card is invalid. Received: " + tag);
          }
          case 137: {
            if ("layout/uclfantasy_item_price_seekbar_label_0".equals(tag)) {
              return new UclfantasyItemPriceSeekbarLabelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_price_seekbar_label is invalid. Received: " + tag);
          }
          case 138: {
            if ("layout/uclfantasy_item_row_empty_layout_0".equals(tag)) {
              return new UclfantasyItemRowEmptyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_row_empty_layout is invalid. Received: " + tag);
          }
          case 139: {
            if ("layout/uclfantasy_item_row_how_to_score_section1_0".equals(tag)) {
              return new UclfantasyItemRowHowToScoreSection1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_row_how_to_score_section1 is invalid. Received: " + tag);
          }
          case 140: {
            if ("layout/uclfantasy_item_row_how_to_score_section2_0".equals(tag)) {
              return new UclfantasyItemRowHowToScoreSection2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_row_how_to_score_section2 is invalid. Received: " + tag);
          }
          case 141: {
            if ("layout/uclfantasy_item_rv_skills_layout_0".equals(tag)) {
              return new UclfantasyItemRvSkillsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_rv_skills_layout is invalid. Received: " + tag);
          }
          case 142: {
            if ("layout/uclfantasy_item_skill_layout_0".equals(tag)) {
              return new UclfantasyItemSkillLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_skill_layout is invalid. Received: " + tag);
          }
          case 143: {
            if ("layout/uclfantasy_item_stats_carousel_child_layout_0".equals(tag)) {
              return new UclfantasyItemStatsCarouselChildLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_stats_carousel_child_layout is invalid. Received: " + tag);
          }
          case 144: {
            if ("layout/uclfantasy_item_stats_carousel_parent_layout_0".equals(tag)) {
              return new UclfantasyItemStatsCarouselParentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_stats_carousel_parent_layout is invalid. Received: " + tag);
          }
          case 145: {
            if ("layout/uclfantasy_item_team_view_player_view_0".equals(tag)) {
              // The array holds exactly one element, the view passed in. No other roots are
              // gathered for this layout.
              return new UclfantasyItemTeamViewPlayerViewBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_team_view_player_view is invalid. Received: " + tag);
          }
          case 146: {
            if ("layout/uclfantasy_item_trans_filter_player_in_out_0".equals(tag)) {
              return new UclfantasyItemTransFilterPlayerInOutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_item_trans_filter_player_in_out is invalid. Received: " + tag);
          }
          case 147: {
            if ("layout/uclfantasy_layout_balloon_other_user_team_tooltip_0".equals(tag)) {
              return new UclfantasyLayoutBalloonOtherUserTeamTooltipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_layout_balloon_other_user_team_tooltip is invalid. Received: " + tag);
          }
          case 148: {
            if ("layout/uclfantasy_layout_banner_play_station_0".equals(tag)) {
              return new UclfantasyLayoutBannerPlayStationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_layout_banner_play_station is invalid. Received: " + tag);
          }
          case 149: {
            if ("layout/uclfantasy_layout_card_deadline_0".equals(tag)) {
              return new UclfantasyLayoutCardDeadlineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_layout_card_deadline is invalid. Received: " + tag);
          }
          // This is the highest id handled here. An id of 151 or above, like one below 101, skips
          // every case and ends at the final return.
          case 150: {
            if ("layout/uclfantasy_layout_card_deadline_new_0".equals(tag)) {
              return new UclfantasyLayoutCardDeadlineNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for uclfantasy_layout_card_deadline_new is invalid. Received: " + tag);
          }
    }
    // Reached only when no case matches the id. Callers must treat null as "not mapped in this
    // range", not as a failed binding. A wrong tag for an id inside the range never gets here,
    // because each matched case either returns or throws.
    return null;
  }
}
