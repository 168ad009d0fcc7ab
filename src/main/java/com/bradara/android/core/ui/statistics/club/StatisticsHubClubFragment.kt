/*
 * Loads club statistics into the list inherited from the player fragment, and reports completion
 * or failure through the parent's callbacks.
 */
package com.bradara.android.core.ui.statistics.club

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.ui.statistics.StatisticsHubFragment
import com.bradara.android.core.ui.statistics.player.StatisticsHubPlayerFragment

@FragmentWithArgs
class StatisticsHubClubFragment: StatisticsHubPlayerFragment() {

    override val hubPage: StatisticsHubFragment.HubPage = StatisticsHubFragment.HubPage.CLUBS

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        if (activity == null) {
            return
        }
        // Without a phase, nothing is requested and neither loading callback is called.
        val phase = currentCompetitionPhase ?: return

        compositeDisposable.add(
                StatisticsHubService.loadHubClub(requireActivity(), trackingScreen, phase, this)
                        .subscribe { data, throwable ->
                            if (!isAdded) { return@subscribe }
                            // The callback receives either data or a throwable, so only one of
                            // these branches runs.
                            data?.let {
                                adapter?.updateItems(it)
                                onLoadingCompleted()
                            }
                            throwable?.let {
                                onLoadingFailed()
                            }
                        }
        )

    }
}
