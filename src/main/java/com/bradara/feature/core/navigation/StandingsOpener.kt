/*
 * Declares the standings entry points: all standings, one competition's group standings, a single
 * group's detail, and a factory returning the AllStandingsHubFragment.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.match.ui.data.legacy.GroupDataModelImpl
import com.bradara.ucl.ui.standings.AllStandingsHubFragment

interface StandingsOpener {
    fun openStandings()
    fun openGroupStandings(competitionId: String?)
    /**
     * The group is required; the standings model may be null.
     */
    fun openGroupStandingsDetail(group: GroupDataModelImpl, standingsDataModel: IGroupStandingsDataModelImpl?)
    fun createAllStandingsHubFragment(): AllStandingsHubFragment
}
