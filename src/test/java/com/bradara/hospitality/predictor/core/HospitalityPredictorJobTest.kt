package com.bradara.hospitality.predictor.core

import android.content.Intent
import com.bradara.testing.AppHost
import com.bradara.testing.AppHostRunner
import com.bradara.uel.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J26: a hospitality push for the predictor opens the hub with the predictions sheet of the match, which the server has not started. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HospitalityPredictorJobTest {
    @Test
    fun predictorPushOpensThePredictionsSheet() {
        val app = RuntimeEnvironment.getApplication()
        val host = AppHost()
        host.launchReturningUser()
        assertTrue(host.runUntilShown("Gaming"))
        // What a tap on the notification starts: the launcher activity with the push's payload.
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("PUSH_RECEIVE_EVENT", """{"userdata":"{\"competitionId\":\"1\",\"type\":\"MATCH\",\"id\":\"2040013\",\"subType\":\"HOSPITALITY\",\"section\":\"predictor\"}"}"""))
        assertTrue(host.runUntilShown("Your pass"))
        // The sheet offers saving only once the match is in and still to be played.
        assertTrue(host.texts().toString(), host.runUntilShown(app.getString(R.string.hspcore_savePrediction_button_label)))
        // The device turns: Android recreates the activity, and with it the sheet, of the same match.
        host.current!!.recreate()
        host.run(2_000)
        assertTrue(host.texts().toString(), host.runUntilShown(app.getString(R.string.hspcore_savePrediction_button_label)))
    }
}
