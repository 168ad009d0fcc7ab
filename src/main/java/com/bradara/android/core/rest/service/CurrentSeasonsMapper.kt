/*
 * Combines several season lists, given as untyped results, into data models of only the ACTIVE
 * seasons.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.component.data.season.SeasonDataModelImpl
import com.bradara.android.core.api.competition.model.Season

internal class CurrentSeasonsMapper : (Array<Any?>) -> List<SeasonDataModelImpl> {

    override fun invoke(results: Array<Any?>): List<SeasonDataModelImpl> {
        val responseSeasons: List<List<Season>> = results.map {
            // Each element must be a List or the cast throws; the element type is not checked by
            // this cast.
            it as List<Season>
        }
        return responseSeasons.flatten().filter { it.status == Season.Status.ACTIVE }
            .mapNotNull {
                SeasonDataModelImpl.fromSeason(it)
            }
            .toList()
    }
}
