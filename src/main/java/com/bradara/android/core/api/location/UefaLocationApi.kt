package com.bradara.android.core.api.location

import retrofit2.http.GET

/** Where the device's connection is, as the location host (Base.UEFA_LOCATION) tells it. */
interface UefaLocationApi {

    @GET("/location")
    suspend fun getLocation(): UefaLocationModel
}
