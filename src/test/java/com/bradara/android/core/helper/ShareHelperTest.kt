/*
 * Checks ShareHelper.shareText on a resumed Activity by reading the intent Robolectric records as
 * started, without launching anything. The recorded intent must be a chooser titled by the app
 * string and wrapping a plain-text send of the exact text. Its replacement extras must give one
 * package a stream entry that exists but holds null.
 */
package com.bradara.android.core.helper

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.bradara.android.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J40: sharing a text opens the chooser with a plain-text send, whose stream Facebook gets cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareHelperTest {

    @Test
    fun shareTextOpensTheChooserWithAPlainTextSend() {
        // setup() drives the activity through create, start and resume, so it can start other
        // activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ShareHelper.shareText(activity, "Read this: https://example.org/a")

        // The shadow records each started intent, and nextStartedActivity takes the first recorded
        // one off that record.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.core_lib_share_app_chooser), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // The untyped getParcelableExtra is deprecated on newer API levels, and the suppression
        // covers only that warning.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Read this: https://example.org/a", send.getStringExtra(Intent.EXTRA_TEXT))
        // The plain send itself carries no stream extra.
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM))
        val facebook = chooser.getBundleExtra(Intent.EXTRA_REPLACEMENT_EXTRAS)!!.getBundle("com.facebook.katana")!!
        // containsKey is true while get returns null, so the key is present with a null value
        // rather than missing.
        assertTrue(facebook.containsKey(Intent.EXTRA_STREAM))
        assertNull(facebook.get(Intent.EXTRA_STREAM))
    }
}
