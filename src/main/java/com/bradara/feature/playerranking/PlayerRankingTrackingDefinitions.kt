/*
 * Builds click tracking definitions for the performance zone filters; every one shares the same
 * event name, label and section reference, and repeats its action as the interaction metadata.
 * Four are fixed values, while the filter selection definition is built on each call from the
 * selected positions and teams.
 */
package com.bradara.feature.playerranking

import android.content.Context
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import java.util.Locale

object PlayerRankingTrackingDefinitions {
    val clearAllFiltersClick = ClickTrackingDefinition(
        eventName = "performance_zone",
        action = "Clear all filters",
        label = "Performance Zone",
        sectionReference = "fpz",
        extraMetadata = mapOf(
            "interaction" to "Clear all filters"
        )
    )

    val clearFilterClick = ClickTrackingDefinition(
        eventName = "performance_zone",
        action = "Clear filter",
        label = "Performance Zone",
        sectionReference = "fpz",
        extraMetadata = mapOf(
            "interaction" to "Clear filter"
        )
    )

    val searchFiltersClick = ClickTrackingDefinition(
        eventName = "performance_zone",
        action = "Search filters",
        label = "Performance Zone",
        sectionReference = "fpz",
        extraMetadata = mapOf(
            "interaction" to "Search filters"
        )
    )

    val openFilterClick = ClickTrackingDefinition(
        eventName = "performance_zone",
        action = "Open filter",
        label = "Performance Zone",
        sectionReference = "fpz",
        extraMetadata = mapOf(
            "interaction" to "Open filter"
        )
    )

    fun selectFiltersClickDefinition(
        context: Context,
        selectedPositions: List<PositionData>,
        selectedTeams: List<TeamData>
    ): ClickTrackingDefinition {
        // The count is teams plus positions, e.g. two positions and one team give 3.
        val numberOfFilters = selectedTeams.size + selectedPositions.size
        val contentPositions = selectedPositions.joinToString(";") {
            // Resolve the position name in English, then restore the original locale
            val resources = context.resources
            // The configuration is switched and restored once for each selected position, not once
            // per call.
            val configuration = resources.configuration
            val originalLocale = configuration.locale
            configuration.locale = Locale.ENGLISH
            resources.updateConfiguration(configuration, null)
            // The position name is a string resource id, looked up under English and then
            // lowercased.
            val positionName = resources.getString(it.name)
            configuration.locale = originalLocale
            resources.updateConfiguration(configuration, null)
            positionName.lowercase()
        }
        val contentTeams = selectedTeams.joinToString(";") {
            // Team codes are joined with semicolons, e.g. codes X and Y give "X;Y".
            it.teamCode.toString()
        }
        // Both non-blank join with a semicolon, e.g. "defender;X"; with no teams the positions
        // alone are used, with no positions the teams alone; with neither the content is empty.
        val content = when {
            contentPositions.isNotBlank() && contentTeams.isNotBlank() -> "$contentPositions;$contentTeams"
            contentPositions.isNotEmpty() || contentTeams.isBlank() -> contentPositions
            else -> contentTeams
        }
        // Placeholders are replaced ignoring case; e.g. one position defender gives "Select 1
        // filters - defender".
        val action = "Select [PLACEHOLDER_NUMBER] filters - [PLACEHOLDER_FILTER]".replace("[PLACEHOLDER_NUMBER]", numberOfFilters.toString(), true)
                .replace("[PLACEHOLDER_FILTER]", content, true)

        return ClickTrackingDefinition(
            eventName = "performance_zone",
            action = action,
            label = "Performance Zone",
            sectionReference = "fpz",
            extraMetadata = mapOf(
                "interaction" to action
            )
        )
    }
}
