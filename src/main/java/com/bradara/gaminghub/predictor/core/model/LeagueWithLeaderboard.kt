/*
 * Pairs one stored league with the leaderboard rows whose leagueId matches its id.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class LeagueWithLeaderboard(
    @Embedded val league: League,

    @Relation (parentColumn = "id", entityColumn = "leagueId")
    val leaderboard: List<LeaderboardItem>?,
  )
