/*
 * Fetches a video ad URL for poll games by wrapping the VAST provider's callback request in a
 * suspending call. getAdUrl stays suspended until AdUrlCallback resumes it. That callback resumes
 * through a launch on this service's coroutineScope, so the scope must still be active for the
 * call to return.
 */
package com.bradara.feature.pollgames.api

import android.content.Context
import com.bradara.android.videoplayer.ad.VastAdProvider
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import com.bradara.feature.pollgames.api.di.IPollgamesPreferencesProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

@Singleton
class PollGamesAdService @Inject constructor(
  @ApplicationContext context: Context,
  val competitionGetterHelper: CompetitionGetterHelper,
  val config: IPollgamesConfig,
  val preferencesProvider: IPollgamesPreferencesProvider,
  internal val coroutineScope: CoroutineScope,
) {
  /**
   * A single provider is created per singleton instance, from the application context.
   */
  val vastAdProvider = VastAdProvider(context)

  suspend fun getAdUrl(
    addressTag: String,
    referrer: String,
    playerId: String,
  ): String? {
    // The competition comes from getCompetition(null), the page id appends "/random" to the player
    // id, and the ad size is fixed at 480 by 270.
    return suspendCoroutine { continuation ->
      vastAdProvider.getAdVastHolderWithAddressTag(
        callback = AdUrlCallback(
          service = this,
          continuation = continuation,
        ),
        competitionId = competitionGetterHelper.getCompetition(null).competitionCode,
        customValues = AdCustomValues(
          referrer = referrer,
          pageId = "$playerId/random",
          width = 480,
          height = 270,
        ),
        addressTag = addressTag,
      )
    }
  }
}
