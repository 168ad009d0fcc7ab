/*
 * Stores a successful user-country response in shared preferences as JSON under PREF_USER_COUNTRY,
 * for use as an ApiResponse callback.
 */
package com.bradara.ucl.ui

import com.bradara.android.core.api.ApiResponse
import com.bradara.android.core.api.Success
import com.bradara.android.core.api.country.datamodel.UserCountryDataModel
import kotlinx.serialization.json.Json

class CheckUserCountryHandler(private val activity: MainActivity) :
    (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        // Non-success responses are ignored, so any previously stored country stays; the cast
        // expects the success data to be a UserCountryDataModel.
        if (response is Success<*>) {
            activity.preferences.getSharedPrefs()
                .edit()
                .putString(
                    "PREF_USER_COUNTRY",
                    Json.encodeToString(UserCountryDataModel.serializer(), response.data as UserCountryDataModel)
                )
                .apply()
        }
    }
}
