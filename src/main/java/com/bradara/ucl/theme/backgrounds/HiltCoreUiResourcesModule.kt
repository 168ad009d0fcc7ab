/*
 * Builds a singleton Hilt provider that turns a competition, a competition code or an explicit
 * list of theme identifiers into a CoreUiResources object. The provider maps competitions to theme
 * identifiers through CompetitionThemeMapper, then hands the identifiers to getCoreUiResources.
 * That function wraps them in a ResourcesLocator. Layout, string and integer ids come straight
 * from R and do not depend on the theme. Drawables and raw animations are looked up by name, and a
 * lookup result of 0 is treated as missing. Every provider call builds a new locator and resource
 * object, so the current competition is read at call time and no result is cached.
 */
package com.bradara.ucl.theme.backgrounds

import android.content.Context
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.uel.R
import com.bradara.ucl.theme.CompetitionSwitcher
import com.bradara.ucl.theme.CompetitionThemeMapper
import com.bradara.ucl.theme.ResourceType
import com.bradara.ucl.theme.ResourcesLocator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so the provider below lives for the whole application and can
 * be injected anywhere that component reaches.
 */
@Module
@InstallIn(SingletonComponent::class)
object HiltCoreUiResourcesModule {

    /**
     * The singleton scope applies to the provider object, not to the resources it returns. A
     * single instance stays correct across competition changes because forCurrentTheme reads
     * competitionSwitcher.currentCompetition again on every call.
     */
    @Singleton
    @Provides
    fun providesCoreUiResources(
        @ApplicationContext context: Context,
        competitionSwitcher: CompetitionSwitcher,
        competitionThemeMapper: CompetitionThemeMapper
    ): UefaUiResourcesProvider<CoreUiResources> = object : UefaUiResourcesProvider<CoreUiResources> {
        // The competition is resolved when the method is called, not when the provider is created.
        // A switch of competition therefore affects the next call without rebuilding the provider,
        // and each call builds a fresh CoreUiResources.
        override fun forCurrentTheme(): CoreUiResources = getCoreUiResources(
            context,
            competitionThemeMapper.getThemeIdentifierForCompetitionCode(
                competition = competitionSwitcher.currentCompetition
            )
        )

        // The nullable code is passed to the mapper unchanged. Any meaning of a null code is
        // decided by getThemeIdentifierForCompetitionCode, not here.
        override fun forCompetitionCode(competitionCode:String?): CoreUiResources = getCoreUiResources(
            context,
            competitionThemeMapper.getThemeIdentifierForCompetitionCode(competitionCode = competitionCode)
        )

        // A null list and an empty list both fall through to the current competition's theme. For
        // example, forThemeIdentifier(emptyList()) gives the same result as forCurrentTheme().
        // Only a non-empty list is used as given, without going through the mapper.
        override fun forThemeIdentifier(themeIdentifiers: List<String>?): CoreUiResources {
            return if (themeIdentifiers.isNullOrEmpty()) {
                forCurrentTheme()
            } else {
                getCoreUiResources(context, themeIdentifiers)
            }
        }
    }

}

/**
 * Builds the resource object for one fixed list of theme identifiers. Constant ids come from R.
 * Drawable and raw ids are resolved through the locator, mostly on each call rather than once, so
 * the object stays small but repeats name lookups. The annotation on the parameter has no effect
 * on a plain function; callers must pass a context that can outlive the returned object, as the
 * provider does with the application context.
 */
fun getCoreUiResources(@ApplicationContext context: Context, themeIdentifiers: List<String>): CoreUiResources {
    // The returned object captures this locator. Every name lookup below uses these identifiers
    // unless a method forwards its own themeIdentifier argument.
    val resourcesLocator = ResourcesLocator(context, themeIdentifiers)
    // These three lambdas are evaluated on each call and are not cached. They call getDrawableId
    // directly, with no fallback, so a theme without the drawable yields 0 to the methods that use
    // them.
    val drawDetailBackgroundId = { resourcesLocator.getDrawableId("bg_draw_detail") }
    val bgProfileId = { resourcesLocator.getDrawableId("home_feed_background") }
    val bgHospitalityId = { resourcesLocator.getDrawableId("bg_hospitality") }
    // This is the only drawable resolved eagerly, once per object. Nearly every drawable lookup
    // below uses it as the fallback. If the theme lacks "default_background" as well, the
    // fallbacks also return 0.
    val defaultBackgroundId = resourcesLocator.getDrawableId("default_background")
    return object : CoreUiResources {
        // The layout and string ids from here down to the drawable section are fixed R ids from
        // this module's R class, and they are identical for every theme. Localisation comes from
        // Android resource qualifiers, not from the locator.
        override fun loader(): Int = R.layout.loading_spinner
        override fun emptyScreenTitle(): Int = R.string.core_ui_empty_screen_title
        override fun tournamentHeader(): Int = R.string.core_ui_tournament_header
        override fun notFound(): Int = R.string.core_ui_not_found
        override fun spectatorTagNewTicketGuest(): Int = R.string.core_ui_spectator_tag_new_ticket_guest
        override fun spectatorTagPremiumClub(): Int = R.string.core_ui_spectator_tag_premium_club
        override fun spectatorTagTicketGuest(): Int = R.string.core_ui_spectator_tag_ticket_guest
        override fun spectatorTagUefaIdVerified(): Int = R.string.core_ui_spectator_tag_uefa_id_verified
        override fun spectatorTagFanZoneCouponRecipient(): Int = R.string.core_ui_spectator_tag_fan_zone_coupon_recipient
        override fun spectatorTagEuroCarDealRecipient(): Int = R.string.core_ui_spectator_tag_euro_car_deal_recipient
        // Returns the same string id as notFound.
        override fun notFoundLabel(): Int = R.string.core_ui_not_found
        override fun loading(): Int = R.string.core_ui_loading
        // The return type allows null, but this implementation always supplies an id. The same
        // holds for every nullable string method below.
        override fun optionalLabel(): Int? = R.string.core_ui_optional_label
        override fun matchDetails(): Int = R.string.core_ui_match_details
        // Reuses the bottom navigation string instead of a core_ui_ entry, so renaming that string
        // changes this label too.
        override fun matches(): Int = R.string.bottom_navigation_matches
        override fun headlineHashtagTitle(): Int? = R.string.core_ui_headline_hashtag_title
        override fun headlineTopHeadlines(): Int = R.string.core_ui_headline_top_headlines
        override fun headlinesNoHeadlinesAvailable(): Int = R.string.core_ui_headlines_no_headlines_available
        override fun readingTime(): Int = R.string.core_ui_reading_time
        override fun seeAllArticles(): Int = R.string.core_ui_see_all_articles
        // The placeholders are ignored here. Only the format string id is returned, and the caller
        // must fill in the arguments when it resolves the string.
        override fun minutes(placeholders: List<*>): Int = R.string.core_ui_minutes
        override fun team(): Int = R.string.core_ui_team
        override fun newsTab(): Int? = R.string.core_ui_news_tab
        override fun hashtagTab(): Int = R.string.core_ui_hashtag_tab
        override fun seeMore(): Int = R.string.core_ui_see_more
        override fun comingSoon(): Int = R.string.core_ui_coming_soon
        override fun adDoesPlay(): Int = R.string.core_ui_ad_does_play
        override fun one(): Int = R.string.core_ui_one
        override fun two(): Int = R.string.core_ui_two
        override fun three(): Int = R.string.core_ui_three
        override fun four(): Int = R.string.core_ui_four
        override fun mediaHeaderTitle(): Int = R.string.core_ui_media_header_title
        override fun mediaLongDescription(): Int = R.string.core_ui_media_long_description
        override fun channel(): Int = R.string.core_ui_channel
        override fun yourTeam(): Int = R.string.core_ui_your_team
        override fun applicationErrorTitle(): Int = R.string.core_ui_application_error_title
        override fun applicationErrorSubtitle(): Int = R.string.core_ui_application_error_subtitle
        override fun applicationErrorButtonText(): Int = R.string.core_ui_application_error_button_text
        override fun checkScheduleLinkText(): Int = R.string.core_ui_check_schedule_link_text
        override fun matchday(): Int = R.string.core_ui_matchday
        override fun contentErrorTitle(): Int = R.string.core_ui_content_error_title
        override fun contentErrorSubtitle(): Int = R.string.core_ui_content_error_subtitle
        override fun contentErrorButtonText(): Int = R.string.core_ui_content_error_button_text
        // Takes its text from a core_lib string rather than a core_ui_ one, unlike the other error
        // screens.
        override fun connectionErrorTitle(): Int? = R.string.core_lib_no_network_connection
        override fun connectionErrorSubtitle(): Int = R.string.core_ui_connection_error_subtitle
        override fun connectionErrorButtonText(): Int = R.string.core_ui_connection_error_button_text
        override fun errorDetailsHeaderText(): Int = R.string.core_ui_error_details_header_text
        override fun connectionOverTitle(): Int = R.string.core_ui_connection_over_title
        override fun connectionOverSubtitle(): Int = R.string.core_ui_connection_over_subtitle
        override fun connectionOverButtonText(): Int = R.string.core_ui_connection_over_button_text
        override fun connectionOverNote(): Int? = R.string.core_ui_connection_over_note
        override fun tapToRetry(): Int = R.string.core_ui_tap_to_retry
        override fun watchActionContentDescription(): Int = R.string.core_ui_watch_action_content_description
        override fun closeActionContentDescription(): Int = R.string.core_ui_close_action_content_description
        override fun navigateUpContentDescription(): Int = R.string.core_ui_navigate_up_content_description
        override fun availableInApp(): Int = R.string.core_ui_available_in_app
        override fun shareEventMenuItemTitle(): Int = R.string.core_ui_share_event_menu_item_title
        override fun shareEventChooserTitle(): Int = R.string.core_ui_share_event_chooser_title
        // The placeholders are ignored, as in minutes(). Formatting the share body is the caller's
        // job.
        override fun shareEventBody(placeholders: List<*>): Int = R.string.core_ui_share_event_body
        override fun shareEventBodyShortenedLinkLabel(): Int? = R.string.core_ui_share_event_body_shortened_link_label
        override fun watchLaterActionText(): Int? = R.string.core_ui_watch_later_action_text
        override fun asSimulated(): Int = R.string.core_ui_as_simulated
        override fun asLive(): Int = R.string.core_ui_as_live
        override fun fanSpeed(): Int = R.string.core_ui_fan_speed
        override fun startStopReactions(): Int = R.string.core_ui_start_stop_reactions
        override fun reactionsMenuSectionTitle(): Int = R.string.core_ui_reactions_menu_section_title
        override fun reactionConfetti(): Int = R.string.core_ui_reaction_confetti
        override fun reactionWave(): Int = R.string.core_ui_reaction_wave
        override fun reactionClap(): Int = R.string.core_ui_reaction_clap
        override fun reactionFire(): Int = R.string.core_ui_reaction_fire
        override fun reactionHeart(): Int = R.string.core_ui_reaction_heart
        override fun tooltipShortText(): Int = R.string.core_ui_tooltip_short_text
        override fun videoAccessibilityLabel(): Int = R.string.core_ui_video_accessibility_label
        override fun videoContentAccessibilityLabel(): Int = R.string.core_ui_video_content_accessibility_label
        override fun eventsHeader(): Int = R.string.core_ui_events_header
        override fun filtersHeader(): Int = R.string.core_ui_filters_header
        override fun contentFilteringMenuSectionTitle(): Int? = R.string.core_ui_content_filtering_menu_section_title
        override fun newTimelineItemsHeader(): Int = R.string.core_ui_new_timeline_items_header
        override fun menuActionDescription(): Int = R.string.core_ui_menu_action_description
        override fun pullToRefreshEventBannerTitle(): Int = R.string.core_ui_pull_to_refresh_event_banner_title
        override fun filterActionDescription(): Int = R.string.core_ui_filter_action_description
        override fun settingsActionDescription(): Int = R.string.core_ui_settings_action_description
        override fun reactionsActionContentDescription(): Int = R.string.core_ui_reactions_action_content_description
        override fun scrollToNewItemsContentDescription(): Int = R.string.core_ui_scroll_to_new_items_content_description
        // Each drawableIdOrFallback call resolves the name against the themes on every call and
        // returns defaultBackgroundId when the theme has no such drawable. Both splash methods
        // follow this rule, so a theme without a splash logo shows the default background in its
        // place.
        override fun splashScreenBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "splashscreen_background")
        override fun splashScreenCompetitionLogoId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "splashscreen_competition_logo")
        // The optional themeIdentifier is forwarded to getDrawableId, so a caller can ask for
        // another theme's logo from the same object. With the default null argument the call is
        // the same as the other fallback lookups.
        override fun competitionLogoId(themeIdentifier: List<String>?): Int =
            resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "competition_logo", themeIdentifier)

        // Falls back to the regular competition logo when no full logo exists.
        override fun fullCompetitionLogoId(): Int =
            resourcesLocator.getDrawableId("full_competition_logo").takeIf { it != 0 } ?: competitionLogoId()

        // Same lookup as competitionLogoId but for the inverse-coloured asset, including the
        // per-call theme override and the default-background fallback.
        override fun competitionLogoInversedId(themeIdentifier: List<String>?): Int =
            resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "competition_logo_inversed", themeIdentifier)

        // Returns the value cached at construction, so this accessor does no lookup.
        override fun defaultBackgroundId(): Int = defaultBackgroundId
        // "home_feed_background" is also used by notification settings, standings detail and,
        // without a fallback, by settings. A theme that changes this drawable changes all of those
        // screens.
        override fun homefeedFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "home_feed_background")
        override fun homefeedHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "homefeed_header")
        override fun clubsBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_clubs")
        override fun yourTeamsHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "your_teams_header")
        override fun playersFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_players")
        override fun profileHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "user_profile_header")
        // Returns null instead of the default background when the theme has no final header.
        // Callers can then leave the logo out.
        override fun matchDetailFinalLogo(): Int? = resourcesLocator.getDrawableId("final_match_card_header").takeIf { it != 0 }
        override fun articleHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "article_header")
        override fun matchHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "match_header")
        override fun pollCardBackgroundImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_poll_card")
        override fun lineupPitchImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "lineup_pitch")
        override fun minicardLineupImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "minicard_lineup")
        override fun stadiumPlaceholderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "placeholder_stadium")
        // Like the other drawableIdOrNull users, this yields null rather than a fallback, so the
        // card can be drawn without a background image.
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
        // Uses the lambda without a fallback. If "bg_draw_detail" is missing the result is 0, not
        // the default background.
        override fun drawDetailFragmentBackgroundId(): Int = drawDetailBackgroundId()
        override fun standingsHeaderImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "header_standings")
        override fun statsOwnGoalForImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "own_goals_for")
        override fun matchesHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_matches_header")
        // Resolves "home_feed_background" with no fallback. A theme without it gives 0 here, while
        // homefeedFragmentBackgroundId would give the default background for the same name.
        override fun settingsFragmentBackgroundId(): Int = bgProfileId()
        // The four hospitality screens share one lambda and one drawable. Each call repeats the
        // lookup, and the result is 0 if "bg_hospitality" is missing.
        override fun hospitalityHubFragmentBackbroundId(): Int = bgHospitalityId()
        override fun hospitalityWelcomeFragmentBackgroundId(): Int = bgHospitalityId()
        override fun hospitalityRegistrationFragmentBackgroundId(): Int = bgHospitalityId()
        override fun hospitalityDisabledFragmentBackgroundId(): Int = bgHospitalityId()
        override fun onboardingFollowingHeaderId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "onboarding_following_header")
        override fun onboardingGdprLogoId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "onboarding_gdpr_logos")
        override fun onboardingGdprScreenFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_onboarding_gdpr")
        // Looks up "bg_profile", a name that no other method here uses.
        override fun eidosLiveblogTestDataFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_profile")
        override fun playerProfileHeaderBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_profile_header")
        override fun historyHubFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_history_hub")
        override fun historySeasonHubFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_history_season_hub")
        override fun highlightsLoginBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "bg_highlights_login")
        override fun noStatsAvailableImageId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "no_stats_available")
        override fun moreMenuFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "more_menu")
        override fun standingsDetailFragmentBackgroundId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "home_feed_background")
        // Nullable so that a theme without the image shows none, rather than the default
        // background.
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
        // Both tape drawables are optional and give null when the theme lacks them.
        override fun leftTapeDrawableRes(): Int? = resourcesLocator.drawableIdOrNull("fanpass_back_tape")
        override fun rightTapeDrawableRes(): Int? = resourcesLocator.drawableIdOrNull("fanpass_front_tape")
        // These properties have custom getters, so the lookup and fallback run again on every
        // access, the same as the function-style members.
        override val badgeBackground: Int get() = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "fanpass_card")
        override val favourite_card: Int get() = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "favourite_card")
        override fun topTipLevel2Image(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "articles_toptip_level_2")
        override fun topTipLevel3Image(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "articles_toptip_level_3")
        override fun getEmptyIconResId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "empty_icon")
        override fun ticketCategoriesImageRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "ticketing_categories_background")
        override fun ticketCategoriesIconRes(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "ticketing_stadium")
        override fun getTicketsIconResId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "ticketing_logo")
        override fun getBackgroundImageResId(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "comparison_header_background")
        // Fixed string ids that do not depend on the theme.
        override val homeFeedTitleRes: Int get() = R.string.home_feed_title
        override val eventCompanionTitleRes: Int? get() = R.string.event_companion_title
        // Both card positions are read through context.resources each time they are called.
        // Android's getInteger throws Resources.NotFoundException for an id it cannot resolve. The
        // nullable return type is never null here.
        override fun getSpectatorCardPosition(): Int? = context.resources.getInteger(R.integer.home_feed_spectator_card_position)
        override fun getTargetedCardPosition(): Int? = context.resources.getInteger(R.integer.home_feed_targeted_card_position)
        override fun getTopScorerCardLogo(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "top_scorer_card_logo")
        override fun getPerformanceZoneBackground(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "performance_zone_background")
        override fun getCompetitionWinnerResource(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "winner_card_background")
        override fun getSpectatorCardBackground(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "spectator_card_background")
        override fun goalCelebrationBackground(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "goal_celebration_background")
        // The two scorer placeholders fall back to the default background when missing, unlike the
        // raw animations below them.
        override fun firstTeamScorerImagePlaceholder(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "celebration_placeholder_02")
        override fun secondTeamScorerImagePlaceholder(): Int = resourcesLocator.drawableIdOrFallback(defaultBackgroundId, "celebration_placeholder_03")
        // Raw lottie files have no default fallback: a theme without them gives 0, which shows nothing.
        override fun goalCelebrationLottieAnimation(): Int = resourcesLocator.getResourceId(ResourceType.RAW, "goal_celebration_lottie_back_1")
        // All four lottie lookups use ResourceType.RAW instead of the drawable lookup. They share
        // the no-fallback rule of the first animation, and each call repeats the lookup.
        override fun backgroundAnimation(): Int = resourcesLocator.getResourceId(ResourceType.RAW, "goal_celebration_lottie_back_2")
        override fun goalCelebrationOverlayAnimation(): Int = resourcesLocator.getResourceId(ResourceType.RAW, "goal_celebration_lottie_front")
        override fun celebrationLottieAnimation(): Int = resourcesLocator.getResourceId(ResourceType.RAW, "goal_celebration_lottie_explosion")
    }
}

/**
 * Treats 0 from getDrawableId as missing and substitutes the fallback. For example, if a theme
 * lacks "bg_clubs", the lookup gives 0 and the result is defaultBackgroundId; a nonzero id such as
 * 42 is returned unchanged. The null default leaves theme choice to getDrawableId.
 */
private fun ResourcesLocator.drawableIdOrFallback(fallback: Int, name: String, themeIdentifier: List<String>? = null): Int =
    getDrawableId(name, themeIdentifier).takeIf { it != 0 } ?: fallback

/**
 * Same 0-as-missing rule as drawableIdOrFallback, but returns null instead of substituting an id.
 * Callers of this function can therefore leave the image out rather than show a default.
 */
private fun ResourcesLocator.drawableIdOrNull(name: String, themeIdentifier: List<String>? = null): Int? =
    getDrawableId(name, themeIdentifier).takeIf { it != 0 }
