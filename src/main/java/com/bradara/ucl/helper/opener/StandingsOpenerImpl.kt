package com.bradara.ucl.helper.opener

import javax.inject.Inject
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.ucl.ui.standings.AllStandingsHubFragment
import com.bradara.ucl.ui.standings.AllStandingsHubFragmentBuilder
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragmentBuilder

class StandingsOpenerImpl @Inject constructor(private val navigator: Navigator) : StandingsOpener {

    override fun createAllStandingsHubFragment(): AllStandingsHubFragment {
        // This fragment is returned to the caller without navigating and passes false, where
        // openGroupStandings passes true.
        val builder = AllStandingsHubFragmentBuilder(false)
        return AllStandingsHubFragment().also { it.arguments = builder.bundle }
    }

    override fun openStandings() {
        // Passing null leaves out the competitionId key entirely.
        openGroupStandings(null)
    }

    override fun openGroupStandings(competitionId: String?) {
        val builder = AllStandingsHubFragmentBuilder(true)
        if (competitionId != null) {
            builder.bundle.putString("competitionId", competitionId)
        }
        navigator.navigateToFragment(AllStandingsHubFragment().also { it.arguments = builder.bundle })
    }

    override fun openGroupStandingsDetail(
        group: GroupDataModelImpl,
        standingsDataModel: IGroupStandingsDataModelImpl?
    ) {
        val builder = StandingsDetailComposeFragmentBuilder(group)
        if (standingsDataModel != null) {
            // The flag and the bundled model are written only when a model is given; otherwise the
            // fragment gets only the group.
            builder.bundle.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.standingsDataModel", true)
            ParcelerArgsBundler().put("standingsDataModel", standingsDataModel, builder.bundle)
        }
        navigator.navigateToFragment(StandingsDetailComposeFragment().also { it.arguments = builder.bundle })
    }
}
