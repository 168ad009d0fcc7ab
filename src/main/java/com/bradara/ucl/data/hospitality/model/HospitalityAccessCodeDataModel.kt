/*
 * Holds a hospitality access code together with the matchday it applies to and an optional list of
 * team ids, built from spectator content data.
 */
package com.bradara.ucl.data.hospitality.model

import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData

data class HospitalityAccessCodeDataModel(var code: String, var matchdayId: String, var teamIdsToInclude: List<String>?) {

    companion object {

        /**
         * Returns null unless both the subtype string, used as the code, and the matchday id are
         * present; a missing team id list simply stays null.
         */
        fun create(data: SpectatorContentData): HospitalityAccessCodeDataModel? {
            val code = data.subTypeAsString
            val matchdayId = data.matchdayId
            val teamIdsToInclude = data.teamIds

            return when {
                code != null && matchdayId != null -> HospitalityAccessCodeDataModel(code, matchdayId, teamIdsToInclude)
                else -> null
            }
        }
    }
}
