package com.bradara.android.core.api.settings

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.testing.StubServer
import com.bradara.testing.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J37: the app's remote settings tell from which version code an update is recommended or required. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateVersionTest {

    @Test
    fun settingsVersionDecidesTheUpdatePrompt() {
        StubServer.start()
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The settings backend (its TEST port), with the Rx call adapter its Single calls need.
        val api = object : ApiFactory<SettingsApi>() {
            override fun callAdapterFactory() = RxThreadingCallAdapterFactory()
            override fun with(context: Context): SettingsApi =
                createRetrofit(context, "https://localhost:2170/").create(SettingsApi::class.java)
        }.with(RuntimeEnvironment.getApplication())

        val version = api.loadSettings(RequestHelper.CacheControl.DEFAULT).awaitOnMainLooper()
            .distributions.getValue("com.bradara.uel").version
        // Required below 1, recommended below 10.
        assertEquals(listOf(true, true), listOf(version.isUpdateRecommended(0), version.isUpdateRequired(0)))
        assertEquals(listOf(true, false), listOf(version.isUpdateRecommended(9), version.isUpdateRequired(9)))
        assertEquals(listOf(false, false), listOf(version.isUpdateRecommended(10), version.isUpdateRequired(10)))
    }
}
