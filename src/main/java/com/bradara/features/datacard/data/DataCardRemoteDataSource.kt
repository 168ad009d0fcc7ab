/*
 * Fetches form guides for a match or a team through the injected API and reduces each
 * NetworkResponse to its body on success, or null otherwise, so callers only null-check.
 */
package com.bradara.features.datacard.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.datacard.data.api.IDataCardApi
import com.bradara.android.core.api.datacard.model.formguide.FormGuideResponse as FormGuideResponseDTO
import javax.inject.Inject

class DataCardRemoteDataSource @Inject constructor(private val api: IDataCardApi) {

    /**
     * Load form guide for a match
     */
    suspend fun loadMatchFormGuide(matchId: String, limit: Int): FormGuideResponseDTO? =
        when (val response = api.getMatchFormGuide(matchId = matchId, limit = limit)) {
            is NetworkResponse.Success -> response.body
            else -> null
        }

    /**
     * Load form guide for a team
     */
    suspend fun loadTeamFormGuide(teamId: String, limit: Int): FormGuideResponseDTO? =
        when (val response = api.getTeamFormGuide(teamId = teamId, limit = limit)) {
            is NetworkResponse.Success -> response.body
            else -> null
        }
}
