/*
 * Moshi model for one group's standings: its status, its group and its rows; isLive is true only
 * for LIVE.
 */
package com.bradara.android.core.api.standings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Group

@JsonClass(generateAdapter = true)
data class GroupStandings(
  val status: Status,
  val group: Group,
  val items: List<StandingItem>
) {
  enum class Status { LIVE, OFFICIAL, FINISHED }
  val isLive get() = status == Status.LIVE
}
