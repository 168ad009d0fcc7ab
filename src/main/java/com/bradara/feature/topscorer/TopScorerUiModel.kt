package com.bradara.feature.topscorer

/**
 * One scorer on a top-scorer card: the player, the club, the card's placeholder image and the
 * counts; the counts beyond goals are shown for the official ranking.
 */
data class TopScorerUiModel(
    val playerId: String,
    val playerName: String,
    val playerImage: String,
    val teamName: String,
    val teamImage: String,
    val playerPlaceholder: String,
    val goals: Int,
    val assists: Int,
    val minutes: Int,
    val isOfficialRanking: Boolean,
    /** The player's country and shirt number for the mini card's row; absent when the source has none. */
    val country: String? = null,
    val shirtNumber: Int? = null,
) {
    val id get() = playerId
    val name get() = playerName
    val imageUrl get() = playerImage
    val cardImageUrl get() = playerPlaceholder
    val team get() = teamName
    val clubLogoUrl get() = teamImage
    val showDetails get() = isOfficialRanking
}
