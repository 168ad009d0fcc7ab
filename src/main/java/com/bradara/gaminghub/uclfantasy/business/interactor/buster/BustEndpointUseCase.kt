package com.bradara.gaminghub.uclfantasy.business.interactor.buster

import com.bradara.gaminghub.uclfantasy.business.domain.buster.GetEndpointSlug
import com.bradara.gaminghub.uclfantasy.business.domain.buster.PostEndpointSlug
import javax.inject.Inject

/**
 * Renews the busters of the GET endpoints whose answers a POST changed, so that they are fetched
 * again instead of served from a cache.
 */
class BustEndpointUseCase @Inject constructor(
    private val busterStrings: BusterStrings
) {
    suspend operator fun invoke(slug: PostEndpointSlug) {
        busterStrings.renew(slug.busts)
    }

    /** Renews every buster: the game's data changed on the server (see the mixed feed). */
    suspend fun bustAll() {
        busterStrings.renew(GetEndpointSlug.entries)
    }
}
