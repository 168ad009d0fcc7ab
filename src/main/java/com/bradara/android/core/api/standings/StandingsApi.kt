/*
 * Declares the Retrofit endpoints of the standings service. Both methods call the same
 * v1/standings path and differ only in which query filters they send and how the response is
 * decoded.
 */
package com.bradara.android.core.api.standings

import com.bradara.android.core.api.standings.model.GroupStandings
import com.bradara.android.core.api.standings.model.InviteeFakeGroupStandings
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface StandingsApi {
  @GET("v1/standings")
  fun loadStandings(
    @Query("competitionId") competitionId: String?,
    @Query("seasonYear") season: String?,
    @Query("roundId") roundId: String?,
    @Query("groupIds") groupIds: Set<String>?,
    @Query("teamIds") teamIds: Set<String>?,
    @Query("phase") phase: String? = "TOURNAMENT"
  ): Single<List<GroupStandings>>

  /**
   * Sends only groupIds and no phase, and decodes each entry without a group field.
   */
  @GET("v1/standings")
  fun loadStandingsForInviteeFakeGroup(
    @Query("groupIds") groupIds: Set<String>?,
  ): Single<List<InviteeFakeGroupStandings>>
}
