package com.bradara.ucl.theme.backgrounds

import android.content.Context
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.uel.R
import com.bradara.ucl.theme.CompetitionSwitcher
import com.bradara.ucl.theme.CompetitionThemeMapper
import com.bradara.ucl.theme.ResourcesLocator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HiltCoreUiResourcesModule {

    /**
     * Only the provider is a singleton; each forCurrentTheme, forCompetitionCode or
     * forThemeIdentifier call builds a fresh CoreUiResources and ResourcesLocator.
     */
    @Singleton
    @Provides
    fun providesCoreUiResources(
        @ApplicationContext context: Context,
        competitionSwitcher: CompetitionSwitcher,
        competitionThemeMapper: CompetitionThemeMapper
    ): UefaUiResourcesProvider<CoreUiResources> = object : UefaUiResourcesProvider<CoreUiResources> {
        // Reads currentCompetition on every call, so a competition switch changes the result
        // without replacing this singleton.
        override fun forCurrentTheme(): CoreUiResources = getCoreUiResources(
            context,
            competitionThemeMapper.getThemeIdentifierForCompetitionCode(
                competition = competitionSwitcher.currentCompetition
            )
        )

        override fun forCompetitionCode(competitionCode:String?): CoreUiResources = getCoreUiResources(
            context,
            competitionThemeMapper.getThemeIdentifierForCompetitionCode(competitionCode = competitionCode)
        )

        override fun forThemeIdentifier(themeIdentifiers: List<String>?): CoreUiResources {
            // A null or empty list falls back to the current competition's theme rather than
            // running a lookup with no identifiers.
            return if (themeIdentifiers.isNullOrEmpty()) {
                forCurrentTheme()
            } else {
                getCoreUiResources(context, themeIdentifiers)
            }
        }
    }

}

fun getCoreUiResources(@ApplicationContext context: Context, themeIdentifiers: List<String>): CoreUiResources {
    val resourcesLocator = ResourcesLocator(context, themeIdentifiers)
    // These three lambdas look up the drawable on each call and have no default fallback, so the
    // getters that use them can return 0 when the theme lacks the drawable.
    val drawDetailBackgroundId = { resourcesLocator.getDrawableId("bg_draw_detail") }
    val bgProfileId = { resourcesLocator.getDrawableId("home_feed_background") }
    val bgHospitalityId = { resourcesLocator.getDrawableId("bg_hospitality") }
    // Resolved once, when this function runs, and reused as the fallback by every getter below. It
    // may itself be 0, and then the fallback getters can return 0 too.
    val defaultBackgroundId = resourcesLocator.getDrawableId("default_background")
    return object : CoreUiResources {
        override fun splashScreenBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "splashscreen_background")
        override fun splashScreenCompetitionLogoId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "splashscreen_competition_logo")
        // The per-call themeIdentifier goes straight to the lookup. A miss still ends at the
        // default background.
        override fun competitionLogoId(themeIdentifier: List<String>?): Int =
            resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "competition_logo", themeIdentifier)

        // Falls back to the regular competition logo when no full logo exists.
        override fun fullCompetitionLogoId(): Int =
            resourcesLocator.getDrawableId("full_competition_logo").takeIf { it != 0 } ?: competitionLogoId()

        // Same fallback rule as competitionLogoId, using the inverted logo's drawable name.
        override fun competitionLogoInversedId(themeIdentifier: List<String>?): Int =
            resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "competition_logo_inversed", themeIdentifier)

        override fun defaultBackgroundId(): Int = defaultBackgroundId
        override fun homefeedFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "home_feed_background")
        override fun homefeedHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "homefeed_header")
        override fun clubsBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_clubs")
        override fun yourTeamsHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "your_teams_header")
        override fun playersFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_players")
        override fun profileHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "user_profile_header")
        // Returns null rather than the default background, so callers can tell a missing final
        // header apart from a present one.
        override fun matchDetailFinalLogo(): Int? = resourcesLocator.getDrawableId("final_match_card_header").takeIf { it != 0 }
        override fun articleHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "article_header")
        override fun matchHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "match_header")
        override fun pollCardBackgroundImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_poll_card")
        override fun lineupPitchImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "lineup_pitch")
        override fun minicardLineupImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "minicard_lineup")
        override fun stadiumPlaceholderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "placeholder_stadium")
        // Null when absent, with no fallback to the default background.
        override fun drawCardBackgroundImageId(): Int? = resourcesLocator.drawableIdOrNull("draw_card_background")
        override fun statsGoalScoredHeadImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "stats_goal_head")
        override fun statsGoalScoredLeftFootImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "goal_left_foot")
        override fun statsGoalScoredOtherImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "goal_other")
        override fun statsGoalScoredRightFootImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "goal_right_foot")
        override fun playerRankingHeaderId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "player_ranking_header_background")
        override fun playerRankingCardBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_player_ranking")
        override fun shareLineupsBackground(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_lineups_share")
        override fun notificationSettingsFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "home_feed_background")
        override fun clubDetailHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_club_header")
        override fun minicardStatsImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "minicard_stats")
        override fun drawDetailFragmentBackgroundId(): Int = drawDetailBackgroundId()
        override fun standingsHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "header_standings")
        override fun statsOwnGoalForImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "own_goals_for")
        override fun matchesHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_matches_header")
        // Same drawable name as homefeedFragmentBackgroundId, but without the default fallback, so
        // a missing "home_feed_background" gives 0 here and the default background there.
        override fun settingsFragmentBackgroundId(): Int = bgProfileId()
        override fun hospitalityHubFragmentBackbroundId(): Int = bgHospitalityId()
        override fun hospitalityWelcomeFragmentBackgroundId(): Int = bgHospitalityId()
        override fun hospitalityRegistrationFragmentBackgroundId(): Int = bgHospitalityId()
        override fun hospitalityDisabledFragmentBackgroundId(): Int = bgHospitalityId()
        override fun onboardingFollowingHeaderId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "onboarding_following_header")
        override fun onboardingGdprLogoId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "onboarding_gdpr_logos")
        override fun onboardingGdprScreenFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_onboarding_gdpr")
        override fun eidosLiveblogTestDataFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_profile")
        override fun playerProfileHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_profile_header")
        override fun historyHubFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_history_hub")
        override fun historySeasonHubFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_history_season_hub")
        override fun highlightsLoginBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_highlights_login")
        override fun noStatsAvailableImageId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "no_stats_available")
        override fun moreMenuFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "more_menu")
        override fun standingsDetailFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "home_feed_background")
        override fun liveblogStarReporterImageRes(): Int? = resourcesLocator.drawableIdOrNull("technical_observer")
        override fun notificationIcon(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "notification_icon")
        override fun permissionScreenIcon(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "permission_screen_icon")
        override fun permissionScreenImage(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "permission_screen_image")
        override fun ecoLoginScreenImage(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "event_companion_onboarding_login_background")
        override fun eventCompanionHeaderImage(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "event_companion_header_background")
        override fun toolbarIcon(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "toolbar_icon")
        override fun navigationIcon(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "navigation_icon")
        override fun errorIcon(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "error_icon")
        override fun errorImage(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "error_image")
        override fun leftTapeDrawableRes(): Int? = resourcesLocator.drawableIdOrNull("fanpass_back_tape")
        override fun rightTapeDrawableRes(): Int? = resourcesLocator.drawableIdOrNull("fanpass_front_tape")
        override val badgeBackground: Int get() = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "fanpass_card")
        override val favourite_card: Int get() = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "favourite_card")
        override fun topTipLevel2Image(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "articles_toptip_level_2")
        override fun topTipLevel3Image(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "articles_toptip_level_3")
        override fun getEmptyIconResId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "empty_icon")
        override fun ticketCategoriesImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "ticketing_categories_background")
        override fun ticketCategoriesIconRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "ticketing_stadium")
        override fun getTicketsIconResId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "ticketing_logo")
        override fun getBackgroundImageResId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "comparison_header_background")
        override val homeFeedTitleRes: Int get() = R.string.home_feed_title
        override val eventCompanionTitleRes: Int? get() = R.string.event_companion_title
        override fun getSpectatorCardPosition(): Int? = context.resources.getInteger(R.integer.home_feed_spectator_card_position)
        override fun getTargetedCardPosition(): Int? = context.resources.getInteger(R.integer.home_feed_targeted_card_position)
        override fun getTopScorerCardLogo(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "top_scorer_card_logo")
        override fun getPerformanceZoneBackground(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "performance_zone_background")
        override fun getCompetitionWinnerResource(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "winner_card_background")
        override fun getSpectatorCardBackground(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "spectator_card_background")
    }
}

/**
 * A lookup result of 0 counts as missing. If the lookup gives 0 and fallback is 123, the result is
 * 123; any non-zero id is returned as is.
 */
private fun ResourcesLocator.drawableIdOrFallback(fallback: Int, name: String, themeIdentifier: List<String>? = null): Int =
    getDrawableId(name, themeIdentifier).takeIf { it != 0 } ?: fallback

/**
 * Same zero-means-missing rule as drawableIdOrFallback, but with null in place of a fallback id.
 */
private fun ResourcesLocator.drawableIdOrNull(name: String, themeIdentifier: List<String>? = null): Int? =
    getDrawableId(name, themeIdentifier).takeIf { it != 0 }
