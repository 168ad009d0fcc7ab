/*
 * Turns one home feed teaser into a card UI model, or null when no card is built for it. The
 * single extension on HomeFeedCardsUiService first resolves the teaser's competition, its season,
 * a theme phase, the theme and a shared competition label, and it does all of this before any
 * branch is chosen. A subject-less when then tests the teaser type, and in a few cases the subtype
 * or payload class, from top to bottom. The first match builds the card, either inline or through
 * the service's load helpers, and only the all matches and match branches receive the full feed
 * list.
 */
package com.bradara.feature.homefeed.presentation.services

import android.content.Context

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardTranslations
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.api.competition.models.CompStructureModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.homefeed.data.legacy.teasers.CompetitionWinnerTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.MatchV2Teaser
import com.bradara.feature.homefeed.data.legacy.teasers.PodcastTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.WebLinkTeaser
import com.bradara.feature.homefeed.presentation.utils.createArticleCard
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.stats.common.models.Stats
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.uel.R

/**
 * Reads the service's repositories, providers and config as receiver members. The result is null
 * when no branch matches the teaser or when the matching branch declines to build a card.
 */
internal suspend fun HomeFeedCardsUiService.handleCardTeaser(
    context: Context,
    teaser: FeedItemTeaser,
    feedItems: List<FeedItemTeaser>,
): HomeFeedCardUiModel? {
    // The later branches compare against this captured type, and the earlier ones read teaser.type
    // directly; both hold the same value.
    val teaserType = teaser.type
    // Every branch uses this competition resolved from the teaser's relevancy code, not the
    // competition currently active in the switcher.
    val homeFeedCompetition =
        competitionGetterHelper.findRelevantCompetition(teaser.relevancyCompetitionCode)
    // The current season drives the card theme and the all matches card below.
    val season = competitionStructureRepository.getCompetitionStructure(homeFeedCompetition.competitionId).season

    // Maps a few competition codes to a theme phase. For example, "EQ" gives QUALIFYING and
    // "UWNL_WC" gives PREQUALIFYING. Any other code gives null, and that null is passed unchanged
    // to the theme factory, the name lookup and the loaders.
    val cardThemeFactory: ThemeCompetitionPhase? = when (teaser.relevancyCompetitionCode) {
        "WEQ_WC" -> {
            ThemeCompetitionPhase.QUALIFYING
        }

        "EQ" -> {
            ThemeCompetitionPhase.QUALIFYING
        }

        "WEQ" -> {
            ThemeCompetitionPhase.QUALIFYING
        }

        "UWNL" -> {
            ThemeCompetitionPhase.PREQUALIFYING
        }

        "UWNL_WC" -> {
            ThemeCompetitionPhase.PREQUALIFYING
        }

        else -> null
    }
    // The theme is built from competition id, season and the optional phase, so two teasers of the
    // same competition with different phase codes can get different themes.
    val cardTitleTheme =
        competitionThemeFactory.create(homeFeedCompetition.competitionId, season, cardThemeFactory)

    // The theme resources supply the label logo, the competition winner title, the performance
    // zone background and the spectator card background used below.
    val cardCategoryTag = cardTitleTheme.resources
    // The label logo comes from the theme resources with no override and is passed as the first
    // label argument.
    val cardTitle = cardCategoryTag.competitionLogoId(null)
    // The phase name is passed as a string, so a null phase passes null here.
    val activeCompetitionName =
        homeFeedCompetition.competitionNameForLang(null, cardThemeFactory?.name)
    // Built once and reused by most branches. The badge flag depends on both the switcher's active
    // competition and the teaser's competition.
    val cardCompetitionLabel =
        CompetitionLabelUiModel(
            cardTitle,
            activeCompetitionName,
            rsRepository.shouldShowCompetitionBadge(CoreContent.Type.HOME, competitionSwitcher.getCompetition().competitionId, homeFeedCompetition.competitionId),
        )

    // Branch order matters, because the first true condition wins. For example, an ARTICLE teaser
    // whose subtype is POTW_HOME_CARD takes the ARTICLE branch, never the poll game branch.
    return when {
        FeedItemTeaser.Type.SIGNUP == teaser.type -> {
            SignupCardUiModel(homeFeedCompetition)
        }

        // Expects the payload to be a CompetitionWinnerTeaser; any other payload class makes this
        // cast throw.
        FeedItemTeaser.Type.COMPETITION_WINNER == teaser.type -> {
            val competitionWinnerTeaser =
                teaser.teaser as CompetitionWinnerTeaser
            // Remote settings for the competition winner content. When they are absent, the
            // subtitle below becomes an empty string.
            val settings = rsRepository.getContentByType2(CoreContent.Type.COMPETITION_WINNER,
                homeFeedCompetition.competitionId)
            val competitionName = cardCategoryTag.getCompetitionWinnerResource()
            // A winner teaser without its own competition id falls back to the competition active
            // in the switcher, not the teaser's competition.
            val competitionId = competitionWinnerTeaser.competitionId
                ?: competitionSwitcher.getCompetition().competitionId
            val subtitle = settings?.competitionWinnerTitle_2.orEmpty()
            // The badge URL is passed to the logo builder together with the team's three logo URLs
            // and country code.
            val teamBadge =
                rsRepository.getTeamBadgeUrl(homeFeedCompetition.competitionId, null, null)
            val team = competitionWinnerTeaser.winner

            CompetitionWinnerUiModel(
                homeFeedCompetition,
                competitionName,
                subtitle,
                ClubLogoDataBuilder.buildDataModel(
                    team.bigLogoUrl,
                    team.mediumLogoUrl,
                    team.logoUrl,
                    team.countryCode,
                    teamBadge,
                ),
                team.displayName,
                competitionWinnerTeaser.competitionId ?: competitionId,
                team.id,
                team.isPlaceHolder,
            )
        }

        // Video teasers split on subtype. The six listed highlight subtypes get the sponsored
        // loader, and every other subtype, including null, gets the plain video loader.
        FeedItemTeaser.Type.VIDEO == teaser.type -> {
            when (teaser.subType) {
                FeedItemTeaser.SubType.Moments,
                FeedItemTeaser.SubType.Saves,
                FeedItemTeaser.SubType.Assists,
                FeedItemTeaser.SubType.Skills,
                FeedItemTeaser.SubType.Teamwork,
                FeedItemTeaser.SubType.Trendsetters,
                -> {
                    loadSponsoredVideoCard(
                        teaser,
                        cardCompetitionLabel,
                        homeFeedCompetition,
                        cardThemeFactory?.name,
                    )
                }

                else -> {
                    loadVideoCard(
                        teaser,
                        cardCompetitionLabel,
                        homeFeedCompetition,
                        cardThemeFactory?.name,
                    )
                }
            }
        }

        // The class check guards the cast on the next line. A WEB_LINK teaser with another payload
        // class does not stop here and goes on to the later branches.
        FeedItemTeaser.Type.WEB_LINK == teaser.type && teaser.teaser is WebLinkTeaser -> {
            WebViewCardUiModel(homeFeedCompetition, (teaser.teaser as WebLinkTeaser).url)
        }

        // Unlike most branches, the settings here are read for the switcher's active competition,
        // not the teaser's competition.
        FeedItemTeaser.Type.GAMING_RAIL == teaser.type -> {
            val activeCompetition = competitionSwitcher.getCompetition()
            val settings = rsRepository.getContentByType2(CoreContent.Type.GAMING_RAIL,
                activeCompetition.competitionId)
            // Each allowed competition entry is resolved to a competition id. The single-item
            // fallback applies only when the settings or the list are null; an empty list stays
            // empty.
            val gamingRailCompetitions = settings?.allowedCompetitions
                ?.map {
                    competitionGetterHelper.getCompetition(it).competitionId
                } ?: listOf(homeFeedCompetition.competitionId)
            // Only the round id of the teaser competition's structure is taken for the rail.
            val feature: CompStructureModel = competitionStructureRepository.getCompetitionStructure(homeFeedCompetition.competitionId)
            // The tracking definition is taken from its provider each time this card is built, and
            // its key is handed to the rail model.
            val trackingDefinition = homeScreenTrackingDefinition.get()
            val analyticsEventProvider = trackingDefinition.createTrackingDefinition().buildTrackingKey()

            GamingRailUiModel(
                homeFeedCompetition,
                gamingRailCompetitions,
                feature.roundId,
                analyticsEventProvider,
            )
        }

        // Sponsors are looked up by the performance zone tag for the teaser competition and its
        // phase name.
        FeedItemTeaser.Type.PERFORMANCE_ZONE == teaser.type -> {
            val sponsor = sponsorService.get().getSponsorsByTag(
                Sponsor.Tag.PERFORMANCE_ZONE,
                homeFeedCompetition,
                cardThemeFactory?.name,
            )
            // Only the first sponsor is used. An empty list gives null sponsor data, so the title
            // is formatted with an empty tag and the logo and tag are null.
            val sponsorData: SRPSponsorConfigDataModelImpl? =
                sponsor.firstOrNull()?.let {
                    SRPSponsorConfigDataModelImpl(
                        it.logoUrl,
                        it.linkUrl,
                    )
                }

            BarometerEvolutionCardUiModel(
                homeFeedCompetition,
                ComposeStringBuilder(
                    R.string.player_ranking_title,
                    sponsorData?.sponsorTag ?: "",
                ),
                cardTitleTheme.resources.getPerformanceZoneBackground(),
                sponsorData?.sponsorLogo,
                sponsorData?.sponsorTag,
                cardCompetitionLabel,
            )
        }

        // Article teasers split further: a video stream card, English-only audio and podcast
        // cards, a content article card, or null.
        FeedItemTeaser.Type.ARTICLE == teaser.type -> {
            if (teaser.subType == FeedItemTeaser.SubType.VideoStream) {
                loadVideoStreamCard(
                    teaser,
                    cardCompetitionLabel,
                    homeFeedCompetition,
                    cardThemeFactory?.name,
                )
            } else if (teaser.subType == FeedItemTeaser.SubType.AudioStream) {
                // The language is checked against the current locale on each call. Any language
                // other than English returns null, so no audio show card is built.
                if (Language.byLocale(LocalePreferences.locale) == Language.EN) {
                    loadAudioShowCard(teaser, cardThemeFactory?.name)
                } else {
                    null
                }
            } else if (teaser.subType == FeedItemTeaser.SubType.Podcasts) {
                if (Language.byLocale(LocalePreferences.locale) == Language.EN) {
                    // Podcast payloads are cast without a check, so this subtype expects a
                    // PodcastTeaser.
                    val podcastTeaser = teaser.teaser as PodcastTeaser
                    // A missing sponsorship tag becomes an empty string before the lookup, and a
                    // null sponsor leaves both sponsor fields null.
                    val sponsor = sponsorService.get().getSponsorForContent(
                        homeFeedCompetition,
                        podcastTeaser.sponsorshipTag.orEmpty(),
                        null,
                    )
                    PodcastCardUiModel(
                        relevancyCompetition = homeFeedCompetition,
                        id = podcastTeaser.id,
                        title = podcastTeaser.title.orEmpty(),
                        subtitle = podcastTeaser.subtitle,
                        podcastUrl = podcastTeaser.browserUrl,
                        imageUrl = podcastTeaser.backupCover,
                        placeholderRes = R.drawable.ic_podcast,
                        sponsorLogoUrl = sponsor?.logoUrl,
                        sponsorUrl = sponsor?.linkUrl,
                        competitionLabel = cardCompetitionLabel,
                    )
                } else {
                    null
                }
            } else if (teaser.teaser is ContentTeaser) {
                // The cast is guarded by the is-check above. The sponsor lookup uses the article's
                // sponsor id, or an empty string when it is missing.
                val articleTeaser = teaser.teaser as ContentTeaser
                val sponsor = sponsorService.get().getSponsorForContent(
                    homeFeedCompetition,
                    articleTeaser.sponsorId.orEmpty(),
                    null,
                )

                // The final false is the last flag of createArticleCard for every card built here.
                createArticleCard(
                    articleTeaser,
                    homeFeedCompetition,
                    sponsor,
                    cardCompetitionLabel,
                    false,
                )
            } else {
                null
            }
        }

        // Poll cards are matched by subtype alone, so they can only be reached by teasers whose
        // type matched none of the branches above.
        FeedItemTeaser.SubType.POTW_HOME_CARD == teaser.subType -> {
            loadPollGameCard(
                Poll.Type.POTW,
                homeFeedCompetition,
                cardThemeFactory?.name,
                cardCompetitionLabel,
                context,
            )
        }

        // Same loader as above, with the GOT poll type.
        FeedItemTeaser.SubType.GOTW_HOME_CARD == teaser.subType -> {
            loadPollGameCard(
                Poll.Type.GOT,
                homeFeedCompetition,
                cardThemeFactory?.name,
                cardCompetitionLabel,
                context,
            )
        }

        // Only this loader receives the whole theme rather than the label and phase name.
        FeedItemTeaser.Type.TOP_SCORER == teaserType -> {
            loadTopScorerCard(
                homeFeedCompetition,
                cardTitleTheme,
                cardCompetitionLabel,
                context,
            )
        }

        // Player and team season stats share one loader, which is told the kind by the Stats type.
        FeedItemTeaser.Type.PLAYER_SEASON_STATS == teaserType -> {
            loadTopPerformersCard(
                Stats.Type.PLAYERS,
                teaser,
                cardCompetitionLabel,
                homeFeedCompetition,
            )
        }

        FeedItemTeaser.Type.TEAM_SEASON_STATS == teaserType -> {
            loadTopPerformersCard(
                Stats.Type.TEAMS,
                teaser,
                cardCompetitionLabel,
                homeFeedCompetition,
            )
        }

        // Reads the tickets content's article tag from the competition settings, with missing
        // settings or tag turning into an empty string.
        FeedItemTeaser.Type.TICKET_PROMOTION == teaserType -> {
            val tag = rsRepository.getCompetitionSettings(homeFeedCompetition).getContentByType(
                CoreContent.Type.TICKETS,
            )?.articleTag.orEmpty()

            // A non-empty tag gives a promotion card driven by that tag, and an empty one falls
            // back to the generic ticketing card.
            if (tag.isNotEmpty()) {
                loadTicketPromotionCard(
                    tag,
                    cardCompetitionLabel,
                    homeFeedCompetition,
                    cardThemeFactory?.name,
                )
            } else {
                loadTicketingCard(
                    cardCompetitionLabel,
                    homeFeedCompetition,
                )
            }
        }

        // Receives the season fetched at the top and the raw phase, not its name, along with the
        // full feed list.
        FeedItemTeaser.Type.ALL_MATCHES == teaserType -> {
            loadAllMatchesCard(
                teaser,
                feedItems,
                homeFeedCompetition,
                season,
                cardThemeFactory,
            )
        }

        // Expects a MatchV2Teaser payload, and only the match id is taken from it.
        FeedItemTeaser.Type.MATCH == teaserType -> {
            val matchTeaser: MatchV2Teaser =
                teaser.teaser as MatchV2Teaser
            val matchSummary = matchTeaser.match.id
            // The provider's result is cast to CoreUiResources, so a different resources type
            // makes this cast throw.
            val resources = uiResourcesProvider.get().getCompetitionResources(
                homeFeedCompetition.competitionId,
                null,
                null,
            ) as CoreUiResources

            // The explicit return leaves the function with the prompt result. The string resources
            // come from the application, not the passed context.
            return homeFeedConfig.buildCompetitionPrompt(
                homeFeedCompetition,
                matchSummary,
                feedItems,
                cardCompetitionLabel,
                resources,
                application.resources,
            )
        }

        // Promo cards get the same label, competition and phase name arguments as the video and
        // ticket promotion loaders.
        FeedItemTeaser.Type.PROMO == teaserType -> {
            loadPromoCard(
                teaser,
                cardCompetitionLabel,
                homeFeedCompetition,
                cardThemeFactory?.name,
            )
        }

        FeedItemTeaser.Type.SPECTATOR_NOT_OPTED_IN == teaserType -> {
            // Resolves the relevant competition from the teaser code again to read the event
            // companion settings.
            val ecCompetition = rsRepository.getContentByType2(
                CoreContent.Type.EVENT_COMPANION,
                competitionGetterHelper.findRelevantCompetition(teaser.relevancyCompetitionCode).competitionId,
            )
            // The card is built only when the settings exist and are explicitly enabled; missing
            // settings or a null flag return null.
            if (ecCompetition?.enabled == true) {
                val homeFeed = cardCategoryTag.getSpectatorCardBackground()
                val cities =
                    rsRepository.getEventCompanionCities(
                        homeFeedCompetition.competitionId,
                    )
                val languageService = ecLanguageService.get()
                val themeContextCompetitionId = cardTitleTheme.competition
                // Every translation is keyed by the theme's competition. Only the disclaimer uses
                // the fallback lookup, and it becomes an empty string when that lookup gives null.
                val spectatorCardLabels = EventCompanionCitiesCardTranslations(
                    EventCompanionCitiesCardTranslations.City(
                        languageService.getTranslation(themeContextCompetitionId, ECStrings.HOST_CITY_CARD_TITLE),
                        languageService.getTranslation(themeContextCompetitionId, ECStrings.HOST_CITY_CARD_DESCRIPTION),
                        languageService.getTranslation(themeContextCompetitionId, ECStrings.HOST_CITY_CARD_CTA),
                    ),
                    EventCompanionCitiesCardTranslations.Cities(
                        languageService.getTranslation(themeContextCompetitionId, ECStrings.ALL_CITIES_CARD_TITLE),
                        languageService.getTranslation(themeContextCompetitionId, ECStrings.ALL_CITIES_CARD_DESCRIPTION),
                        languageService.getTranslationWithFallback(themeContextCompetitionId, ECStrings.DISCLAIMER_TEXT).orEmpty(),
                    ),
                )
                SpectatorCardUiModel(homeFeed,
                    spectatorCardLabels,
                    homeFeedCompetition,
                    cardCompetitionLabel,
                    cities)
            } else {
                null
            }
        }

        // Unlike the other loaders, the draw card gets the resolved competition name and the raw
        // phase.
        FeedItemTeaser.Type.DRAW == teaserType -> {
            loadDrawCard(homeFeedCompetition, teaser, activeCompetitionName, cardThemeFactory)
        }

        else -> {
            // Types and subtypes not listed above produce no card.
            null
        }
    }
}
