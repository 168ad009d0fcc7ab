package com.bradara.android.core.helper

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.bradara.uel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J38: the sideloaded-app warning shows its message, and its button closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SideloadingDetectorTest {

    @Test
    fun warningShowsItsMessageAndItsButtonClosesIt() {
        // MainActivity starts the warning this way on the sideloaded path.
        val activity = Robolectric.buildActivity(SideloadingDetector.SideloadingWarningActivity::class.java,
            Intent().putExtra("EXTRA_PACKAGE_NAME", "com.bradara.uel")).setup().get()
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup

        assertEquals(activity.getString(R.string.sideloading_warning_message), (root.getChildAt(0) as TextView).text.toString())
        activity.findViewById<Button>(R.id.sideloading_play_store_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
