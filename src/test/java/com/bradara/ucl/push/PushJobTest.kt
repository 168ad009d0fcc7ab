package com.bradara.ucl.push

import android.content.Intent
import android.os.Bundle
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.uel.R
import com.pushwoosh.notification.PushMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J42 (with J33): a push for a match is dropped while the app is in front (its activities suppress match pushes); a
 * tap on a notification-settings push opens the notification settings of the followed clubs, and
 * a club there opens that club's own channel settings.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PushJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startAsReturningUser(): AppHost {
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Gaming"))
        return host
    }

    @Test
    fun matchPushIsSuppressedOnlyWhileTheAppIsInFront() {
        val push = PushMessage(Bundle().apply {
            putString("title", "Kick-off: Northbridge FC v Real Valdera")
            putString("u", """{"type":"MATCH","id":"2040001","competitionId":"14"}""")
        })
        // No activity of the app in front (a resumed one suppresses match pushes: BaseActivity.onResume sets this flag).
        Preferences.getInstance().getSharedPrefs().edit().putBoolean("PREF_SUPPRESS_MATCH_NOTIFICATIONS", false).commit()
        assertFalse(NotificationListenerServiceRouter().handleMessage(app, push))
        Preferences.getInstance().getSharedPrefs().edit().putBoolean("PREF_SUPPRESS_MATCH_NOTIFICATIONS", true).commit()
        assertTrue(NotificationListenerServiceRouter().handleMessage(app, push))
    }

    @Test
    fun notificationSettingsPushOpensTheSettingsOfTheFollowedClubs() {
        val host = startAsReturningUser()
        Preferences.getInstance().followTeams(listOf(PreferencesTeam("50001", "Northbridge FC", "Northbridge FC", competitionId = "14")), null)
        // What a tap on the notification starts: the launcher activity with the push's payload.
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("PUSH_RECEIVE_EVENT", """{"userdata":"{\"competitionId\":\"14\",\"type\":\"SETTINGS\",\"subType\":\"NOTIFICATIONS\"}"}"""))
        assertTrue(host.runUntilShown("Northbridge FC"))
        assertTrue(host.runUntilShown("6 of 8"))
        // The push's activity shows its splash screen over the settings for at least 1.5 s; they take taps once it goes.
        // The club's own settings.
        assertTrue(host.runUntilTapped("Northbridge FC", 20_000))
        assertTrue(host.runUntilShown(app.getString(R.string.core_lib_settings_enable_all_notifications)))
    }

    @Test
    fun tapOnAPushWithoutLinkDataLeavesTheAppOnItsScreen() {
        val host = startAsReturningUser()
        // A push sent without custom data: no userdata key, and a value that is not a string.
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("PUSH_RECEIVE_EVENT", """{"title":"Kick-off soon","onStart":true}"""))
        host.run(5_000)
        assertTrue(host.runUntilShown("Gaming"))
    }
}
