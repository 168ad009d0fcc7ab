/*
 * Runs the competition API's squad call end to end against the local stub server. It builds a
 * CompetitionApi through ApiFactory with the Rx call adapter. It checks the order of the position
 * groups, the players within them and the first player's squad list type. A second call with a
 * B_LIST filter must return no players at all.
 */
package com.bradara.android.core.api.competition

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.android.core.api.competition.model.FieldPositionGroup.FieldPosition
import com.bradara.android.core.ui.club.squad.data.FieldPositionGroupDataModel.FieldPositionModel
import com.bradara.android.core.ui.club.squad.data.SquadListTypeModel
import com.bradara.testing.StubServer
import com.bradara.testing.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J11: a club's squad loads from the competition backend, grouped by field position, filtered by squad list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamSquadTest {

    @Test
    fun squadLoadsByPositionAndList() {
        // The stub server is started before any Retrofit instance is built. The configuration is
        // set next, so both are in place before the first request.
        StubServer.start()
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The competition host of the TEST environment, with the Rx call adapter its Single calls need.
        val api = object : ApiFactory<CompetitionApi>() {
            override fun callAdapterFactory() = RxThreadingCallAdapterFactory()
            // createRetrofit is given the stub server's base URL, and the interface is created
            // from that Retrofit.
            override fun with(context: Context): CompetitionApi =
                createRetrofit(context, "https://localhost:2150/").create(CompetitionApi::class.java)
        }.with(RuntimeEnvironment.getApplication())

        // awaitOnMainLooper waits on the returned Single and gives back its value. The two null
        // arguments leave the position and list filters out.
        val squad = api.getTeamSquad("1", "2026", "50001", null, null).awaitOnMainLooper()
        val groups = squad.fieldPositionGroups
        // The club screen's position groups, in the order it shows them.
        assertEquals(FieldPositionModel.values().toList(), groups.map { FieldPositionModel.map(it.fieldPosition) })
        // Player numbers are flattened group by group, in group order, so this list checks the
        // order within each group and across groups.
        assertEquals(listOf(1, 4, 5, 8, 14, 9), groups.flatMap { g -> g.players.map { it.number } })
        // single() throws unless the first group has exactly one player, and the !! throws if that
        // player has no squad list.
        assertEquals(SquadListTypeModel.A_LIST, SquadListTypeModel.map(groups.first().players.single().squadList!!.type))
        val bList = api.getTeamSquad("1", "2026", "50001", null, setOf("B_LIST")).awaitOnMainLooper()
        // Groups may still be returned for the filtered call, so the check sums players across all
        // groups instead of counting groups.
        assertEquals(0, bList.fieldPositionGroups.sumOf { it.players.size })
    }
}
