/*
 * Forwards form guide requests to DataCardRepository and adds the held Context. Each call passes
 * matchId and numberOfMatches unchanged and returns the repository's Single.
 */
package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.datacard.DataCardRepository
import com.bradara.android.core.api.datacard.model.formguide.FormGuideResponse
import io.reactivex.Single

class FormGuideDelegate(private val context: Context) {

    fun loadMatchFormGuide(matchId: String, numberOfMatches: Int): Single<FormGuideResponse> {
        return DataCardRepository.loadMatchFormGuide(context, matchId, numberOfMatches)
    }

    /**
     * This also takes a match id rather than a team id, like the match variant above.
     */
    fun loadTeamFormGuide(matchId: String, numberOfMatches: Int): Single<FormGuideResponse> {
        return DataCardRepository.loadTeamFormGuide(context, matchId, numberOfMatches)
    }
}
