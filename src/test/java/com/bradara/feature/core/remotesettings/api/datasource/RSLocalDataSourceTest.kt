package com.bradara.feature.core.remotesettings.api.datasource

import android.app.Application
import com.bradara.android.core.api.LegacyMoshiFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J45: remote settings start from the bundled defaults, then from the saved copy until the app is updated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RSLocalDataSourceTest {

    @Test
    fun savedSettingsServeTheNextStartUntilTheAppVersionGrows() {
        val app = RuntimeEnvironment.getApplication()
        // Built as RemoteSettingsModule provides it.
        val first = RSLocalDataSource(app, LegacyMoshiFactory.moshi)
        val defaults = first.loadSettings()
        assertEquals(setOf("1", "14", "2019"), first.supportedCompetitions.competitions.keys)

        // A fetched copy that offers one competition is saved and read by the next start.
        runBlocking { first.save(defaults.copy(competitions = defaults.competitions.filterKeys { it == "UEL" })) }
        val next = RSLocalDataSource(app, LegacyMoshiFactory.moshi)
        assertEquals(setOf("UEL"), next.loadSettings().competitions.keys)
        assertEquals(setOf("14"), next.supportedCompetitions.competitions.keys)

        // A newer app than the one that saved them falls back to the bundled competitions.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 2
        assertEquals(setOf("1", "14", "2019"), RSLocalDataSource(app, LegacyMoshiFactory.moshi).supportedCompetitions.competitions.keys)
    }
}
