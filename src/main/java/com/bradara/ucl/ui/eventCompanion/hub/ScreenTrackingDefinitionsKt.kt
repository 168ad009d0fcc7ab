package com.bradara.ucl.ui.eventCompanion.hub

import androidx.core.os.bundleOf
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import java.util.Locale

/**
 * The when is exhaustive over ECTab, so adding a tab forces a new branch here. Every branch
 * reports site "spectators" and the same page_language parameter.
 */
fun EventCompanionPage.ECTab.createScreenTrackingDefinition(competition: Competition, cityNameEng: String, locale: Locale): ScreenTrackingDefinition {
    return when (this) {
        EventCompanionPage.ECTab.UPDATES -> {
            ScreenTrackingDefinition(
                    page = "blog",
                    category = "spectators",
                    site = "spectators",
                    siteSection = "updates",
                    competition = competition,
                    pageUrl = FantasyUtils.concatThree(CITY, cityNameEng, "/"),
                    analyticsParams = bundleOf(
                            "page_language" to locale.language.uppercase()
                    )
            )
        }
        EventCompanionPage.ECTab.FESTIVAL -> {
            ScreenTrackingDefinition(
                    page = "list of events",
                    category = "festival",
                    site = "spectators",
                    siteSection = "festival",
                    competition = competition,
                    pageUrl = FantasyUtils.concatThree(CITY, cityNameEng, "/festival/"),
                    analyticsParams = bundleOf(
                            "page_language" to locale.language.uppercase()
                    )
            )
        }
        EventCompanionPage.ECTab.GUIDES -> {
            ScreenTrackingDefinition(
                    page = "hub",
                    category = "guides",
                    site = "spectators",
                    siteSection = "guides",
                    competition = competition,
                    pageUrl = FantasyUtils.concatThree(CITY, cityNameEng, "/guides/"),
                    analyticsParams = bundleOf(
                            "page_language" to locale.language.uppercase()
                    )
            )
        }
        EventCompanionPage.ECTab.MATCHES -> {
            ScreenTrackingDefinition(
                    page = "list of matches",
                    category = "spectators",
                    site = "spectators",
                    siteSection = "matches",
                    competition = competition,
                    pageUrl = FantasyUtils.concatThree(CITY, cityNameEng, "/matches/"),
                    analyticsParams = bundleOf(
                            "page_language" to locale.language.uppercase()
                    )
            )
        }
    }
}

/**
 * The trailing slash lets the city name follow directly without another separator.
 */
private const val CITY = "city/"
