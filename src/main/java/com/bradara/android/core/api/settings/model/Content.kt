/*
 * Content holds one remotely configured content section, read from JSON through a Moshi-generated
 * adapter, and checks whether that section is usable. isValid first requires the section to be
 * enabled. It then uses the section's type to decide which of the optional fields must be filled
 * in. Language-keyed maps are not exposed as they are; getWebLink and legalText resolve them
 * through LanguageHelper.getLocalized.
 */
package com.bradara.android.core.api.settings.model

import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.rest.service.Order
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The adapter maps the JSON key legalText onto legalTextTranslations; every other key matches its
 * property name. shouldShowCompetitionBadge defaults to false rather than null when its key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class Content(
        val type: CoreContent.Type? = null,
        val enabled: Boolean? = null,
        val sponsors: List<String>? = null,
        val srpSponsors: List<String>? = null,
        val allowedCompetitions: List<String>? = null,
        val allowedTheme: String? = null,
        val shouldShowCompetitionBadge: Boolean? = false,
        val tabs: List<RemoteSettingsTab>? = null,
        val allowedSeasons: List<String>? = null,
        internal val webLink: Map<Language, String>? = null,
        val footer: Map<String, String>? = null,
        val hashtag: String? = null,
        val relevancyClientId: String? = null,
        val relevancyFeedId: String? = null,
        val srpRowCount: Int? = null,
        val infoPrompt: InfoPrompt? = null,
        val videoPlaylistKind: String? = null,
        val articleTag: String? = null,
        val clubsSortOrder: Order? = null,
        override val legalTextEnabled: Boolean? = null,
        @Json(name = "legalText") val legalTextTranslations: Map<Language, String>? = null,
        val displayRankingPosition: Boolean? = null,
        val competitionPhase: String? = null,
        val hideAllStandingsFilter: Boolean? = null,
        val privacyPolicyTag: String? = null,
        val termsAndConditionsTag: String? = null,
        val gdprArticleTag: String? = null,
        val eidosLiveblogStartingDate: Date? = null,
        val eidosDrawLiveblogStartingDate: Date? = null,
        val editorsPickTag: String? = null,
        val popularMatchesTag: String? = null,
        val classicGamesTag: String? = null,
        val bestMemoriesTag: String? = null,
        val articleSponsor: Map<String, List<String>>? = null,
        val competitionGroup: String?,
        val audioShowLiveArticleTag: String?,
        val teamImageUrlFormat: String?,
        val displayHeaderTeamSubtitle: Boolean?,
        val backgroundImageUrlFormat: String?,
        val allowSettingFavouriteFollowedTeam: Boolean?,
        val potIdsLeagueIdsMap: Map<String, String>?,
        val resultGroupIdLeagueIdMap: Map<String, String>?,
        val activePhase: String?
) : Validatable, CoreContent {

    // Treats a missing flag the same as false, so callers always get a plain Boolean.
    fun displayRankingPosition(): Boolean {
        return displayRankingPosition == true
    }

    // webLink is internal, so code outside the module reads the link only through this localized
    // lookup.
    fun getWebLink(): String? {
        return LanguageHelper.getLocalized(webLink)
    }

    // Resolved again from legalTextTranslations on every read, not stored.
    override val legalText: String?
        get() = LanguageHelper.getLocalized(legalTextTranslations)

    // A section is valid only when it is enabled and the fields its type needs are present; for
    // example, an enabled SKILLS section with an empty videoPlaylistKind is invalid.
    override fun isValid(): Boolean {
        // Precondition: enabled must be non-null here, because the !! throws when it is null.
        if (enabled!!) {
            // Each branch returns at once, and types that share a rule are grouped into one
            // branch.
            when (type) {
                CoreContent.Type.GDPR -> return Validator.nonEmpty(gdprArticleTag) && Validator.nonEmpty(privacyPolicyTag) && Validator.nonEmpty(termsAndConditionsTag)
                CoreContent.Type.LIVEBLOG -> return Validator.nonNull(eidosDrawLiveblogStartingDate) && Validator.nonNull(eidosLiveblogStartingDate)
                CoreContent.Type.HISTORY -> return Validator.nonEmpty(editorsPickTag) && Validator.nonEmpty(popularMatchesTag) && Validator.nonEmpty(classicGamesTag) && Validator.nonEmpty(bestMemoriesTag)
                // legalTextEnabled must be true, not merely present. The && evaluates
                // legalTextEnabled!! only after Validator.nonNull has returned true, and
                // legalTextEnabled = false makes the section invalid even when translations exist.
                CoreContent.Type.CLUBS -> return Validator.nonNull(legalTextEnabled) && legalTextEnabled!! && Validator.nonEmpty(legalTextTranslations)
                // These four web-based types differ only in the link they open, so each one needs
                // a non-empty webLink.
                CoreContent.Type.HOSPITALITY_WEB,
                CoreContent.Type.GAMING_HUB,
                CoreContent.Type.ABOUT_COMPETITION,
                CoreContent.Type.UEFA_STORE -> return Validator.nonEmpty(webLink)
                CoreContent.Type.SKILLS -> return Validator.nonEmpty(videoPlaylistKind)
                CoreContent.Type.SHARING -> return Validator.nonEmpty(hashtag) && Validator.nonEmpty(footer)
                // Each of these six types needs at least one entry in allowedCompetitions.
                CoreContent.Type.COMPETITION_SWITCHER,
                CoreContent.Type.LIVESCORE,
                CoreContent.Type.STANDINGS,
                CoreContent.Type.ONBOARDING,
                CoreContent.Type.TEAM_SELECTION,
                CoreContent.Type.MATCHES_DRAWS -> return Validator.nonEmpty(allowedCompetitions)
                // Player rankings need competitionGroup to be set.
                CoreContent.Type.PLAYER_RANKING -> return Validator.nonEmpty(competitionGroup)
                // Team detail only needs the header subtitle flag to be present; its value may be
                // either true or false.
                CoreContent.Type.TEAM_DETAIL -> return Validator.nonNull(displayHeaderTeamSubtitle)
                // These types need no extra fields and pass as soon as they are enabled. The else
                // branch returns false for a null type and for any type not listed here.
                CoreContent.Type.STATISTICS,
                CoreContent.Type.FAVOURITE_FOLLOWED,
                CoreContent.Type.HOME,
                CoreContent.Type.NEWS,
                CoreContent.Type.VIDEOS,
                CoreContent.Type.PHOTOS,
                CoreContent.Type.HIGHLIGHTS,
                CoreContent.Type.HOSPITALITY,
                CoreContent.Type.UEL_PLAYER_OF_THE_WEEK,
                CoreContent.Type.MORE_MENU,
                CoreContent.Type.SPLASHSCREEN,
                CoreContent.Type.WIDGET,
                CoreContent.Type.PROFILE,
                CoreContent.Type.NOTIFICATION_SETTINGS,
                CoreContent.Type.YOUR_CLUBS,
                CoreContent.Type.PLAYER_DETAIL,
                CoreContent.Type.DEBUG_ITEM,
                CoreContent.Type.MATCH_STATS,
                CoreContent.Type.SEASON_STATS,
                CoreContent.Type.ARTICLE_DETAIL,
                CoreContent.Type.TEAMS,
                CoreContent.Type.DRAWS,
                CoreContent.Type.FANTASY -> return true
                else -> return false
            }
        } else {
            // A disabled section is invalid whatever its other fields hold.
            return false
        }
    }
}
