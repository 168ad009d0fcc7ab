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
        // The builder takes the fragment's own arguments in its constructor's order; the order,
        // season and sorting flag are read from the same bundle by the detail view models.
        // subtitle is the title shown on the screen; a null one is stored as an empty title.
        StatsHubDetailFragmentBuilder(
                category,
                competitionId,
                phase,
                subtitle.orEmpty(),
                statsType
        ).build().requireArguments().run {
            putSerializable("order", order)
            putString("season", season)
            putBoolean("applySorting", hasFilter)
            navigator.navigateToFragment(StatsHubDetailFragment().apply { arguments = this@run })
        }
    }
}
