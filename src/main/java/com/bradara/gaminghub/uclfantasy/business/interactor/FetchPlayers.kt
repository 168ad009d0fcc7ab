package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the players feed of the current match day again (prices, statuses and points change
 * between match days) and puts it in place of the stored players.
 */
class FetchPlayers @Inject constructor(
    private val apiHelper: ApiHelper,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val playerCacheDataSource: PlayerCacheDataSource
) {
    /** False when there is no config yet or the feed could not be read; the stored players stay. */
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        val config = store.config ?: return@withContext false
        val matchdayId = store.constraints?.matchdayId
        var path = FantasyUtils.replacePlaceholder(config, config.playerUrl.orEmpty(), "{{tourId}}", false)
            .replace("{{lang}}", FantasyGamingHubConstant.languageCode, false)
        if (matchdayId != null) {
            path = path.replace("{{matchdayId}}", matchdayId.toString(), false)
        }
        val players = try {
            apiHelper.getPlayers(FEEDS_PATH + path)
        } catch (e: Exception) {
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            return@withContext false
        }
        playerCacheDataSource.deleteAllPlayers()
        playerCacheDataSource.insertPlayers(players)
        matchdayId?.let { preferenceManager.setPlayerListMdId(it) }
        true
    }

    companion object {
        private const val FEEDS_PATH = "services/feeds/"
    }
}
