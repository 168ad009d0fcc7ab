package com.bradara.gaminghub.uclfantasy.framework.datasource.network.service

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.detail.CardDetailEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.TeamEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gameday.GameDayEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The user's gameplay API (services/api/Gameplay/ of the game's base URL); the URLs come from the endpoint manager. */
interface GamePlayService {

    @GET
    suspend fun getUefaCard(@Url url: String): BaseResponse<CardDetailEntity>

    @GET
    suspend fun getTeam(@Url url: String): BaseResponse<TeamEntity>

    @GET
    suspend fun getGameDays(@Url url: String): BaseResponse<GameDayEntity>

    @GET
    suspend fun getGamerCard(@Url url: String): BaseResponse<GamerCardEntity>

    /** The points or transfer summary, and the share-team graphics. */
    @GET
    suspend fun get(@Url url: String): BaseResponse<Any?>

    /** Creates the team, or saves its captain, booster, transfer or substitution. */
    @POST
    suspend fun saveTeam(@Url url: String, @Body userTeamModel: UserTeamModel): BaseResponse<Any?>

    @POST
    suspend fun validateTeamName(@Url url: String, @Body teamNameValidate: TeamNameValidate): BaseResponse<Any?>

    /** Updates the favourite club or the team name. */
    @POST
    suspend fun update(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): BaseResponse<Any?>
}
