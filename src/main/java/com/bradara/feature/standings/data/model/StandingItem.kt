/*
 * Models one team's row in a group's standings: the team plus match counts, goals, points, and
 * live and qualified flags. Every field except team is nullable. The Moshi codegen annotation ties
 * the class to StandingItemJsonAdapter for JSON. equals, hashCode and toString are written by hand
 * over all twelve fields.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Team

@JsonClass(generateAdapter = true)
class StandingItem(
  val team: Team,
  val rank: Int?,
  val played: Int?,
  val won: Int?,
  val drawn: Int?,
  val lost: Int?,
  val goalsFor: Int?,
  val goalsAgainst: Int?,
  val goalDifference: Int?,
  val points: Int?,
  val isLive: Boolean?,
  val qualified: Boolean?
) {
  override fun hashCode(): Int {
      // Starts from the team's hash and folds in each later field, in constructor order, as 31 *
      // result plus its hash, with 0 for null. For example, if every nullable field is null, the
      // result is team.hashCode() * 31^11, wrapping on Int overflow.
      var result = team.hashCode()
      result = 31 * result + (rank?.hashCode() ?: 0)
      result = 31 * result + (played?.hashCode() ?: 0)
      result = 31 * result + (won?.hashCode() ?: 0)
      result = 31 * result + (drawn?.hashCode() ?: 0)
      result = 31 * result + (lost?.hashCode() ?: 0)
      result = 31 * result + (goalsFor?.hashCode() ?: 0)
      result = 31 * result + (goalsAgainst?.hashCode() ?: 0)
      result = 31 * result + (goalDifference?.hashCode() ?: 0)
      result = 31 * result + (points?.hashCode() ?: 0)
      result = 31 * result + (isLive?.hashCode() ?: 0)
      result = 31 * result + (qualified?.hashCode() ?: 0)
      return result
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandingItem) return false
      // Fields are compared with ==, so null equals only null, and a null rank differs from a rank
      // of 0.
      if (team != other.team) return false
      if (rank != other.rank) return false
      if (played != other.played) return false
      if (won != other.won) return false
      if (drawn != other.drawn) return false
      if (lost != other.lost) return false
      if (goalsFor != other.goalsFor) return false
      if (goalsAgainst != other.goalsAgainst) return false
      if (goalDifference != other.goalDifference) return false
      if (points != other.points) return false
      if (isLive != other.isLive) return false
      if (qualified != other.qualified) return false
      return true
  }

  override fun toString(): String = "StandingItem(team=$team, rank=$rank, played=$played, won=$won, drawn=$drawn, lost=$lost, goalsFor=$goalsFor, goalsAgainst=$goalsAgainst, goalDifference=$goalDifference, points=$points, isLive=$isLive, qualified=$qualified)"
}
