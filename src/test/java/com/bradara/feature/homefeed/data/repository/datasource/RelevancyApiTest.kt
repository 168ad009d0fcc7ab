package com.bradara.feature.homefeed.data.repository.datasource

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.testing.StubServer
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J02: the home feed's cards load from the relevancy backend, each with its type and teaser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelevancyApiTest {

    @Test
    fun feedCardsLoadWithTypeAndTeaser() = runBlocking {
        StubServer.start()
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The relevancy host of the TEST environment, as HomeFeedApiModule builds it.
        val api = object : ApiFactory<IRelevancyApi>() {
            override fun with(context: Context): IRelevancyApi =
                createRetrofit(context, "https://localhost:2010/").create(IRelevancyApi::class.java)
        }.with(RuntimeEnvironment.getApplication())

        val answer = RelevancyRemoteDatasource(api).relevancyApi.getRelevancyFeed("UCL", "android", null)
        val cards = (answer as NetworkResponse.Success).body
        // The competition's match cards first, then editorial items and its groups, then its web link.
        assertEquals(FeedItemTeaser.Type.MATCH, cards.first().type)
        assertEquals(2, cards.count { it.type == FeedItemTeaser.Type.GROUP_STANDINGS })
        assertEquals(FeedItemTeaser.Type.WEB_LINK, cards.last().type)
        assertTrue(cards.all { it.teaser != null })
    }
}
