/*
 * Builds screen-tracking definitions for the four club detail screens of one team. Each method
 * returns a fresh ScreenTrackingDefinition that shares the team id, team name and extra parameters
 * held here. The screens differ only in their constructor labels and their path suffix. Each call
 * reads the configuration's fallback competition at that moment.
 */
package com.bradara.android.core.ui.club

import android.os.Bundle

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition

class ClubDetailScreenDefinitions(
    val teamid: String,
    val teamName: String,
    val extraTrackingParams: Bundle?
) {

    /**
     * Returns the [ScreenTrackingDefinition] for the club detail overview screen.
     */
    fun overviewTrackingScreen() =
        object : ScreenTrackingDefinition(
            "team",
            "current season",
            "teams",
            competition = UefaCoreConfiguration.get().distributionFallbackCompetition
        ) {
            // The getter reads the constructor's Bundle on every access, so a null Bundle gives
            // null extra parameters.
            override val extraParameters: Bundle?
                get() = extraTrackingParams

            // For teamid "123" and teamName "Alpha" this gives "teams/123--Alpha/". The other
            // screens add matches/, statistics/ or squad/ to that same prefix.
            override fun getScreenNameSuffix(): String =
                "teams/$teamid--$teamName/"
        }

    /**
     * Returns the [ScreenTrackingDefinition] for the club detail matches screen.
     */
    fun matchesTrackingScreen() =
        object : ScreenTrackingDefinition(
            "match listing",
            "calendar by team",
            "teams",
            competition = UefaCoreConfiguration.get().distributionFallbackCompetition
        ) {
            override val extraParameters: Bundle?
                get() = extraTrackingParams

            override fun getScreenNameSuffix(): String =
                "teams/$teamid--$teamName/matches/"
        }

    /**
     * Returns the [ScreenTrackingDefinition] for the club detail stats screen.
     */
    fun statsTrackingScreen() =
        object : ScreenTrackingDefinition(
            "stats",
            "team stats",
            "teams",
            competition = UefaCoreConfiguration.get().distributionFallbackCompetition
        ) {
            override val extraParameters: Bundle?
                get() = extraTrackingParams

            override fun getScreenNameSuffix(): String =
                "teams/$teamid--$teamName/statistics/"
        }

    /**
     * Returns the [ScreenTrackingDefinition] for the club detail squad screen.
     */
    fun squadTrackingScreen() =
        object : ScreenTrackingDefinition(
            "squad",
            "current season",
            "teams",
            competition = UefaCoreConfiguration.get().distributionFallbackCompetition
        ) {
            override val extraParameters: Bundle?
                get() = extraTrackingParams

            // Both this screen and the overview pass "current season" as their second label. They
            // differ only in the first label and in the squad/ suffix.
            override fun getScreenNameSuffix(): String =
                "teams/$teamid--$teamName/squad/"
        }
}
