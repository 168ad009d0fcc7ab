package com.bradara.gaminghub.uclfantasy.business.interactor.mixed

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.repository.MixedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.mixed.Mixed
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Reads the mixed feed at [invoke]'s url every heartbeat (the config's heartbeatInterval, in
 * seconds) for as long as it is collected, and emits the feed each time its version differs from
 * the one last seen (kept in the preferences). The first reading of a session only records the
 * version: the game's data were just loaded. A failed reading is skipped until the next beat.
 */
class PollMixed @Inject constructor(
    private val mixedRepository: MixedRepository,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    operator fun invoke(url: String): Flow<Mixed> = flow {
        var first = true
        while (true) {
            val result = mixedRepository.getMixed(url).first { it !is Resource.Loading }
            val mixed = (result as? Resource.Success)?.data
            if (mixed != null) {
                val lastVersion = preferenceManager.getMixedPreferences().first()
                if (mixed.version != lastVersion) {
                    preferenceManager.setMixedPreferences(mixed.version)
                    if (!first) emit(mixed)
                }
                first = false
            }
            delay(heartbeatMillis())
        }
    }

    private fun heartbeatMillis(): Long =
        (store.config?.heartbeatInterval?.takeIf { it > 0 } ?: DEFAULT_HEARTBEAT_SECONDS) * 1000L

    companion object {
        private const val DEFAULT_HEARTBEAT_SECONDS = 60
    }
}
