package com.bradara.android.core.api.country

import android.content.Context
import com.bradara.android.core.api.Success
import com.bradara.android.core.api.country.datamodel.UserCountryDataModel
import io.reactivex.Maybe
import io.reactivex.Single

object CountryRepository {
    /**
     * Each call builds its CountryApi from the COUNTRY base URL. The response is reduced to the
     * country name and FIFA code, then wrapped in Success.
     */
    fun loadUserCountry(context: Context): Single<Success<UserCountryDataModel>> {
        return CountryApiFactory.with(context)
            .getCountry()
            .map { userCountry ->
                UserCountryDataModel(
                    countryName = userCountry.countryName,
                    fifaCountryCode = userCountry.fifaCountryCode
                )
            }
            .map {
                Success(it)
            }
            .onErrorReturn {
                return@onErrorReturn Success(null)
            }
    }

    /**
     * The FIFA code of the country the request comes from. A failed request completes empty,
     * so the caller simply asks again later.
     */
    fun fetchCountryCode(countryApi: CountryApi): Maybe<String> =
        countryApi.getCountry().map { it.fifaCountryCode }.toMaybe().onErrorComplete()
}
