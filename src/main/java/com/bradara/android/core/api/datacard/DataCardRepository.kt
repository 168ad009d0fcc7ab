/*
 * Gives Java callers static methods, through @JvmStatic, that fetch a form guide for a team or for
 * a match. Each call gets a client from DataCardApiFactory.with(context) and returns that client's
 * Single without changing it.
 */
package com.bradara.android.core.api.datacard

import android.content.Context
import com.bradara.android.core.api.datacard.model.formguide.FormGuideResponse
import io.reactivex.Single

object DataCardRepository {
    @JvmStatic
    fun loadTeamFormGuide(
        context: Context,
        teamId: String,
        numberOfMatches: Int
    ): Single<FormGuideResponse> {
        return DataCardApiFactory.with(context).loadTeamFormGuide(teamId, numberOfMatches)
    }

    @JvmStatic
    fun loadMatchFormGuide(
        context: Context,
        matchId: String,
        numberOfMatches: Int
    ): Single<FormGuideResponse> {
        return DataCardApiFactory.with(context).loadMatchFormGuide(matchId, numberOfMatches)
    }
}
