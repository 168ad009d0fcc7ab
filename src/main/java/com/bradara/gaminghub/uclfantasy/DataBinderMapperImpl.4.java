package com.bradara.gaminghub.uclfantasy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCreateFlowTipBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCustomFilterDropDownViewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutDeadlineTimeBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutEosLoginViewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFantasyToolbarBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardCreateTeamLiveBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardDefaultBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardEotBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardFixtureAnnouncedBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardLiveTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardLoadingBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardMatchDayScoreBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardSquadAnnouncedBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardSubsWindowBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFeatureCardTopPerformerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFilterTransferOutPlayerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutFragmentPotmBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutLeaderboardListHeaderBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutLeagueCodeBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutLeagueInviteBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutLeagueLinkBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutLeagueShareBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutLoaderBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutMessagePopupBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutMyTeamRoundStatusBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutNoInternetBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutNoMajorEventBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvDismissibleCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvEditorialCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvEotDreamTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvEotPromoBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvFinalFantasy11BindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeagueAddBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemNewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeagueItemRejoinReactivateBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLeaguesBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvLiveTeamBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdScoreGraphBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdStatusBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvMdStatusScoreItemBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvNoLeagueCreateOrJoinBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvNotificationCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvPlayerOfTheMatchBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvStatsCarouselBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvTopPerformerBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutOvUclCardsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPlayerListSearchBoxBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPlayerStatusInPopupBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPopupListBindingImpl;

/**
 * Maps a layout id to the binding class for that layout, checking the view's tag before building
 * anything. This part handles the ids 151 to 200, which run in alphabetical order of layout name.
 * For each layout, the case number, the tag string and the binding class must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for a layout id in the 151 to 200 range, checking the tag first;
   * returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Each case ends in either a return or a throw, so no case falls through to the next one. Only
    // an id with no case here reaches the null return at the bottom.
    switch (internalId) {
      // In every case the id chooses the layout and the tag confirms it. If the two disagree, no
      // binding is built for that view, even though the id alone would be enough to pick a class.
      case 151: {
        // The literal comes first in equals so that a null tag just fails the match instead of
        // throwing a NullPointerException. The match is exact and case-sensitive, including the
        // "layout/" prefix and the "_0" suffix. Any other tag for this id throws below.
        if ("layout/uclfantasy_layout_create_flow_tip_0".equals(tag)) {
          return new UclfantasyLayoutCreateFlowTipBindingImpl(component, view);
        }
        // An unexpected tag is a hard failure rather than a null return. Callers can use null to
        // mean "no binding for this id", so a bad tag must not look like that. The message
        // includes the received tag, which prints "null" when the view had none.
        throw new IllegalArgumentException("The tag for uclfantasy_layout_create_flow_tip is invalid. Received: " + tag);
      }
      case 152: {
        // This is the only layout in this range whose binding is built from a View array rather
        // than a single view.
        if ("layout/uclfantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
          // The one root view is wrapped in a one-element array to match this binding's
          // array-taking constructor. It is still only one view, not every root the layout might
          // have.
          return new UclfantasyLayoutCustomFilterDropDownViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/uclfantasy_layout_deadline_time_0".equals(tag)) {
          // The same pattern is used from here on: the component is passed through unchanged, and
          // the view becomes the binding's single root.
          return new UclfantasyLayoutDeadlineTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_deadline_time is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/uclfantasy_layout_eos_login_view_0".equals(tag)) {
          return new UclfantasyLayoutEosLoginViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_eos_login_view is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/uclfantasy_layout_fantasy_toolbar_0".equals(tag)) {
          return new UclfantasyLayoutFantasyToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_fantasy_toolbar is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/uclfantasy_layout_feature_card_create_team_live_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardCreateTeamLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_create_team_live is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/uclfantasy_layout_feature_card_default_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_default is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/uclfantasy_layout_feature_card_eot_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardEotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_eot is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/uclfantasy_layout_feature_card_fixture_announced_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardFixtureAnnouncedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_fixture_announced is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/uclfantasy_layout_feature_card_live_team_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardLiveTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_live_team is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/uclfantasy_layout_feature_card_loading_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_loading is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/uclfantasy_layout_feature_card_match_day_score_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardMatchDayScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_match_day_score is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/uclfantasy_layout_feature_card_squad_announced_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardSquadAnnouncedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_squad_announced is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/uclfantasy_layout_feature_card_subs_window_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardSubsWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_subs_window is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/uclfantasy_layout_feature_card_top_performer_0".equals(tag)) {
          return new UclfantasyLayoutFeatureCardTopPerformerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_feature_card_top_performer is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/uclfantasy_layout_filter_transfer_out_player_0".equals(tag)) {
          return new UclfantasyLayoutFilterTransferOutPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_filter_transfer_out_player is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/uclfantasy_layout_fragment_potm_0".equals(tag)) {
          return new UclfantasyLayoutFragmentPotmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_fragment_potm is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/uclfantasy_layout_leaderboard_list_header_0".equals(tag)) {
          return new UclfantasyLayoutLeaderboardListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_leaderboard_list_header is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/uclfantasy_layout_league_code_0".equals(tag)) {
          return new UclfantasyLayoutLeagueCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_code is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/uclfantasy_layout_league_invite_0".equals(tag)) {
          return new UclfantasyLayoutLeagueInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_invite is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/uclfantasy_layout_league_link_0".equals(tag)) {
          return new UclfantasyLayoutLeagueLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_link is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/uclfantasy_layout_league_share_0".equals(tag)) {
          return new UclfantasyLayoutLeagueShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_league_share is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/uclfantasy_layout_loader_0".equals(tag)) {
          return new UclfantasyLayoutLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_loader is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/uclfantasy_layout_message_popup_0".equals(tag)) {
          return new UclfantasyLayoutMessagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_message_popup is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/uclfantasy_layout_my_team_round_status_0".equals(tag)) {
          return new UclfantasyLayoutMyTeamRoundStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_my_team_round_status is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/uclfantasy_layout_no_internet_0".equals(tag)) {
          return new UclfantasyLayoutNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_no_internet is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/uclfantasy_layout_no_major_event_0".equals(tag)) {
          return new UclfantasyLayoutNoMajorEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_no_major_event is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/uclfantasy_layout_ov_dismissible_card_0".equals(tag)) {
          return new UclfantasyLayoutOvDismissibleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_dismissible_card is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/uclfantasy_layout_ov_editorial_card_0".equals(tag)) {
          return new UclfantasyLayoutOvEditorialCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_editorial_card is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/uclfantasy_layout_ov_eot_dream_team_0".equals(tag)) {
          return new UclfantasyLayoutOvEotDreamTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_eot_dream_team is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/uclfantasy_layout_ov_eot_promo_0".equals(tag)) {
          return new UclfantasyLayoutOvEotPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_eot_promo is invalid. Received: " + tag);
      }
      case 182: {
        // The digits in the tag and the class name are part of the layout name as given. The tag
        // string and the class must be changed together if the layout is renamed.
        if ("layout/uclfantasy_layout_ov_final_fantasy_11_0".equals(tag)) {
          return new UclfantasyLayoutOvFinalFantasy11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_final_fantasy_11 is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/uclfantasy_layout_ov_league_add_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_league_add is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/uclfantasy_layout_ov_league_item_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_league_item is invalid. Received: " + tag);
      }
      case 185: {
        // The "_new" layout is a separate layout with its own id and tag. A view inflated from the
        // plain league-item layout does not match this case, and the other way round.
        if ("layout/uclfantasy_layout_ov_league_item_new_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_league_item_new is invalid. Received: " + tag);
      }
      case 186: {
        // The tag has to match the full layout name. A view carrying any other league-item tag
        // under this id throws rather than falling back to a similar layout.
        if ("layout/uclfantasy_layout_ov_league_item_rejoin_reactivate_0".equals(tag)) {
          return new UclfantasyLayoutOvLeagueItemRejoinReactivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_league_item_rejoin_reactivate is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/uclfantasy_layout_ov_leagues_0".equals(tag)) {
          return new UclfantasyLayoutOvLeaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_leagues is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/uclfantasy_layout_ov_live_team_0".equals(tag)) {
          return new UclfantasyLayoutOvLiveTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_live_team is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/uclfantasy_layout_ov_md_score_graph_0".equals(tag)) {
          return new UclfantasyLayoutOvMdScoreGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_md_score_graph is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/uclfantasy_layout_ov_md_status_0".equals(tag)) {
          return new UclfantasyLayoutOvMdStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_md_status is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/uclfantasy_layout_ov_md_status_score_item_0".equals(tag)) {
          return new UclfantasyLayoutOvMdStatusScoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_md_status_score_item is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/uclfantasy_layout_ov_no_league_create_or_join_0".equals(tag)) {
          return new UclfantasyLayoutOvNoLeagueCreateOrJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_no_league_create_or_join is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/uclfantasy_layout_ov_notification_card_0".equals(tag)) {
          return new UclfantasyLayoutOvNotificationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_notification_card is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/uclfantasy_layout_ov_player_of_the_match_0".equals(tag)) {
          return new UclfantasyLayoutOvPlayerOfTheMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_player_of_the_match is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/uclfantasy_layout_ov_stats_carousel_0".equals(tag)) {
          return new UclfantasyLayoutOvStatsCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_stats_carousel is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/uclfantasy_layout_ov_top_performer_0".equals(tag)) {
          return new UclfantasyLayoutOvTopPerformerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_top_performer is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/uclfantasy_layout_ov_ucl_cards_0".equals(tag)) {
          return new UclfantasyLayoutOvUclCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_ov_ucl_cards is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/uclfantasy_layout_player_list_search_box_0".equals(tag)) {
          return new UclfantasyLayoutPlayerListSearchBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_player_list_search_box is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/uclfantasy_layout_player_status_in_popup_0".equals(tag)) {
          return new UclfantasyLayoutPlayerStatusInPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_player_status_in_popup is invalid. Received: " + tag);
      }
      // This is the highest id handled here. A layout given an id above 200 gets no case in this
      // method and reaches the null return.
      case 200: {
        if ("layout/uclfantasy_layout_popup_list_0".equals(tag)) {
          return new UclfantasyLayoutPopupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_popup_list is invalid. Received: " + tag);
      }
    }
    // Null is returned only for an id outside 151 to 200. An id inside the range with a wrong or
    // missing tag never gets here, because it has already thrown.
    return null;
  }
}
