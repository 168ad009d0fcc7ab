/*
 * Suspending one-shot fetch of player-of-the-match entries for an id, match day and language. It
 * returns the feed repository's Resource-wrapped list as is.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject

class GetPOTMByMD @Inject constructor(private val feedRepository: FeedRepository) {

	suspend operator fun invoke(
		id: String,
		matchDay: Int,
		language: String
	): Resource<List<POTMPlayer>> = feedRepository.getPlayerOfTheMatchByMD(id, matchDay, language)
}
