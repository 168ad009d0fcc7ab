package com.bradara.gaminghub.uclfantasy.business.interactor.buster

import com.bradara.gaminghub.uclfantasy.business.domain.buster.GetEndpointSlug
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The buster value each GET endpoint is asked with now, for the life of the process. */
@Singleton
class BusterStrings @Inject constructor() {
    private val mutex = Mutex()
    private val busters = mutableMapOf<GetEndpointSlug, String>()

    /** The endpoint's buster, made from the time now when it has none. */
    suspend fun getOrCreate(slug: GetEndpointSlug): String = mutex.withLock {
        busters.getOrPut(slug) { newBuster() }
    }

    /** Gives each of [slugs] a new buster, so their next requests bypass the caches. */
    suspend fun renew(slugs: Collection<GetEndpointSlug>) = mutex.withLock {
        val buster = newBuster()
        slugs.forEach { busters[it] = buster }
    }

    private fun newBuster(): String = System.currentTimeMillis().toString()
}
