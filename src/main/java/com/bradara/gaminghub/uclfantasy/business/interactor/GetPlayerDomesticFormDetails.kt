/*
 * Suspending one-shot call that fetches a player's domestic form entries for one season and
 * language. It returns the feed repository's Resource-wrapped list without transformation.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject

class GetPlayerDomesticFormDetails @Inject constructor(private val feedRepository: FeedRepository) {
	suspend operator fun invoke(
			playerId: String, seasonId: String,
            language: String
	): Resource<List<DomesticForm>> = feedRepository.getDomesticFormDetails(playerId, seasonId, language)
}
