package com.bradara.ucl.push

import android.content.Context
import android.text.TextUtils
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver

/**
 * Reports, per push, whether it is a match notification the user chose to suppress, using the deep
 * link parsed from its custom data.
 */
class NotificationListenerServiceRouter : NotificationServiceExtension() {

    /**
     * This method is called when the push message is received by the Pushwoosh plugin
     *
     * @param message incoming `PushMessage` object
     * @return true when match notifications are suppressed and the message links to a match
     */
    override fun onMessageReceived(message: PushMessage): Boolean {
        val context: Context = applicationContext

        val customData = message.customData

        val msg = message.message

        // here we parse deeplink from customData
        var deeplinkData: DeepLink? = DeepLinkResolver.parseDeepLink(customData)

        // maybe it is nested inside the custom data, let's check
        if (!Validator.isValid(deeplinkData)) {
            // here we parse deeplink from the user data inside customData
            deeplinkData = DeepLinkResolver.parseDeepLink(DeepLinkResolver.extractUserData(customData))
        }

        //if the notification came without a message in the deeplink make sure at least the push message is set
        if (!msg.isNullOrEmpty() && deeplinkData != null && TextUtils.isEmpty(deeplinkData.title)) {
            // Fills only an empty deep link title; a title the deep link already carries wins over
            // the push text.
            deeplinkData.setTitle(msg)
        }

        // A missing preference reads as false, so suppression is opt-in, and a push with no
        // parsable deep link is never suppressed.
        return deeplinkData != null && Preferences.getInstance().getSharedPrefs().getBoolean("PREF_SUPPRESS_MATCH_NOTIFICATIONS", false)
                && deeplinkData.type == DeepLink.Type.MATCH
    }
}
