/*
 * Checks, under a bare Application and Robolectric's package manager, how sibling apps are found
 * and which store intent opens: nothing is found before an install, installPackage makes the
 * package found with slugs of its own, and registering an activity for the market intent switches
 * the store intent from the web page to the market URI.
 */
package com.bradara.ucl.helper

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J36: a link of the sibling competition opens in its app once that app is installed, else its store page does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiblingAppHelperTest {

    @Test
    fun installedSiblingIsFoundAndTheStorePageOpensInTheStoreAppWhenThereIsOne() {
        val app = RuntimeEnvironment.getApplication()
        val helper = SiblingAppHelper(app)
        assertEquals(emptyList<String>(), helper.getInstalledSiblingPackages())
        // Nothing resolves market URIs yet, so the store intent carries the Play web page for the
        // package.
        assertEquals("https://play.google.com/store/apps/details?id=com.bradara.ucl", IntentHelper.getStoreIntent(app, "com.bradara.ucl").data.toString())

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.bradara.ucl" })
        assertEquals(listOf("com.bradara.ucl"), helper.getInstalledSiblingPackages())
        assertTrue(SiblingAppHelper.getSlugsForPackage("com.bradara.ucl").isNotEmpty())

        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bradara.ucl"))
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Main" }
        })
        assertEquals(market.data, IntentHelper.getStoreIntent(app, "com.bradara.ucl").data)
    }
}
