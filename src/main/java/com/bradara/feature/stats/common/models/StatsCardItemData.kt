/*
 * Lets a card list players and teams through four String accessors, so a list can read id, name,
 * rank and value without checking the subtype. All values are already formatted strings; nothing
 * here converts numbers.
 */
package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * One ranked row of a stats card: a player or a team with its rank and formatted value.
 */
sealed class StatsCardItemData {
    abstract fun id(): String
    abstract fun name(): String
    abstract fun rank(): String
    abstract fun value(): String

    /**
     * Only id, name, rank and value are reachable through the base type; image, badge, team code
     * and position must be read from Player itself.
     */
    data class Player(
        val playerName: String,
        val rank: String,
        val value: String,
        val playerImageUrl: String,
        val teamBadge: ClubLogoData,
        val playerId: String,
        val teamCode: String,
        val playerPosition: String,
    ) : StatsCardItemData() {
        override fun id(): String = playerId
        override fun name(): String = playerName
        override fun rank(): String = rank
        override fun value(): String = value
    }

    data class Team(
        val name: String,
        val position: String,
        val teamId: String,
        val value: String,
        val clubLogoData: ClubLogoData,
    ) : StatsCardItemData() {
        override fun id(): String = teamId
        override fun name(): String = name
        /**
         * A team's rank comes from its position field.
         */
        override fun rank(): String = position
        override fun value(): String = value
    }
}
