/*
 * Builds the analytics screen definition for each tab of the event companion hub from the
 * competition, the English city name and the locale. Each tab sets its own page type, inner page
 * subtype and second content section. It also passes a screen name suffix to
 * FantasyUtils.concatThree as the CITY prefix, the city name and a tab path. The page_language
 * value is the locale's language code in upper case, so a Locale("de") gives "DE".
 */
package com.bradara.ucl.ui.eventCompanion.hub

import androidx.core.os.bundleOf
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import java.util.Locale

/**
 * The when is exhaustive over ECTab, so adding a tab forces a new branch here. Every branch
 * reports content section "spectators" and the same page_language parameter.
 */
fun EventCompanionPage.ECTab.createScreenTrackingDefinition(competition: Competition, cityNameEng: String, locale: Locale): ScreenTrackingDefinition {
    // The receiver is the tab, so each branch answers for exactly one ECTab value.
    return when (this) {
        // UPDATES passes "/" as its tab path, with no tab name in it, and shares the subtype
        // "spectators" with MATCHES.
        EventCompanionPage.ECTab.UPDATES -> {
            ScreenTrackingDefinition(
                    pageType = "blog",
                    innerPageSubType = "spectators",
                    contentSection1 = "spectators",
                    contentSection2 = "updates",
                    competition = competition,
                    screenNameSuffix = FantasyUtils.concatThree(CITY, cityNameEng, "/"),
                    extraParameters = bundleOf(
                            "page_language" to locale.language.uppercase()
                    )
            )
        }
        // FESTIVAL and GUIDES use their tab name both as the inner page subtype and as the tab
        // path.
        EventCompanionPage.ECTab.FESTIVAL -> {
            ScreenTrackingDefinition(
                    pageType = "list of events",
                    innerPageSubType = "festival",
                    contentSection1 = "spectators",
                    contentSection2 = "festival",
                    competition = competition,
                    screenNameSuffix = FantasyUtils.concatThree(CITY, cityNameEng, "/festival/"),
                    extraParameters = bundleOf(
                            "page_language" to locale.language.uppercase()
                    )
            )
        }
        // GUIDES is the only tab whose page type is "hub".
        EventCompanionPage.ECTab.GUIDES -> {
            ScreenTrackingDefinition(
                    pageType = "hub",
                    innerPageSubType = "guides",
                    contentSection1 = "spectators",
                    contentSection2 = "guides",
                    competition = competition,
                    screenNameSuffix = FantasyUtils.concatThree(CITY, cityNameEng, "/guides/"),
                    extraParameters = bundleOf(
                            "page_language" to locale.language.uppercase()
                    )
            )
        }
        // MATCHES keeps the subtype "spectators" but reports "matches" as its second content
        // section and tab path.
        EventCompanionPage.ECTab.MATCHES -> {
            ScreenTrackingDefinition(
                    pageType = "list of matches",
                    innerPageSubType = "spectators",
                    contentSection1 = "spectators",
                    contentSection2 = "matches",
                    competition = competition,
                    screenNameSuffix = FantasyUtils.concatThree(CITY, cityNameEng, "/matches/"),
                    extraParameters = bundleOf(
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
