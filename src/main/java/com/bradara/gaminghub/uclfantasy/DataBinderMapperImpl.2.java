package com.bradara.gaminghub.uclfantasy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemCreateFilterPlayerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemDialogCategoryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemDomesticFormDetailBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemDomesticFormMatchEventsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemDropdownMyteamFilterBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemEmptyLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterChipLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterClubLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterNestedRvLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterPlayerStatusLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterRecommendationLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterRvClubsLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterSpinnerLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterTitleLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFinalFantasy11BindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemGraphPointsLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemGraphUpcomingLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHomeMatchDateBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHomeMatchLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHomeMatchSubsWindowLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHomeMatchTransWindowLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHomeMatchesVp2LayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHowToPlayTitleLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemHowToScoreNoteBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaderBoardSpinnerLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaderboardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueChooseFavClubBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueClubFlagBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueCompeteAgainstYourFriendBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueCreateOrJoinBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueHeaderLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueMoreThan3BindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueMoreThan3RowBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueNoMemberBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaguePrivateLeagueParticipantsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaguePrivateWithParticipantsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueChildLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaguePublicLeagueLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueReactivateRejoinBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeagueSettingUserLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemLeaguesAdBannerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchDetailMomLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchStatsHowToScoreBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchStatsLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameEndBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameStartBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMdTransferSummaryInOutPlayerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMdTransferSummaryPointBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMtMatchDayCarouselDefaultBindingImpl;

/**
 * Maps layout ids to their ViewDataBinding classes for the androidx data binding library. Each
 * supported layout has one case that pairs an integer id, the exact tag string the layout's root
 * view carries, and the binding class to build for it. All three must stay consistent: the id
 * picks the case, and the tag confirms that the inflated view belongs to that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles only internal ids 51 through 100. Both component and view are passed unchanged to the
   * binding constructor; this method does not read or check either of them. Any id outside that
   * range is not matched and ends in the null return at the bottom, so callers must treat null as
   * "not handled here" and not as a failed bind.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The ids in this switch follow the alphabetical order of the layout names, from
    // create_filter_player at 51 to mt_match_day_carousel_default at 100. When adding or moving a
    // case, keep each id matched to its own tag and class. A case whose tag string belongs to a
    // neighbouring layout would fail on every real view.
    switch(internalId) {
      // Every case either returns a binding or throws, so no case can fall through into the next.
      // The braces keep each block separate, and they must stay that way if a case gains local
      // variables.
      case 51: {
        // The string literal is the receiver of equals, so a null tag yields false and reaches the
        // throw below instead of causing a NullPointerException. The match is exact, with no
        // prefix or case folding. The tag must be "layout/" followed by the layout name and the
        // "_0" suffix.
        if ("layout/uclfantasy_item_create_filter_player_0".equals(tag)) {
          return new UclfantasyItemCreateFilterPlayerBindingImpl(component, view);
        }
        // A known id paired with an unexpected tag is treated as a hard error rather than
        // returning null. The message includes the received tag, for example "Received: null" when
        // the view carried no tag, which separates a missing tag from a wrong one.
        throw new IllegalArgumentException("The tag for uclfantasy_item_create_filter_player is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/uclfantasy_item_dialog_category_0".equals(tag)) {
          return new UclfantasyItemDialogCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_dialog_category is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/uclfantasy_item_domestic_form_detail_0".equals(tag)) {
          return new UclfantasyItemDomesticFormDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_domestic_form_detail is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/uclfantasy_item_domestic_form_match_events_0".equals(tag)) {
          return new UclfantasyItemDomesticFormMatchEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_domestic_form_match_events is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/uclfantasy_item_dropdown_myteam_filter_0".equals(tag)) {
          return new UclfantasyItemDropdownMyteamFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_dropdown_myteam_filter is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/uclfantasy_item_empty_layout_0".equals(tag)) {
          return new UclfantasyItemEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_empty_layout is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/uclfantasy_item_filter_chip_layout_0".equals(tag)) {
          return new UclfantasyItemFilterChipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_chip_layout is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/uclfantasy_item_filter_club_layout_0".equals(tag)) {
          return new UclfantasyItemFilterClubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_club_layout is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/uclfantasy_item_filter_nested_rv_layout_0".equals(tag)) {
          return new UclfantasyItemFilterNestedRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_nested_rv_layout is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/uclfantasy_item_filter_player_status_layout_0".equals(tag)) {
          return new UclfantasyItemFilterPlayerStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_player_status_layout is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/uclfantasy_item_filter_recommendation_layout_0".equals(tag)) {
          return new UclfantasyItemFilterRecommendationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_recommendation_layout is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/uclfantasy_item_filter_rv_clubs_layout_0".equals(tag)) {
          return new UclfantasyItemFilterRvClubsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_rv_clubs_layout is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/uclfantasy_item_filter_spinner_layout_0".equals(tag)) {
          return new UclfantasyItemFilterSpinnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_spinner_layout is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/uclfantasy_item_filter_title_layout_0".equals(tag)) {
          return new UclfantasyItemFilterTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_filter_title_layout is invalid. Received: " + tag);
      }
      // Worked example: id 65 with tag "layout/uclfantasy_item_final_fantasy_11_0" returns a new
      // UclfantasyItemFinalFantasy11BindingImpl. The same id with any other tag, even one that
      // differs only in the trailing "_0", throws IllegalArgumentException.
      case 65: {
        if ("layout/uclfantasy_item_final_fantasy_11_0".equals(tag)) {
          return new UclfantasyItemFinalFantasy11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_final_fantasy_11 is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/uclfantasy_item_graph_points_layout_0".equals(tag)) {
          return new UclfantasyItemGraphPointsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_graph_points_layout is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/uclfantasy_item_graph_upcoming_layout_0".equals(tag)) {
          return new UclfantasyItemGraphUpcomingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_graph_upcoming_layout is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/uclfantasy_item_home_match_date_0".equals(tag)) {
          return new UclfantasyItemHomeMatchDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_date is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/uclfantasy_item_home_match_layout_0".equals(tag)) {
          return new UclfantasyItemHomeMatchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_layout is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/uclfantasy_item_home_match_subs_window_layout_0".equals(tag)) {
          return new UclfantasyItemHomeMatchSubsWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_subs_window_layout is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/uclfantasy_item_home_match_trans_window_layout_0".equals(tag)) {
          return new UclfantasyItemHomeMatchTransWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_home_match_trans_window_layout is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/uclfantasy_item_home_matches_vp2_layout_0".equals(tag)) {
          return new UclfantasyItemHomeMatchesVp2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_home_matches_vp2_layout is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/uclfantasy_item_how_to_play_title_layout_0".equals(tag)) {
          return new UclfantasyItemHowToPlayTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_how_to_play_title_layout is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/uclfantasy_item_how_to_score_note_0".equals(tag)) {
          return new UclfantasyItemHowToScoreNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_how_to_score_note is invalid. Received: " + tag);
      }
      // The names leader_board_spinner_layout (75) and leaderboard (76) differ only by an
      // underscore. Because tags are compared exactly, each view reaches only its own binding
      // class, but a mistyped tag string here would silently point at the wrong layout name in the
      // error message.
      case 75: {
        if ("layout/uclfantasy_item_leader_board_spinner_layout_0".equals(tag)) {
          return new UclfantasyItemLeaderBoardSpinnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_leader_board_spinner_layout is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/uclfantasy_item_leaderboard_0".equals(tag)) {
          return new UclfantasyItemLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_leaderboard is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/uclfantasy_item_leaderboard_load_more_0".equals(tag)) {
          return new UclfantasyItemLeaderboardLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_leaderboard_load_more is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/uclfantasy_item_league_choose_fav_club_0".equals(tag)) {
          return new UclfantasyItemLeagueChooseFavClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_choose_fav_club is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/uclfantasy_item_league_club_flag_0".equals(tag)) {
          return new UclfantasyItemLeagueClubFlagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_club_flag is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/uclfantasy_item_league_compete_against_your_friend_0".equals(tag)) {
          return new UclfantasyItemLeagueCompeteAgainstYourFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_compete_against_your_friend is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/uclfantasy_item_league_create_or_join_0".equals(tag)) {
          return new UclfantasyItemLeagueCreateOrJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_create_or_join is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/uclfantasy_item_league_header_layout_0".equals(tag)) {
          return new UclfantasyItemLeagueHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_header_layout is invalid. Received: " + tag);
      }
      // Exact matching is what keeps league_more_than_3 (83) apart from league_more_than_3_row
      // (84). The shorter name is a prefix of the longer one, so a prefix or contains check would
      // accept the row layout's tag under id 83.
      case 83: {
        if ("layout/uclfantasy_item_league_more_than_3_0".equals(tag)) {
          return new UclfantasyItemLeagueMoreThan3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_more_than_3 is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/uclfantasy_item_league_more_than_3_row_0".equals(tag)) {
          return new UclfantasyItemLeagueMoreThan3RowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_more_than_3_row is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/uclfantasy_item_league_no_member_0".equals(tag)) {
          return new UclfantasyItemLeagueNoMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_no_member is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/uclfantasy_item_league_private_league_participants_0".equals(tag)) {
          return new UclfantasyItemLeaguePrivateLeagueParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_private_league_participants is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/uclfantasy_item_league_private_with_participants_0".equals(tag)) {
          return new UclfantasyItemLeaguePrivateWithParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_private_with_participants is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/uclfantasy_item_league_public_league_child_layout_0".equals(tag)) {
          return new UclfantasyItemLeaguePublicLeagueChildLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_public_league_child_layout is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/uclfantasy_item_league_public_league_layout_0".equals(tag)) {
          return new UclfantasyItemLeaguePublicLeagueLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_public_league_layout is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/uclfantasy_item_league_reactivate_rejoin_0".equals(tag)) {
          return new UclfantasyItemLeagueReactivateRejoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_reactivate_rejoin is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/uclfantasy_item_league_setting_user_layout_0".equals(tag)) {
          return new UclfantasyItemLeagueSettingUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_league_setting_user_layout is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/uclfantasy_item_leagues_ad_banner_0".equals(tag)) {
          return new UclfantasyItemLeaguesAdBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_leagues_ad_banner is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/uclfantasy_item_match_detail_mom_layout_0".equals(tag)) {
          return new UclfantasyItemMatchDetailMomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_match_detail_mom_layout is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/uclfantasy_item_match_stats_how_to_score_0".equals(tag)) {
          return new UclfantasyItemMatchStatsHowToScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_match_stats_how_to_score is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/uclfantasy_item_match_stats_layout_0".equals(tag)) {
          return new UclfantasyItemMatchStatsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_match_stats_layout is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/uclfantasy_item_match_stats_player_name_end_0".equals(tag)) {
          return new UclfantasyItemMatchStatsPlayerNameEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_match_stats_player_name_end is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/uclfantasy_item_match_stats_player_name_start_0".equals(tag)) {
          return new UclfantasyItemMatchStatsPlayerNameStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_match_stats_player_name_start is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/uclfantasy_item_md_transfer_summary_in_out_player_0".equals(tag)) {
          return new UclfantasyItemMdTransferSummaryInOutPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_md_transfer_summary_in_out_player is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/uclfantasy_item_md_transfer_summary_point_0".equals(tag)) {
          return new UclfantasyItemMdTransferSummaryPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_md_transfer_summary_point is invalid. Received: " + tag);
      }
      // Highest id handled by this method. An id above 100 gets no binding from this switch.
      case 100: {
        if ("layout/uclfantasy_item_mt_match_day_carousel_default_0".equals(tag)) {
          return new UclfantasyItemMtMatchDayCarouselDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_item_mt_match_day_carousel_default is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched the id, because every matched id either returns or throws
    // above. Null here means "id not covered by this method", never "tag mismatch".
    return null;
  }

}
