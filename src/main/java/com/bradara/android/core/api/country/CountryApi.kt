package com.bradara.android.core.api.country

import com.bradara.android.core.api.country.model.UserCountry
import io.reactivex.Single
import retrofit2.http.GET

interface CountryApi {

    /** The country the request comes from, as the server locates it. */
    @GET("v1/country")
    fun getCountry(): Single<UserCountry>
}
