package com.bradara.gaminghub.uclfantasy.framework.datasource.network.service

import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.auth.AuthRequestEntity
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The game's session service (services/api/Session/ of the game's base URL). */
interface AuthService {

    /** Signs in; the session cookies and the user come back in the answer's Set-Cookie headers. */
    @POST
    suspend fun login(@Url url: String, @Body body: AuthRequestEntity): BaseResponse<Any?>
}
