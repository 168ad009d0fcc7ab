package com.bradara.gaminghub.uclfantasy.framework.datasource.network.service

import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.create.LeagueInfoEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.create.LeagueRequestPayload
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard.LeaderboardItemE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard.PrivateLeaderboardE
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard.PublicLeaderboardE
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The user's leagues and leaderboards API; the URLs come from the endpoint manager. */
interface LeagueService {

    /** The public or private leagues of the user, or the members of a league. */
    @GET
    suspend fun get(@Url url: String): BaseResponse<Any?>

    @GET
    suspend fun getPublicLeaderboard(@Url url: String): BaseResponse<PublicLeaderboardE>

    @GET
    suspend fun getPrivateLeaderboard(@Url url: String): BaseResponse<PrivateLeaderboardE>

    @GET
    suspend fun getRankLeaderboard(@Url url: String): BaseResponse<List<LeaderboardItemE>>

    /** Creates a league, or joins one by its code. */
    @POST
    suspend fun saveLeague(@Url url: String, @Body payload: LeagueRequestPayload): BaseResponse<LeagueInfoEntity>

    /** Rejoins, reactivates, deletes, leaves or renames a league, or (un)suspends a member. */
    @POST
    suspend fun update(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>
}
