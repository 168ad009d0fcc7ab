/*
 * Receives the install referrer setup result and closes the connection as soon as setup reports
 * OK, without reading any referrer details.
 */
package com.bradara.ucl

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

public object InstallReferrerImpl : InstallReferrerStateListener {
    /**
     * Must be assigned before startConnection triggers a callback, or reading it below throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var referrerClient: InstallReferrerClient

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Only OK is handled: any other response code leaves the connection untouched, and a
        // RuntimeException from endConnection is swallowed.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                try {
                    InstallReferrerImpl.referrerClient.endConnection()
                } catch (e: RuntimeException) {
                }
            }
        }
    }
}
