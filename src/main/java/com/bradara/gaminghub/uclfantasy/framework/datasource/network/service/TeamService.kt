package com.bradara.gaminghub.uclfantasy.framework.datasource.network.service

import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.TeamEntity
import retrofit2.http.GET
import retrofit2.http.Url

/** The clubs feed of the tour; the URL comes from the endpoint manager. */
interface TeamService {

    @GET
    suspend fun getTeams(@Url url: String): BaseResponse<List<TeamEntity>>
}
