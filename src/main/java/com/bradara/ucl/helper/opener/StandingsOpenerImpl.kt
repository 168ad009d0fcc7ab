/*
 * Creates and opens the standings hub and standings detail fragments through the Navigator. A hub
 * that is only returned gets autoSelect false, while a hub that is navigated to gets autoSelect
 * true. openStandings is openGroupStandings with no competition. The detail screen takes its group
 * through the builder and may also get a standings model bundled with Parceler.
 */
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

    /**
     * Only builds the fragment and does not navigate, so the caller decides where it is placed.
     */
    override fun createAllStandingsHubFragment(): AllStandingsHubFragment {
        val bundle = AllStandingsHubFragmentBuilder().autoSelect(false).build().requireArguments()
        return AllStandingsHubFragment().also { it.arguments = bundle }
    }

    override fun openStandings() {
        openGroupStandings(null)
    }

    override fun openGroupStandings(competitionId: String?) {
        val bundle = AllStandingsHubFragmentBuilder().autoSelect(true).build().requireArguments()
        // The competitionId key is added only when one is given. openStandings passes null, so its
        // bundle carries only the autoSelect flag.
        if (competitionId != null) {
            bundle.putString("competitionId", competitionId)
        }
        navigator.navigateToFragment(AllStandingsHubFragment().also { it.arguments = bundle })
    }

    override fun openGroupStandingsDetail(
        group: GroupDataModelImpl,
        standingsDataModel: IGroupStandingsDataModelImpl?
    ) {
        val bundle = StandingsDetailComposeFragmentBuilder(group).build().requireArguments()
        if (standingsDataModel != null) {
            // The boolean under the fragmentargs custom-bundler key is written together with the
            // Parceler-bundled model. Both are written only for a non-null model, so a null model
            // leaves neither key in the bundle.
            bundle.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.standingsDataModel", true)
            ParcelerArgsBundler().put("standingsDataModel", standingsDataModel, bundle)
        }
        navigator.navigateToFragment(StandingsDetailComposeFragment().also { it.arguments = bundle })
    }
}
