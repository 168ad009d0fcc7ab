/*
 * Starts the OneTrust headless SDK against its CDN host, with the app id from resources, English
 * as the language and default SDK parameters. The result is reported to the callback and only
 * logged at debug level. Nothing here retries the start or waits for it to finish.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context

import androidx.startup.Initializer

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.bradara.uel.R

import timber.log.Timber

class OneTrustInitializer : Initializer<Unit> {

    override fun create(applicationContext: Context) {
        OTPublishersHeadlessSDK(applicationContext).startSDK(
            "cdn.cookielaw.org",
            applicationContext.getString(R.string.onetrust_app_id),
            "EN",
            OTSdkParams.SdkParamsBuilder.newInstance().build(),
            object : OTCallback {
                override fun onFailure(error: OTResponse) {
                    // Failures are logged, not rethrown, so app startup goes on regardless.
                    Timber.d("OneTrust initialization Failure: ${error.responseMessage}")
                }

                override fun onSuccess(success: OTResponse) {
                    Timber.d("OneTrust initialization Success!")
                }
            }
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
