/*
 * Team variant of the detail screen. It loads team statistics for the argument statistic type and
 * phase and shows them in the shared adapter.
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
class StatisticsTeamDetailFragment : Hilt_StatisticsTeamDetailFragment() {

    override fun getTrackingScreen(): ScreenTrackingDefinition {
        // This is the clubs detail tracking screen, built from the phase and the statistic type
        // name.
        return StatisticsHubScreenTracking.ClubsDetail(phase, statisticType.name)
    }

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        // Returns early when detached, so the requireContext call below cannot throw.
        context ?: return

        val context = requireContext()
        // Each call overwrites the stored subscription, which onDestroyView disposes.
        disposable = StatisticsHubService.loadTeamDetailStatistics(context, statisticType, phase)
            .subscribe { teamDetailStats, ex ->
                if (!isAdded) {
                    return@subscribe
                }

                teamDetailStats?.let {
                    // The adapter items are replaced by the loaded rows as a list.
                    adapter.updateItems(it.toList())
                    onLoadingCompleted()
                }

                ex?.let {
                    // An error reports the load as failed.
                    onLoadingFailed()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are injected after super.onCreate, so they are set before the view code
        // uses them.
        StatisticsTeamDetailFragmentBuilder.injectArguments(this)
    }
}
