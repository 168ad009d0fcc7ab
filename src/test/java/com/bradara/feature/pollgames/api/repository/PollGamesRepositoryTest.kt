/*
 * Loads the POTW and GOT polls for competition 1 through the repository against the stub server on
 * port 2020. It then checks the poll ids and their order, the GOT poll's English title, its first
 * nominee's player and video assets, and that the first poll has winners. The repository combines
 * a remote source, built on a Retrofit client from an inline ApiFactory, with a local source on
 * the application context.
 */
package com.bradara.feature.pollgames.api.repository

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.pollgames.api.IPollGamesApi
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.source.PollGamesLocalDataSource
import com.bradara.feature.pollgames.api.source.PollGamesRemoteDataSource
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J22: the goal and player of the week polls load from the polls backend, with their nominees' assets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollGamesRepositoryTest {

    @Test
    fun pollsLoadWithTheirNominees() = runBlocking {
        StubServer.start()
        // The app sets this at start; the shared client's user agent reads it.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The digital host of the TEST environment, as PollGamesApiModule builds it.
        val context = RuntimeEnvironment.getApplication()
        val api = object : ApiFactory<IPollGamesApi>() {
            override fun with(context: Context): IPollGamesApi =
                createRetrofit(context, "https://localhost:2020/").create(IPollGamesApi::class.java)
        }.with(context)
        val repository = PollGamesRepository(PollGamesRemoteDataSource(api), PollGamesLocalDataSource(context))

        // getPolls is called with competition id "1", both types, null, 0 and 10, and the polls
        // are read from the result's data.
        val polls = repository.getPolls("1", listOf(Poll.Type.POTW, Poll.Type.GOT), null, 0, 10).data
        assertEquals(listOf("potw-1", "potw-2", "got-1"), polls.map { it.id })
        val got = polls.last()
        assertEquals("Goal of the week", got.translations.values["EN"])
        val nominee = got.nominees.first()
        // single() fails if the nominee has zero player assets or more than one, so exactly one is
        // required.
        assertEquals("250103", nominee.assets.filterIsInstance<Poll.Nominee.Asset.PlayerAsset>().single().player.id)
        val video = nominee.assets.filterIsInstance<Poll.Nominee.Asset.ContentItemAsset>().single()
        assertEquals(Poll.Nominee.Asset.Type.VIDEO, video.type)
        // The video's localized map is keyed by language code. The !! operators make a missing map
        // or a missing EN entry fail with a NullPointerException.
        assertEquals("0290-1b02", video.localized!!["EN"]!!.id)
        assertTrue(polls.first().winners.isNotEmpty())
    }
}
