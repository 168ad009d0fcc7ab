/*
 * Models one item picked for a stats comparison as a serializable closed hierarchy: a player or a
 * player average, each with an optional field position ordinal, or a specific team or the team
 * average.
 */
package com.bradara.feature.stats.comparison.components.model

import kotlinx.serialization.Serializable

@Serializable
public sealed interface StatsComparisonSelectedItem {

    @Serializable
    public sealed interface SelectedPlayerItem : StatsComparisonSelectedItem {

        @Serializable
        public data class Player(
            val playerId: String,
            val fieldPositionOrdinal: Int?,
        ) : SelectedPlayerItem

        @Serializable
        public data class Average(
            val fieldPositionOrdinal: Int?,
        ) : SelectedPlayerItem
    }

    @Serializable
    public sealed interface SelectedTeamItem : StatsComparisonSelectedItem {
        @Serializable
        public object Average: SelectedTeamItem

        @Serializable
        public data class Team(val teamId: String) : SelectedTeamItem
    }
}
