/*
 * Player variant of the detail screen. It loads player statistics for the argument statistic type
 * and phase, then puts them into the shared adapter.
 */
package com.bradara.android.core.ui.statistics.detail

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.ui.statistics.StatisticsHubScreenTracking

import dagger.hilt.android.AndroidEntryPoint

import android.os.Bundle

@FragmentWithArgs
@AndroidEntryPoint(BaseStatisticsDetailFragment::class)
class StatisticsPlayerDetailFragment : Hilt_StatisticsPlayerDetailFragment() {

    /**
     * The tracking screen uses the statistic type's name together with the phase.
     */
    override fun getTrackingScreen(): ScreenTrackingDefinition = StatisticsHubScreenTracking.PlayersDetail(phase, statisticType.name)

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        // Nothing is loaded while detached. Each call replaces the stored subscription.
        context?.let { context ->
            disposable = StatisticsHubService.loadPlayerDetailStatistics(context, statisticType, phase)
                .subscribe { playerStats, ex ->
                    if (!isAdded) {
                        return@subscribe
                    }

                    playerStats?.let {
                        // The result is copied into a list that replaces the adapter's items.
                        adapter.updateItems(it.toList())
                        onLoadingCompleted()
                    }

                    // Any error marks the load as failed, independent of the branch above.
                    ex?.let {
                        onLoadingFailed()
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are injected in onCreate, so the lateinit argument fields are set before
        // onViewCreated reads them.
        StatisticsPlayerDetailFragmentBuilder.injectArguments(this)
    }
}
