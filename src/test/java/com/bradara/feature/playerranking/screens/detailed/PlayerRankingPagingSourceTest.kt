/*
 * Runs the paging source for a custom ranking of forwards against the local stub server. It builds
 * a repository whose remote data source holds two Retrofit clients, each created by a local
 * ApiFactory. The page helper wraps load in a Refresh with a load size of 3 and casts the result
 * to Page, so an Error result fails the test. StubServer must be started and the core
 * configuration set before any request is made.
 */
package com.bradara.feature.playerranking.screens.detailed

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.paging.PagingSource
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.playerranking.api.IPlayerRankingApi
import com.bradara.feature.playerranking.api.IPlayerRankingLeagueApi
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.api.source.PlayerRankingRemoteDataSource
import com.bradara.feature.playerranking.models.PlayerRankingMapper
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J08: the player ranking, filtered by field position, pages through the ranking backend into player cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerRankingPagingSourceTest {

    private fun <T> api(port: Int, type: Class<T>) = object : ApiFactory<T>() {
        override fun with(context: Context): T = createRetrofit(context, "https://localhost:$port/").create(type)
    }.with(RuntimeEnvironment.getApplication())

    /**
     * The key goes into a Refresh with a load size of 3 and placeholders off. The cast turns any
     * non-Page result into a ClassCastException.
     */
    private suspend fun PlayerRankingPagingSource.page(key: Int?) =
        load(PagingSource.LoadParams.Refresh(key, 3, false)) as PagingSource.LoadResult.Page

    @Test
    fun forwardsPageIntoCards() = runBlocking {
        StubServer.start()
        // The app sets this at start; the shared client's user agent reads it.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The player ranking and competition hosts of the TEST environment, as PlayerRankingApiModule builds them.
        val repository = PlayerRankingRepository(
            PlayerRankingRemoteDataSource(api(2040, IPlayerRankingApi::class.java), api(2150, IPlayerRankingLeagueApi::class.java))
        )
        val source = PlayerRankingPagingSource(
            CustomPlayerRankingType.FieldPosition("2025", "UCL", PlayerFieldPosition.FORWARD), 3, repository,
        )

        // A null key loads the first page. It has no previous key and a next key of 2, so keys
        // here count pages from 1.
        val first = source.page(null)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        // Each item is mapped to a card with null passed to toPlayerCard, and the card itself is
        // read from the result's data.
        val cards = first.data.map { with(PlayerRankingMapper) { it.toPlayerCard(null) }.data }
        assertEquals(3, cards.size)
        assertTrue(cards.all { it.primaryPosition == PositionData.Position.FORWARD })
        // Overall ranks, in order.
        val ranks = cards.map { it.rankValue.toInt() }
        // A list equals its sorted copy only if its ranks never fall: 1,2,3 passes and 1,3,2
        // fails.
        assertEquals(ranks.sorted(), ranks)
        // The second page goes on after the first.
        val second = source.page(2)
        assertEquals(1, second.prevKey)
        // The first rank on page 2 must exceed the last rank on page 1: after 1,2,3 it must be 4
        // or more.
        assertTrue(second.data.first().rank.rankNumber > ranks.last())
    }
}
