/*
 * Holds the app identity fields used for the User-Agent header. The companion property must be
 * assigned before any such request is sent.
 */
package com.bradara.android.core.api

class UefaCoreApiConfiguration(osVersion: String?) {

    companion object {
        lateinit var currentConfigurationApi: UefaCoreApiConfiguration
    }

    val apiVersion = "11.6.2"

    val buildNumber = 1643644337

    val packageName = "com.example.app"

    val appName = "EUROPA"
    val osVersion = osVersion
}
