/*
 * Implements CoreUiResources by turning each resource slot into a lookup on a ResourcesLocator by
 * a fixed base name. Every property is a custom getter, so nothing is cached: each read asks the
 * locator again, and different themes only show through a new instance built around a different
 * locator. Most drawable slots fall back to defaultBackgroundId when the locator returns 0, the
 * Int? slots return null instead, and the launcher icon and raw ids are passed through unchecked.
 * Two functions take a module order that is handed to the locator as its theme identifiers for
 * that one lookup.
 */
package com.bradara.theme.di

import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.ResourceType
import com.bradara.feature.core.panenka.ResourcesLocator

/**
 * defaultBackgroundId is a value fixed when the instance is built, while bgProfileIdProvider is a
 * function run again on each read of bg_profile_id; the one locator serves every lookup of this
 * instance.
 */
class CoreUiResourcesImpl(
    private val locator: ResourcesLocator,
    private val defaultBackgroundId: Int,
    private val bgProfileIdProvider: () -> Int,
) : CoreUiResources {

    /**
     * Pattern for the plain slots: the name is looked up with exact matching off and no module
     * order, and a result of 0 (not found) is replaced by defaultBackgroundId, so these getters
     * give that id rather than 0 for a missing asset.
     */
    override val splashscreenbigSectionBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "splashscreenbig_section_background")
    override val sharelineupsSectionBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "sharelineups_section_background")
    override val lineupspitchSectionBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "lineupspitch_section_background")
    override val onboardingteamHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "onboardingteam_header_background")
    override val onboardingtermsSectionBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "onboardingterms_section_background")
    override val moremenuSectionBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "moremenu_section_background")
    /**
     * Nullable slot: a missing drawable yields null rather than the default background, so callers
     * can tell absence apart from the fallback image.
     */
    override val ec_fanpass_login_background: Int? get() = locator.findDrawableOrNull("ec_fanpass_login_background")
    /**
     * A foreground slot still falls back to the default background id when the foreground drawable
     * is missing.
     */
    override val onboardingnotificationsSectionForeground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "onboardingnotifications_section_foreground")
    override val onboardingnotificationsSectionBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "onboardingnotifications_section_background")
    override val statsdetailHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "statsdetail_header_background")
    override val statshubHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "statshub_header_background")
    override val highlightslogin_section_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "highlightslogin_section_background")
    override val standingsHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "standings_header_background")
    override val playerdetailHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "playerdetail_header_background")
    override val teamtopscorerHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "teamtopscorer_header_background")
    override val teamdetailHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "teamdetail_header_background")
    override val matchdetailHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "matchdetail_header_background")
    override val matchesHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "matches_header_background")
    override val event_companion_header_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "event_companion_header_background")
    override val homefeedHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "homefeed_header_background")
    override val regularscrollHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "regularscroll_header_background")
    /**
     * The logo slot falls back to the default background id too, not to another logo.
     */
    override val splashscreenCompetitionLogo: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "splashscreen_competition_logo")
    /**
     * Looked up in MIPMAP with exact naming and no fallback: whatever the locator returns, 0
     * included, is passed through.
     */
    override val launcherIcon: Int get() = locator.findResourceId(ResourceType.MIPMAP, "ic_launcher", null, true)
    override val celebrationPlaceholder: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "celebration_placeholder")
    override val minicardStats: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "minicard_stats")
    override val minicardLineup: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "minicard_lineup")
    override val icPitch: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "ic_pitch")
    override val playerrankingHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "playerranking_header_background")
    override val playerrankingCardBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "playerranking_card_background")
    override val polls_component_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "polls_component_background")
    override val articlesfallback_component_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "articlesfallback_component_background")
    override val hospitalityHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "hospitality_header_background")
    override val hospitalityacessHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "hospitalityacess_header_background")
    override val onboarding_gdpr_logos: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "onboarding_gdpr_logos")
    override val ticketingCategoriesBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "ticketing_categories_background")
    override val ticketingStadium: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "ticketing_stadium")
    override val ticketingLogo: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "ticketing_logo")
    override val followingHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "following_header_background")
    override val podcastHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "podcast_header_background")
    override val userprofileHeaderBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "userprofile_header_background")
    /**
     * Same null-on-missing rule, which sets these two event companion slots apart from the
     * onboarding login and host city slots below, whose type is non-null.
     */
    override val eventCompanionAccessCardBackground: Int? get() = locator.findDrawableOrNull("event_companion_access_card_background")
    override val eventCompanionHomefeedBackground: Int? get() = locator.findDrawableOrNull("event_companion_homefeed_background")
    override val eventCompanionOnboardingLoginBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "event_companion_onboarding_login_background")
    /**
     * Two-step fallback: when the host city background is missing, default_background is looked up
     * by name through the same locator, and if that also gives 0 then 0 is returned, because
     * defaultBackgroundId is only used when no fallback name is given.
     */
    override val eventCompanionHostCityBackground: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "event_companion_host_city_background", fallbackDrawableName = "default_background")
    /**
     * customModuleOrder goes to the locator as its theme identifiers for this single lookup;
     * passing null gives the same call as the plain properties.
     */
    override fun competitionLogoInversed(customModuleOrder: List<String>?): Int = locator.findDrawableWithFallback(defaultBackgroundId, "competition_logo_inversed", customModuleOrder)
    override val clubLogoPlaceholder: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "club_logo_placeholder")
    override val noStatsAvailable: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "no_stats_available")
    override val articles_toptip_level_3: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "articles_toptip_level_3")
    override val articles_toptip_level_2: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "articles_toptip_level_2")
    override val celebrationPlaceholder02: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "celebration_placeholder_02")
    override val celebrationPlaceholder03: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "celebration_placeholder_03")
    override val comparison_header_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "comparison_header_background")
    override val targeted_background: Int? get() = locator.findDrawableOrNull("targeted_background")
    override val bracket_trophy: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "bracket_trophy")
    override val technical_observer: Int? get() = locator.findDrawableOrNull("technical_observer")
    override val home_feed_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "home_feed_background")
    /**
     * Not a locator call here: the value comes from bgProfileIdProvider on every read, and
     * createCoreUiResources supplies a lambda that calls getDrawableId for home_feed_background
     * rather than going through findDrawableWithFallback.
     */
    override val bg_profile_id: Int get() = bgProfileIdProvider()
    override val bg_history_hub: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "bg_history_hub")
    override val bg_history_season_hub: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "bg_history_season_hub")
    /**
     * Looks up full_competition_logo directly and, on 0, falls back to competition_logo(null),
     * which itself falls back to defaultBackgroundId; so with neither logo present in any theme
     * the result is defaultBackgroundId.
     */
    override val fullCompetitionLogo: Int get() = locator.findResourceId(ResourceType.DRAWABLE, "full_competition_logo", null, false).let { if (it != 0) it else competition_logo(null) }
    /**
     * The three fan pass parts share the null-on-missing rule, so each can be absent on its own.
     */
    override val fanpass_card: Int? get() = locator.findDrawableOrNull("fanpass_card")
    override val fanpass_front_tape: Int? get() = locator.findDrawableOrNull("fanpass_front_tape")
    override val fanpass_back_tape: Int? get() = locator.findDrawableOrNull("fanpass_back_tape")
    override val regularHeader: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "regular_header")
    /**
     * The property name and the looked-up names differ: topscorer_trophy_fallback is tried first
     * and alipay_top_scorer second, and if both give 0 the result is 0, not defaultBackgroundId.
     */
    override val alipay_top_scorer: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "topscorer_trophy_fallback", fallbackDrawableName = "alipay_top_scorer")
    override val topscorer_card_fallback: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "topscorer_card_fallback")
    override val ownGoalsFor: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "own_goals_for")
    override val goal_left_foot: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "goal_left_foot")
    override val goal_other: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "goal_other")
    override val goal_right_foot: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "goal_right_foot")
    /**
     * Raw resources come from getRawId with no module order and no fallback; the value is passed
     * through as the locator returns it.
     */
    override val goal_celebration_lottie_front: Int get() = locator.getRawId("goal_celebration_lottie_front", null)
    override val goal_celebration_lottie_explosion: Int get() = locator.getRawId("goal_celebration_lottie_explosion", null)
    override val goal_celebration_lottie_back_1: Int get() = locator.getRawId("goal_celebration_lottie_back_1", null)
    override val goal_celebration_lottie_back_2: Int get() = locator.getRawId("goal_celebration_lottie_back_2", null)
    override val goal_celebration_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "goal_celebration_background")
    /**
     * Also the fallback target of fullCompetitionLogo, which calls it with null.
     */
    override fun competition_logo(customModuleOrder: List<String>?): Int = locator.findDrawableWithFallback(defaultBackgroundId, "competition_logo", customModuleOrder)
    override val draw_card_fallback: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "draw_card_fallback")
    /**
     * Resolves the same drawable name as podcastHeaderBackground, so both slots give the same id
     * for a given locator.
     */
    override val podcast_header_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "podcast_header_background")
    override val empty_podcast_icon: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "empty_podcast_icon")
    override val potm_card_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "potm_card_background")
    override val potm_card_mask: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "potm_card_mask")
    override val winner_card_background: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "winner_card_background")
    /**
     * A missing mask also resolves to the default background id, so a mask slot can receive a full
     * background drawable.
     */
    override val player_ranking_mask: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "player_ranking_mask")
    override val stats_goal_head: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "stats_goal_head")
    override val favourite_card: Int get() = locator.findDrawableWithFallback(defaultBackgroundId, "favourite_card")
}
