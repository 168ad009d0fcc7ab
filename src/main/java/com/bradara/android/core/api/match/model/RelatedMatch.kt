/*
 * Holds a related match's teams, id, kick-off time and type, and an optional score, winner and
 * status; generateAdapter = true has Moshi codegen create its JSON adapter.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RelatedMatch(
  public val awayTeam: Team,
  public val homeTeam: Team,
  public val id: String,
  public val kickOffTime: KickOffTime,
  public val score: ScoreWrapper?,
  public val type: MatchType,
  public val winner: WinnerWrapper?,
  public val status: MatchStatus?,
)
