/*
 * Combines a stored SlotInfo with its related rows, which Room loads through the @Relation column
 * pairs, and derives display text from the name/value entries in game_data. Each getter looks up
 * entries by name with firstOrNull, so only the first entry with a given name counts.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation
import com.bradara.gaminghub.bracket.core.util.openLink

data class SlotInfoWithData(
  @Embedded val slotInfo: SlotInfo,
  @Relation(parentColumn = "id", entityColumn = "slot_info_id")
  val game_data: List<SlotInfoData>?,
  @Relation(parentColumn = "slot_id", entityColumn = "id")
  val slot: Slot?,
  @Relation(parentColumn = "home_team_id", entityColumn = "id")
  val home_team: Team?,
  @Relation(parentColumn = "away_team_id", entityColumn = "id")
  val away_team: Team?,
) {

  /**
   * Returns text meant to be appended after the score, for example " (4 - 3)", or an empty string
   * unless wining_reason is win_on_penalties.
   */
  val penaltyScore: String
    get() {
      val type = game_data?.firstOrNull { it.name == "wining_reason" }?.value

      return if (type == "win_on_penalties") {
        // If either penalty entry is missing, the result is the empty string rather than half a
        // score.
        val homeScore = game_data?.firstOrNull { it.name == "home_team_penalty" }?.value ?: return ""
        val awayScore = game_data?.firstOrNull { it.name == "away_team_penalty" }?.value ?: return ""
        " ($homeScore - $awayScore)"
      } else ""
    }

  /**
   * Null unless both scores exist; for example, entries 2 and 1 give "2 - 1".
   */
  val score: String?
    get() {
      val homeScore = game_data?.firstOrNull { it.name == "home_team_score" }?.value
      val awayScore = game_data?.firstOrNull { it.name == "away_team_score" }?.value

      return if (homeScore != null && awayScore != null) {
        "$homeScore - $awayScore"
      } else null
    }

  val stadium: String?
    get() {
      val stadium = game_data?.firstOrNull { it.name == "venue" }?.value
      val city = game_data?.firstOrNull { it.name == "venue_city" }?.value

      // For example, venue "Arena" with venue_city "Split" gives "Arena, Split"; with only one of
      // them, that value is returned alone.
      return when {
        stadium == null && city == null -> null
        stadium == null -> city
        city == null -> stadium
        else -> "$stadium, $city"
      }
    }

  fun openDetailsLink() {
    // Does nothing when there is no details_link entry.
    val link = game_data?.firstOrNull { it.name == "details_link" }?.value
    if (link != null) {
        link.openLink()
    }
  }
}
