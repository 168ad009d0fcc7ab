package com.bradara.ucl.helper.opener

import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

// Shows the OneTrust preference center on the given activity.
internal class OpenPrivacySettingsAction : (AppCompatActivity) -> Unit {
    /**
     * A new SDK object is built on every call, using the given activity both as its context and as
     * the screen that shows the preference center.
     */
    override fun invoke(activity: AppCompatActivity) {
        OTPublishersHeadlessSDK(activity).showPreferenceCenterUI(activity)
    }
}
