/*
 * Streams match details for one match id and language as Resource states from the feed repository,
 * with one instance per ViewModel under Hilt.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

@ViewModelScoped
class GetMatchDetails @Inject constructor(private val feedRepository: FeedRepository){
    operator fun invoke(
        matchId: String,
        language: String
    ): Flow<Resource<MatchDetail>> = feedRepository.getMatchDetails(matchId, language).flowOn(Dispatchers.Main)
}
