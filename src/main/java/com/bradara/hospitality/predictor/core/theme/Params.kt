/*
 * Theme parameters for card size, competition id, game id and tracking name, with hand-written
 * equality, hashing and a string form that prints the card size as a Dp.
 */
package com.bradara.hospitality.predictor.core.theme

import androidx.compose.ui.unit.dp

class Params constructor(val cardSize: Float, val competitionId: Int, val gameId: String,
        val trackingName: String) : com.bradara.gaminghub.ui.shared.theme.core.Params {
  /**
   * Combines the fields with the usual 31 multiplier: competitionId, then gameId, trackingName and
   * cardSize.
   */
  override fun hashCode(): Int = ((competitionId * 31 + gameId.hashCode()) * 31 +
      trackingName.hashCode()) * 31 +
      cardSize.hashCode()

  override fun toString(): String {
    // Printed as a Dp, so a card size of 120f appears as 120.0.dp.
    val cardSize = cardSize.dp.toString()
    return "Params(competitionId=$competitionId, gameId=$gameId, trackingName=$trackingName, cardSize=$cardSize)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Params) return false
    if (competitionId != other.competitionId) return false

    if (gameId != other.gameId) return false
    if (trackingName != other.trackingName) return false
    // Card size is compared after wrapping each value as a Dp.
    if (cardSize.dp != other.cardSize.dp) return false

    return true
  }
}
