package com.bradara.gaminghub.uclfantasy;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBackgroundPitchLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetCreateLeagueBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetFilterLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetFixturesLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetMessagePopupBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetNewFilterSkillBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetNewFilterTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetPlayerListingLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetSaveTeamPromoBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetShareTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyCategoriesDropdownBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyComposeLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyEditTeamNameFragmentBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyEntryPointFeatureCardsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentEditorialBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentFantasyBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentFeatureCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentHomeBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentHowToScoreBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentLeaderBoardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentLeaguesBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMaintenancePageBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMatchDetailsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMatchesBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMyTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentOnBoardingLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentOtherUserTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentPlaying11BindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentPointSummaryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentSaveTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentSplashBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentStatsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentSubstituteTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentTransferPointSummaryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentTransferSummaryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentTransferTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentWebviewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemBannerAdsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemCardBasicBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemChannelSwitchBindingImpl;

/**
 * Maps a layout number and the tag on that layout's root view to the binding class for that
 * layout. Each branch pairs one number with one layout name, one tag string and one binding class.
 * If any of the four falls out of step, binding fails with an exception or yields the wrong
 * binding type, so edit them together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new binding for numbers 1 to 50 when the tag matches. It throws when the number is
   * known but the tag is not, and returns null for any other number. The component and view go to
   * the binding constructor unchanged; nothing here reads them.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The numbers run from 1 to 50 without gaps. They follow the alphabetical order of the layout
    // names, from uclfantasy_background_pitch_layout to uclfantasy_item_channel_switch. A number
    // must never be reused for a different layout, because whoever passes it gets the class of the
    // layout in that case.
    switch(localizedLayoutId)  {
      // Calling equals on the literal rather than on the tag means a null tag never raises
      // NullPointerException. A null tag, a non-String tag or any other string just fails the
      // match and reaches the IllegalArgumentException. For number 1 only
      // "layout/uclfantasy_background_pitch_layout_0" passes; the bare layout name, or the same
      // name ending in _1, throws.
      case  1: {
        if ("layout/uclfantasy_background_pitch_layout_0".equals(tag)) {
          return new UclfantasyBackgroundPitchLayoutBindingImpl(component, view);
        }
        // The message names the layout this number points to and the tag actually received, so a
        // mismatch shows which side is out of step. Every case ends in return or throw, so no case
        // falls through into the next one.
        throw new IllegalArgumentException("The tag for uclfantasy_background_pitch_layout is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/uclfantasy_bottom_sheet_create_league_0".equals(tag)) {
          return new UclfantasyBottomSheetCreateLeagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_create_league is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/uclfantasy_bottom_sheet_filter_layout_0".equals(tag)) {
          return new UclfantasyBottomSheetFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_filter_layout is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/uclfantasy_bottom_sheet_fixtures_layout_0".equals(tag)) {
          return new UclfantasyBottomSheetFixturesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_fixtures_layout is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/uclfantasy_bottom_sheet_invite_your_friend_fragment_0".equals(tag)) {
          return new UclfantasyBottomSheetInviteYourFriendFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_invite_your_friend_fragment is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/uclfantasy_bottom_sheet_message_popup_0".equals(tag)) {
          return new UclfantasyBottomSheetMessagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_message_popup is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0".equals(tag)) {
          return new UclfantasyBottomSheetNewFilterPriceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_price_layout is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/uclfantasy_bottom_sheet_new_filter_skill_0".equals(tag)) {
          return new UclfantasyBottomSheetNewFilterSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_skill is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/uclfantasy_bottom_sheet_new_filter_team_0".equals(tag)) {
          return new UclfantasyBottomSheetNewFilterTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_new_filter_team is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/uclfantasy_bottom_sheet_player_listing_layout_0".equals(tag)) {
          return new UclfantasyBottomSheetPlayerListingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_player_listing_layout is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/uclfantasy_bottom_sheet_player_profile_layout_0".equals(tag)) {
          return new UclfantasyBottomSheetPlayerProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_player_profile_layout is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/uclfantasy_bottom_sheet_save_team_promo_0".equals(tag)) {
          return new UclfantasyBottomSheetSaveTeamPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_save_team_promo is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/uclfantasy_bottom_sheet_share_team_0".equals(tag)) {
          return new UclfantasyBottomSheetShareTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_bottom_sheet_share_team is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/uclfantasy_categories_dropdown_0".equals(tag)) {
          return new UclfantasyCategoriesDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_categories_dropdown is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/uclfantasy_compose_layout_0".equals(tag)) {
          return new UclfantasyComposeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_compose_layout is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/uclfantasy_edit_team_name_fragment_0".equals(tag)) {
          return new UclfantasyEditTeamNameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_edit_team_name_fragment is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/uclfantasy_entry_point_feature_cards_0".equals(tag)) {
          return new UclfantasyEntryPointFeatureCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_entry_point_feature_cards is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/uclfantasy_fragment_captain_selection_0".equals(tag)) {
          return new UclfantasyFragmentCaptainSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_captain_selection is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/uclfantasy_fragment_create_player_filter_0".equals(tag)) {
          return new UclfantasyFragmentCreatePlayerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_create_player_filter is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/uclfantasy_fragment_editorial_0".equals(tag)) {
          return new UclfantasyFragmentEditorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_editorial is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/uclfantasy_fragment_fantasy_0".equals(tag)) {
          return new UclfantasyFragmentFantasyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_fantasy is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/uclfantasy_fragment_feature_card_0".equals(tag)) {
          return new UclfantasyFragmentFeatureCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_feature_card is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/uclfantasy_fragment_home_0".equals(tag)) {
          return new UclfantasyFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_home is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/uclfantasy_fragment_home_overview_0".equals(tag)) {
          return new UclfantasyFragmentHomeOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_home_overview is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/uclfantasy_fragment_how_to_score_0".equals(tag)) {
          return new UclfantasyFragmentHowToScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_how_to_score is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/uclfantasy_fragment_late_on_boarding_0".equals(tag)) {
          return new UclfantasyFragmentLateOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_late_on_boarding is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/uclfantasy_fragment_leader_board_0".equals(tag)) {
          return new UclfantasyFragmentLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_leader_board is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/uclfantasy_fragment_leagues_0".equals(tag)) {
          return new UclfantasyFragmentLeaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_leagues is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/uclfantasy_fragment_maintenance_page_0".equals(tag)) {
          return new UclfantasyFragmentMaintenancePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_maintenance_page is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/uclfantasy_fragment_match_details_0".equals(tag)) {
          return new UclfantasyFragmentMatchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_match_details is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/uclfantasy_fragment_matches_0".equals(tag)) {
          return new UclfantasyFragmentMatchesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_matches is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/uclfantasy_fragment_my_team_0".equals(tag)) {
          return new UclfantasyFragmentMyTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_my_team is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/uclfantasy_fragment_on_boarding_layout_0".equals(tag)) {
          return new UclfantasyFragmentOnBoardingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_on_boarding_layout is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/uclfantasy_fragment_other_user_team_0".equals(tag)) {
          return new UclfantasyFragmentOtherUserTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_other_user_team is invalid. Received: " + tag);
      }
      // Here the layout name keeps the underscore before 11 while the class name drops it.
      // uclfantasy_fragment_playing_11 pairs with UclfantasyFragmentPlaying11BindingImpl, so
      // searching for one spelling will not find the other.
      case  35: {
        if ("layout/uclfantasy_fragment_playing_11_0".equals(tag)) {
          return new UclfantasyFragmentPlaying11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_playing_11 is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/uclfantasy_fragment_point_summary_0".equals(tag)) {
          return new UclfantasyFragmentPointSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_point_summary is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/uclfantasy_fragment_save_team_0".equals(tag)) {
          return new UclfantasyFragmentSaveTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_save_team is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/uclfantasy_fragment_save_team_name_0".equals(tag)) {
          return new UclfantasyFragmentSaveTeamNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_save_team_name is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/uclfantasy_fragment_splash_0".equals(tag)) {
          return new UclfantasyFragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_splash is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/uclfantasy_fragment_squad_selection_0".equals(tag)) {
          return new UclfantasyFragmentSquadSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_squad_selection is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/uclfantasy_fragment_stats_0".equals(tag)) {
          return new UclfantasyFragmentStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_stats is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/uclfantasy_fragment_substitute_team_0".equals(tag)) {
          return new UclfantasyFragmentSubstituteTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_substitute_team is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/uclfantasy_fragment_transfer_point_summary_0".equals(tag)) {
          return new UclfantasyFragmentTransferPointSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_transfer_point_summary is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/uclfantasy_fragment_transfer_search_filter_0".equals(tag)) {
          return new UclfantasyFragmentTransferSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_transfer_search_filter is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/uclfantasy_fragment_transfer_summary_0".equals(tag)) {
          return new UclfantasyFragmentTransferSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_transfer_summary is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/uclfantasy_fragment_transfer_team_0".equals(tag)) {
          return new UclfantasyFragmentTransferTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_transfer_team is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/uclfantasy_fragment_webview_0".equals(tag)) {
          return new UclfantasyFragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_fragment_webview is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/uclfantasy_item_banner_ads_0".equals(tag)) {
          return new UclfantasyItemBannerAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_banner_ads is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/uclfantasy_item_card_basic_0".equals(tag)) {
          return new UclfantasyItemCardBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_card_basic is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/uclfantasy_item_channel_switch_0".equals(tag)) {
          return new UclfantasyItemChannelSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_channel_switch is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 1 to 50, including 0 and negative values. Callers get null
    // here rather than an exception, unlike a known number with a wrong tag.
    return null;
  }

}
