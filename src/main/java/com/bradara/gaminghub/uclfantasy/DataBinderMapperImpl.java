package com.bradara.gaminghub.uclfantasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutPotmChipsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutProfileHeaderBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutRetryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutStarBallBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutSummaryItemBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutSummaryItemBoosterBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutToolbarBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTooltipBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferFilterHeaderBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferHistoryMdDetailsBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferHistoryTopCardBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutTransferSearchFilterPlayerViewBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutViewTransferHistoryBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLeagueSettingsFragmentBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMatchTabTitleLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMyTeamFilterLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMyTeamFilterPopupLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyMyTeamFilterTooltipLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyPushNotificationSettingLayoutBindingImpl;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyRvLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps a layout number and the tag on that layout's root view to the binding class for that
 * layout. Each branch pairs one number with one layout name, one tag string and one binding class.
 * If any of the four falls out of step, binding fails with an exception or yields the wrong
 * binding type, so edit them together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps public layout resource ids to internal ids 1 to 221. SparseIntArray.get returns 0 for a
   * missing key, and the binder methods read 0 as "no binding here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(221);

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

  /**
   * Builds bindings for internal ids 201 to 221 and returns null for any other id. The view's tag
   * must equal the exact "layout/<name>_0" string for its case.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        if ("layout/uclfantasy_layout_potm_chips_0".equals(tag)) {
          return new UclfantasyLayoutPotmChipsBindingImpl(component, view);
        }
        // A known id whose tag does not match throws rather than returning null. So a view from
        // the wrong layout fails loudly instead of getting no binding.
        throw new IllegalArgumentException("The tag for uclfantasy_layout_potm_chips is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/uclfantasy_layout_profile_header_0".equals(tag)) {
          return new UclfantasyLayoutProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_profile_header is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/uclfantasy_layout_retry_0".equals(tag)) {
          return new UclfantasyLayoutRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_retry is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/uclfantasy_layout_star_ball_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single view is wrapped
          // in a one-element array.
          return new UclfantasyLayoutStarBallBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_star_ball is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/uclfantasy_layout_subs_and_captain_change_on_pitch_0".equals(tag)) {
          return new UclfantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_subs_and_captain_change_on_pitch is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/uclfantasy_layout_summary_item_0".equals(tag)) {
          return new UclfantasyLayoutSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_summary_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/uclfantasy_layout_summary_item_booster_0".equals(tag)) {
          return new UclfantasyLayoutSummaryItemBoosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_summary_item_booster is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/uclfantasy_layout_toolbar_0".equals(tag)) {
          return new UclfantasyLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_toolbar is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/uclfantasy_layout_tooltip_0".equals(tag)) {
          return new UclfantasyLayoutTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_tooltip is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/uclfantasy_layout_transfer_filter_header_0".equals(tag)) {
          return new UclfantasyLayoutTransferFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_filter_header is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/uclfantasy_layout_transfer_history_md_details_0".equals(tag)) {
          return new UclfantasyLayoutTransferHistoryMdDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_history_md_details is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/uclfantasy_layout_transfer_history_top_card_0".equals(tag)) {
          return new UclfantasyLayoutTransferHistoryTopCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_history_top_card is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/uclfantasy_layout_transfer_search_filter_player_view_0".equals(tag)) {
          return new UclfantasyLayoutTransferSearchFilterPlayerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_transfer_search_filter_player_view is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/uclfantasy_layout_view_transfer_history_0".equals(tag)) {
          return new UclfantasyLayoutViewTransferHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_layout_view_transfer_history is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/uclfantasy_league_settings_fragment_0".equals(tag)) {
          return new UclfantasyLeagueSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_league_settings_fragment is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/uclfantasy_match_tab_title_layout_0".equals(tag)) {
          return new UclfantasyMatchTabTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_match_tab_title_layout is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/uclfantasy_my_team_filter_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_layout is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/uclfantasy_my_team_filter_popup_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_popup_layout is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/uclfantasy_my_team_filter_tooltip_layout_0".equals(tag)) {
          return new UclfantasyMyTeamFilterTooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_my_team_filter_tooltip_layout is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/uclfantasy_push_notification_setting_layout_0".equals(tag)) {
          return new UclfantasyPushNotificationSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_push_notification_setting_layout is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/uclfantasy_rv_layout_0".equals(tag)) {
          return new UclfantasyRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for uclfantasy_rv_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive id is handled. An unknown layoutId looks up as 0 and falls through to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding is built, so a view without one cannot be matched and is
      // rejected before dispatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal lookup method handles a block of 50 layout ids.
      switch((localizedLayoutId-1)/50) {
        // Subtracting 1 first keeps each block of 50 aligned. For example, id 50 gives 49/50 = 0,
        // id 51 gives 50/50 = 1, and id 221 gives 220/50 = 4. This also keeps block 4 within the
        // five cases here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same result, 0, as a tag missing from the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing, because a missing key would otherwise throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Rejecting null or empty arrays first keeps the views[0] read below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only these four internal ids have array-taking constructors. Any other known id falls
      // through to null here instead of throwing.
      switch(localizedLayoutId) {
        case  104: {
          if ("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
            return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/uclfantasy_item_team_view_player_view_0".equals(tag)) {
            return new UclfantasyItemTeamViewPlayerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_item_team_view_player_view is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/uclfantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
            return new UclfantasyLayoutCustomFilterDropDownViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
        }
        // Id 204 is handled by both getDataBinder overloads, so it binds from a single view or
        // from an array.
        case  204: {
          if ("layout/uclfantasy_layout_star_ball_0".equals(tag)) {
            return new UclfantasyLayoutStarBallBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for uclfantasy_layout_star_ball is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps BR property ids to their names. The table is filled once, in the static initializer
   * below, the first time the class is initialised, and is only read after that. Class
   * initialisation in Java is thread-safe, so readers on any thread see the fully filled array.
   */
  public static class InnerBrLookup {
    /**
     * Keys are int BR ids and values are the property names they stand for. SparseArray maps int
     * keys without boxing them. The capacity of 1 fits the single entry that is put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding id "_all", which stands for a change to every bindable property
      // rather than to one named field. This is the only id registered in this table, so a lookup
      // for any other id gets no name back.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps instances from being created. The table is reached only
     * through the static field.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps a layout's root view tag to its layout resource id. The static initializer fills the map
   * when the class is first initialised, and the JVM's class-initialisation locking guarantees
   * that a reader sees every entry. Calling get with a tag that is not listed returns null, and
   * the R.layout int values are autoboxed to Integer when they are stored.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 221 equals the number of entries below. Java's HashMap rounds it up to 256
     * buckets with a resize threshold of 256 × 0.75 = 192, so the table grows once, to 512
     * buckets, when the 193rd key is put. Adding or removing a layout changes the count, so keep
     * this number in step with the puts. The reference is final but the map itself stays mutable,
     * and any code in this package can still put into it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(221);

    static {
      // Every key has the form "layout/" + resource name + "_0", and the name part must match the
      // R.layout field on the same line exactly. The "_0" suffix marks the root view of that
      // layout's binding, and each layout here has only that one entry. If a layout file is
      // renamed, both the string and the R.layout reference must change together, or lookups by
      // the old tag will miss.
      sKeys.put("layout/uclfantasy_background_pitch_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_background_pitch_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_create_league_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_create_league);
      sKeys.put("layout/uclfantasy_bottom_sheet_filter_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_filter_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_fixtures_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_fixtures_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_invite_your_friend_fragment_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_invite_your_friend_fragment);
      sKeys.put("layout/uclfantasy_bottom_sheet_message_popup_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_message_popup);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_price_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_price_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_skill_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_skill);
      sKeys.put("layout/uclfantasy_bottom_sheet_new_filter_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_new_filter_team);
      sKeys.put("layout/uclfantasy_bottom_sheet_player_listing_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_player_listing_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_player_profile_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_player_profile_layout);
      sKeys.put("layout/uclfantasy_bottom_sheet_save_team_promo_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_save_team_promo);
      sKeys.put("layout/uclfantasy_bottom_sheet_share_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_bottom_sheet_share_team);
      sKeys.put("layout/uclfantasy_categories_dropdown_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_categories_dropdown);
      // Every entry follows the same rule as the first one: the part of the tag between "layout/"
      // and "_0" equals the R.layout name on that line.
      sKeys.put("layout/uclfantasy_compose_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_compose_layout);
      sKeys.put("layout/uclfantasy_edit_team_name_fragment_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_edit_team_name_fragment);
      sKeys.put("layout/uclfantasy_entry_point_feature_cards_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_entry_point_feature_cards);
      sKeys.put("layout/uclfantasy_fragment_captain_selection_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_captain_selection);
      sKeys.put("layout/uclfantasy_fragment_create_player_filter_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_create_player_filter);
      sKeys.put("layout/uclfantasy_fragment_editorial_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_editorial);
      sKeys.put("layout/uclfantasy_fragment_fantasy_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_fantasy);
      sKeys.put("layout/uclfantasy_fragment_feature_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_feature_card);
      sKeys.put("layout/uclfantasy_fragment_home_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_home);
      sKeys.put("layout/uclfantasy_fragment_home_overview_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_home_overview);
      sKeys.put("layout/uclfantasy_fragment_how_to_score_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_how_to_score);
      sKeys.put("layout/uclfantasy_fragment_late_on_boarding_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_late_on_boarding);
      sKeys.put("layout/uclfantasy_fragment_leader_board_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_leader_board);
      sKeys.put("layout/uclfantasy_fragment_leagues_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_leagues);
      sKeys.put("layout/uclfantasy_fragment_maintenance_page_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_maintenance_page);
      sKeys.put("layout/uclfantasy_fragment_match_details_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_match_details);
      sKeys.put("layout/uclfantasy_fragment_matches_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_matches);
      sKeys.put("layout/uclfantasy_fragment_my_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_my_team);
      sKeys.put("layout/uclfantasy_fragment_on_boarding_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_on_boarding_layout);
      sKeys.put("layout/uclfantasy_fragment_other_user_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_other_user_team);
      sKeys.put("layout/uclfantasy_fragment_playing_11_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_playing_11);
      sKeys.put("layout/uclfantasy_fragment_point_summary_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_point_summary);
      sKeys.put("layout/uclfantasy_fragment_save_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_save_team);
      sKeys.put("layout/uclfantasy_fragment_save_team_name_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_save_team_name);
      sKeys.put("layout/uclfantasy_fragment_splash_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_splash);
      sKeys.put("layout/uclfantasy_fragment_squad_selection_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_squad_selection);
      sKeys.put("layout/uclfantasy_fragment_stats_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_stats);
      sKeys.put("layout/uclfantasy_fragment_substitute_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_substitute_team);
      sKeys.put("layout/uclfantasy_fragment_transfer_point_summary_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_point_summary);
      sKeys.put("layout/uclfantasy_fragment_transfer_search_filter_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_search_filter);
      sKeys.put("layout/uclfantasy_fragment_transfer_summary_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_summary);
      sKeys.put("layout/uclfantasy_fragment_transfer_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_transfer_team);
      sKeys.put("layout/uclfantasy_fragment_webview_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_fragment_webview);
      sKeys.put("layout/uclfantasy_item_banner_ads_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_banner_ads);
      sKeys.put("layout/uclfantasy_item_card_basic_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_card_basic);
      sKeys.put("layout/uclfantasy_item_channel_switch_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_channel_switch);
      sKeys.put("layout/uclfantasy_item_create_filter_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_create_filter_player);
      sKeys.put("layout/uclfantasy_item_dialog_category_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_dialog_category);
      sKeys.put("layout/uclfantasy_item_domestic_form_detail_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_domestic_form_detail);
      sKeys.put("layout/uclfantasy_item_domestic_form_match_events_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_domestic_form_match_events);
      sKeys.put("layout/uclfantasy_item_dropdown_myteam_filter_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_dropdown_myteam_filter);
      sKeys.put("layout/uclfantasy_item_empty_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_empty_layout);
      sKeys.put("layout/uclfantasy_item_filter_chip_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_chip_layout);
      sKeys.put("layout/uclfantasy_item_filter_club_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_club_layout);
      sKeys.put("layout/uclfantasy_item_filter_nested_rv_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_nested_rv_layout);
      sKeys.put("layout/uclfantasy_item_filter_player_status_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_player_status_layout);
      sKeys.put("layout/uclfantasy_item_filter_recommendation_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_recommendation_layout);
      sKeys.put("layout/uclfantasy_item_filter_rv_clubs_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_rv_clubs_layout);
      sKeys.put("layout/uclfantasy_item_filter_spinner_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_spinner_layout);
      sKeys.put("layout/uclfantasy_item_filter_title_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_filter_title_layout);
      sKeys.put("layout/uclfantasy_item_final_fantasy_11_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_final_fantasy_11);
      sKeys.put("layout/uclfantasy_item_graph_points_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_graph_points_layout);
      sKeys.put("layout/uclfantasy_item_graph_upcoming_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_graph_upcoming_layout);
      sKeys.put("layout/uclfantasy_item_home_match_date_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_date);
      sKeys.put("layout/uclfantasy_item_home_match_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_layout);
      sKeys.put("layout/uclfantasy_item_home_match_subs_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_subs_window_layout);
      sKeys.put("layout/uclfantasy_item_home_match_trans_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_match_trans_window_layout);
      sKeys.put("layout/uclfantasy_item_home_matches_vp2_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_home_matches_vp2_layout);
      sKeys.put("layout/uclfantasy_item_how_to_play_title_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_how_to_play_title_layout);
      sKeys.put("layout/uclfantasy_item_how_to_score_note_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_how_to_score_note);
      sKeys.put("layout/uclfantasy_item_leader_board_spinner_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leader_board_spinner_layout);
      sKeys.put("layout/uclfantasy_item_leaderboard_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leaderboard);
      sKeys.put("layout/uclfantasy_item_leaderboard_load_more_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leaderboard_load_more);
      sKeys.put("layout/uclfantasy_item_league_choose_fav_club_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_choose_fav_club);
      sKeys.put("layout/uclfantasy_item_league_club_flag_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_club_flag);
      sKeys.put("layout/uclfantasy_item_league_compete_against_your_friend_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_compete_against_your_friend);
      sKeys.put("layout/uclfantasy_item_league_create_or_join_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_create_or_join);
      sKeys.put("layout/uclfantasy_item_league_header_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_header_layout);
      sKeys.put("layout/uclfantasy_item_league_more_than_3_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_more_than_3);
      // This key differs from the one above only by the "_row" part. Both are separate resources,
      // so each needs its own entry, and neither may be merged into the other.
      sKeys.put("layout/uclfantasy_item_league_more_than_3_row_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_more_than_3_row);
      sKeys.put("layout/uclfantasy_item_league_no_member_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_no_member);
      sKeys.put("layout/uclfantasy_item_league_private_league_participants_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_private_league_participants);
      sKeys.put("layout/uclfantasy_item_league_private_with_participants_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_private_with_participants);
      sKeys.put("layout/uclfantasy_item_league_public_league_child_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_public_league_child_layout);
      sKeys.put("layout/uclfantasy_item_league_public_league_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_public_league_layout);
      sKeys.put("layout/uclfantasy_item_league_reactivate_rejoin_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_reactivate_rejoin);
      sKeys.put("layout/uclfantasy_item_league_setting_user_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_league_setting_user_layout);
      sKeys.put("layout/uclfantasy_item_leagues_ad_banner_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_leagues_ad_banner);
      sKeys.put("layout/uclfantasy_item_match_detail_mom_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_detail_mom_layout);
      sKeys.put("layout/uclfantasy_item_match_stats_how_to_score_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_how_to_score);
      sKeys.put("layout/uclfantasy_item_match_stats_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_layout);
      sKeys.put("layout/uclfantasy_item_match_stats_player_name_end_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_player_name_end);
      sKeys.put("layout/uclfantasy_item_match_stats_player_name_start_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_match_stats_player_name_start);
      sKeys.put("layout/uclfantasy_item_md_transfer_summary_in_out_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_md_transfer_summary_in_out_player);
      sKeys.put("layout/uclfantasy_item_md_transfer_summary_point_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_md_transfer_summary_point);
      sKeys.put("layout/uclfantasy_item_mt_match_day_carousel_default_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_mt_match_day_carousel_default);
      sKeys.put("layout/uclfantasy_item_mt_transfer_deadline_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_mt_transfer_deadline);
      sKeys.put("layout/uclfantasy_item_new_filter_all_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_all_team);
      sKeys.put("layout/uclfantasy_item_new_filter_header_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_header_item);
      sKeys.put("layout/uclfantasy_item_new_filter_no_trans_out_player_selected_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected);
      sKeys.put("layout/uclfantasy_item_new_filter_skill_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_skill_layout);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_next_match_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col_next_match);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_price_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col_price);
      sKeys.put("layout/uclfantasy_item_new_filter_stats_col_star_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_stats_col_star);
      sKeys.put("layout/uclfantasy_item_new_filter_team_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_new_filter_team_layout);
      sKeys.put("layout/uclfantasy_item_non_sticky_sponsor_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_non_sticky_sponsor);
      sKeys.put("layout/uclfantasy_item_on_boarding_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_on_boarding_layout);
      sKeys.put("layout/uclfantasy_item_ov_player_of_the_match_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_player_of_the_match_layout);
      sKeys.put("layout/uclfantasy_item_ov_potm_view_more_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_potm_view_more_layout);
      sKeys.put("layout/uclfantasy_item_ov_promo_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_promo_card);
      sKeys.put("layout/uclfantasy_item_ov_team_card_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_ov_team_card_player);
      sKeys.put("layout/uclfantasy_item_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player);
      sKeys.put("layout/uclfantasy_item_player_in_action_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_in_action_layout);
      sKeys.put("layout/uclfantasy_item_player_in_out_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_in_out_layout);
      sKeys.put("layout/uclfantasy_item_player_name_revamped_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_name_revamped);
      sKeys.put("layout/uclfantasy_item_player_needs_you_feature_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_needs_you_feature_card);
      sKeys.put("layout/uclfantasy_item_player_on_ground_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_on_ground);
      sKeys.put("layout/uclfantasy_item_player_profile_btn_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_profile_btn_layout);
      sKeys.put("layout/uclfantasy_item_player_revamped_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_revamped);
      sKeys.put("layout/uclfantasy_item_player_statistics_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_not_played_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_not_played_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_rv_total_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_rv_total_layout);
      sKeys.put("layout/uclfantasy_item_player_statistics_suggestion_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_player_statistics_suggestion_layout);
      sKeys.put("layout/uclfantasy_item_point_summary_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_point_summary_layout);
      sKeys.put("layout/uclfantasy_item_popup_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_date_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_date);
      sKeys.put("layout/uclfantasy_item_popup_match_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_subs_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_subs_window_layout);
      sKeys.put("layout/uclfantasy_item_popup_match_trans_window_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_match_trans_window_layout);
      sKeys.put("layout/uclfantasy_item_popup_matches_vp2_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_popup_matches_vp2_layout);
      sKeys.put("layout/uclfantasy_item_potm_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_potm_card);
      sKeys.put("layout/uclfantasy_item_price_seekbar_label_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_price_seekbar_label);
      sKeys.put("layout/uclfantasy_item_row_empty_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_row_empty_layout);
      sKeys.put("layout/uclfantasy_item_row_how_to_score_section1_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_row_how_to_score_section1);
      sKeys.put("layout/uclfantasy_item_row_how_to_score_section2_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_row_how_to_score_section2);
      sKeys.put("layout/uclfantasy_item_rv_skills_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_rv_skills_layout);
      sKeys.put("layout/uclfantasy_item_skill_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_skill_layout);
      sKeys.put("layout/uclfantasy_item_stats_carousel_child_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_stats_carousel_child_layout);
      sKeys.put("layout/uclfantasy_item_stats_carousel_parent_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_stats_carousel_parent_layout);
      sKeys.put("layout/uclfantasy_item_team_view_player_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_team_view_player_view);
      sKeys.put("layout/uclfantasy_item_trans_filter_player_in_out_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_item_trans_filter_player_in_out);
      sKeys.put("layout/uclfantasy_layout_balloon_other_user_team_tooltip_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_balloon_other_user_team_tooltip);
      sKeys.put("layout/uclfantasy_layout_banner_play_station_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_banner_play_station);
      sKeys.put("layout/uclfantasy_layout_card_deadline_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_card_deadline);
      // This key and the one above are distinct layouts. The "_new" in the name is part of the
      // resource name and must appear in the tag in the same way.
      sKeys.put("layout/uclfantasy_layout_card_deadline_new_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_card_deadline_new);
      sKeys.put("layout/uclfantasy_layout_create_flow_tip_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_create_flow_tip);
      sKeys.put("layout/uclfantasy_layout_custom_filter_drop_down_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_custom_filter_drop_down_view);
      sKeys.put("layout/uclfantasy_layout_deadline_time_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_deadline_time);
      sKeys.put("layout/uclfantasy_layout_eos_login_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_eos_login_view);
      sKeys.put("layout/uclfantasy_layout_fantasy_toolbar_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_fantasy_toolbar);
      sKeys.put("layout/uclfantasy_layout_feature_card_create_team_live_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_create_team_live);
      sKeys.put("layout/uclfantasy_layout_feature_card_default_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_default);
      sKeys.put("layout/uclfantasy_layout_feature_card_eot_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_eot);
      sKeys.put("layout/uclfantasy_layout_feature_card_fixture_announced_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_fixture_announced);
      sKeys.put("layout/uclfantasy_layout_feature_card_live_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_live_team);
      sKeys.put("layout/uclfantasy_layout_feature_card_loading_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_loading);
      sKeys.put("layout/uclfantasy_layout_feature_card_match_day_score_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_match_day_score);
      sKeys.put("layout/uclfantasy_layout_feature_card_squad_announced_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_squad_announced);
      sKeys.put("layout/uclfantasy_layout_feature_card_subs_window_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_subs_window);
      sKeys.put("layout/uclfantasy_layout_feature_card_top_performer_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_feature_card_top_performer);
      sKeys.put("layout/uclfantasy_layout_filter_transfer_out_player_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_filter_transfer_out_player);
      sKeys.put("layout/uclfantasy_layout_fragment_potm_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_fragment_potm);
      sKeys.put("layout/uclfantasy_layout_leaderboard_list_header_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_leaderboard_list_header);
      sKeys.put("layout/uclfantasy_layout_league_code_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_code);
      sKeys.put("layout/uclfantasy_layout_league_invite_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_invite);
      sKeys.put("layout/uclfantasy_layout_league_link_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_link);
      sKeys.put("layout/uclfantasy_layout_league_share_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_league_share);
      sKeys.put("layout/uclfantasy_layout_loader_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_loader);
      sKeys.put("layout/uclfantasy_layout_message_popup_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_message_popup);
      sKeys.put("layout/uclfantasy_layout_my_team_round_status_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_my_team_round_status);
      sKeys.put("layout/uclfantasy_layout_no_internet_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_no_internet);
      sKeys.put("layout/uclfantasy_layout_no_major_event_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_no_major_event);
      sKeys.put("layout/uclfantasy_layout_ov_dismissible_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_dismissible_card);
      sKeys.put("layout/uclfantasy_layout_ov_editorial_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_editorial_card);
      sKeys.put("layout/uclfantasy_layout_ov_eot_dream_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_eot_dream_team);
      sKeys.put("layout/uclfantasy_layout_ov_eot_promo_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_eot_promo);
      sKeys.put("layout/uclfantasy_layout_ov_final_fantasy_11_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_final_fantasy_11);
      sKeys.put("layout/uclfantasy_layout_ov_league_add_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_add);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_item);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_new_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_item_new);
      sKeys.put("layout/uclfantasy_layout_ov_league_item_rejoin_reactivate_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate);
      sKeys.put("layout/uclfantasy_layout_ov_leagues_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_leagues);
      sKeys.put("layout/uclfantasy_layout_ov_live_team_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_live_team);
      sKeys.put("layout/uclfantasy_layout_ov_md_score_graph_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_md_score_graph);
      sKeys.put("layout/uclfantasy_layout_ov_md_status_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_md_status);
      sKeys.put("layout/uclfantasy_layout_ov_md_status_score_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_md_status_score_item);
      sKeys.put("layout/uclfantasy_layout_ov_no_league_create_or_join_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_no_league_create_or_join);
      sKeys.put("layout/uclfantasy_layout_ov_notification_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_notification_card);
      sKeys.put("layout/uclfantasy_layout_ov_player_of_the_match_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_player_of_the_match);
      sKeys.put("layout/uclfantasy_layout_ov_stats_carousel_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_stats_carousel);
      sKeys.put("layout/uclfantasy_layout_ov_top_performer_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_top_performer);
      sKeys.put("layout/uclfantasy_layout_ov_ucl_cards_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_ov_ucl_cards);
      sKeys.put("layout/uclfantasy_layout_player_list_search_box_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_player_list_search_box);
      sKeys.put("layout/uclfantasy_layout_player_status_in_popup_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_player_status_in_popup);
      sKeys.put("layout/uclfantasy_layout_popup_list_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_popup_list);
      sKeys.put("layout/uclfantasy_layout_potm_chips_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_potm_chips);
      sKeys.put("layout/uclfantasy_layout_profile_header_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_profile_header);
      sKeys.put("layout/uclfantasy_layout_retry_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_retry);
      sKeys.put("layout/uclfantasy_layout_star_ball_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_star_ball);
      sKeys.put("layout/uclfantasy_layout_subs_and_captain_change_on_pitch_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_subs_and_captain_change_on_pitch);
      sKeys.put("layout/uclfantasy_layout_summary_item_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_summary_item);
      sKeys.put("layout/uclfantasy_layout_summary_item_booster_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_summary_item_booster);
      sKeys.put("layout/uclfantasy_layout_toolbar_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_toolbar);
      sKeys.put("layout/uclfantasy_layout_tooltip_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_tooltip);
      sKeys.put("layout/uclfantasy_layout_transfer_filter_header_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_filter_header);
      sKeys.put("layout/uclfantasy_layout_transfer_history_md_details_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_history_md_details);
      sKeys.put("layout/uclfantasy_layout_transfer_history_top_card_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_history_top_card);
      sKeys.put("layout/uclfantasy_layout_transfer_search_filter_player_view_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_transfer_search_filter_player_view);
      sKeys.put("layout/uclfantasy_layout_view_transfer_history_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_layout_view_transfer_history);
      sKeys.put("layout/uclfantasy_league_settings_fragment_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_league_settings_fragment);
      sKeys.put("layout/uclfantasy_match_tab_title_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_match_tab_title_layout);
      sKeys.put("layout/uclfantasy_my_team_filter_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_my_team_filter_layout);
      sKeys.put("layout/uclfantasy_my_team_filter_popup_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_my_team_filter_popup_layout);
      sKeys.put("layout/uclfantasy_my_team_filter_tooltip_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_my_team_filter_tooltip_layout);
      sKeys.put("layout/uclfantasy_push_notification_setting_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_push_notification_setting_layout);
      // This is the 221st and last entry, which matches the capacity given to the map above. The
      // puts are sorted by resource name, but that order has no effect on lookups. Each key must
      // appear only once, because a second put with the same key silently replaces the earlier id,
      // leaving one layout unreachable by its tag.
      sKeys.put("layout/uclfantasy_rv_layout_0", com.bradara.gaminghub.uclfantasy.R.layout.uclfantasy_rv_layout);
    }

    /**
     * The private constructor keeps instances from being created. The map is reached only through
     * the static field.
     */
    private InnerLayoutIdLookup() {}
  }
}
