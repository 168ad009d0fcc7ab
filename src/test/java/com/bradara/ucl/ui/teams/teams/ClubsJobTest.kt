package com.bradara.ucl.ui.teams.teams

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.ucl.helper.UclPreferences
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J11: a club link that the server's settings give to TEAM_DETAIL, opened while the app runs (as
 * Android hands a link to the running activity), shows the club's detail with its tabs.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ClubsJobTest {
    @Test
    fun clubLinkOpensTheClubDetail() {
        val host = returningUser()
        openLink(host, "https://www.bradara.com/uefaeuropaleague/clubs/50001")
        assertTrue(host.runUntilShown("Northbridge FC"))
        assertTrue(host.texts().contains("Club detail tab squad"))
    }

    companion object {
        /** A returning user (consent and onboarding stored) on the home screen. */
        fun returningUser(): AppHost {
            UclPreferences.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("IABTCF_TCString", "consent").putStringSet("PREF_FIRST_START", setOf("MALE"))
                .putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true).commit()
            return AppHost().also { it.launch(); assertTrue(it.runUntilShown("Home")); it.run(3_000) }
        }

        /** Android hands a link to the running single activity through onNewIntent. */
        fun openLink(host: AppHost, link: String) {
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).also { it.isAccessible = true }
                .invoke(host.current, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
