package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment
import com.bradara.ucl.ui.statshub.StatsHubDetailFragmentBuilder

class StatsHubDetailOpenerImpl @Inject constructor(
        private val navigator: Navigator
) : StatsHubDetailOpener {

    override fun open(
            phase: CompetitionPhaseModel,
            order: Order,
            statsType: Stats.Type,
            category: String,
            competitionId: String,
            season: String,
            subtitle: String?,
            hasFilter: Boolean
    ) {
        // All eight values are passed to the builder by position, so this order must match its
        // constructor. subtitle may be null; the other strings are required.
        StatsHubDetailFragmentBuilder(
                phase,
                order,
                statsType,
                category,
                competitionId,
                season,
                subtitle,
                hasFilter
        ).build().requireArguments().run {
            navigator.navigateToFragment(StatsHubDetailFragment().apply { arguments = this@run })
        }
    }
}
