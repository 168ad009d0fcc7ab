package com.bradara.ucl.helper

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that lead out of the app, to the app store.
 */
object IntentHelper {

    private const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="
    private const val STORE_APP_URI = "market://details?id="

    /**
     * The web address of the package's store page.
     */
    fun getStoreUrl(packageName: String): String = STORE_WEB_URL + packageName

    /**
     * Opens the package's page in the store app when one is installed, else in the browser.
     */
    fun getStoreIntent(context: Context, packageName: String): Intent {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP_URI + packageName))
        return if (storeIntent.resolveActivity(context.packageManager) != null) {
            storeIntent
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(packageName)))
        }
    }
}
