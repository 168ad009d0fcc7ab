/*
 * Turns host callbacks into GamingHubEvent instances sent through GamingHub.emitEvent, and wraps
 * two GamingHubApi calls for notification channels. Link and push events store the link under
 * PROP_LINK. Each suspend method creates a new GamingHubApi for its call.
 */
package com.bradara.gaminghub.core.library

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.core.library.api.GamingHubApi
import com.bradara.gaminghub.core.library.api.responses.NotificationChannelGroup

class GamingHubHost {
    companion object {
        const val PROP_LINK = "link"
        const val PROP_GAME_ID = "gameid"
        const val PROP_ACTIVE = "active"

        fun onLink(link: String) {
            GamingHub.emitEvent(GamingHubEvent(GamingHubEvent.ON_LINK, bundleOf(PROP_LINK to link)))
        }

        fun onRefresh() {
            GamingHub.emitEvent(GamingHubEvent(GamingHubEvent.ON_REFRESH, null))
        }

        fun onPush(
            link: String,
            extra: Bundle?,
        ) {
            GamingHub.emitEvent(
                GamingHubEvent(
                    GamingHubEvent.ON_PUSH,
                    bundleOf(PROP_LINK to link).apply {
                        // The extra entries are copied after the link, so an extra key named
                        // "link" replaces the link that was passed in.
                        extra?.let { putAll(extra) }
                    },
                ),
            )
        }

        suspend fun setNotificationChannel(
            pollId: String,
            channelId: String,
            importance: Int,
        ): Boolean {
            val resource =
                GamingHubApi().setNotificationChannel(
                    pollId,
                    channelId,
                    importance,
                )

            // Only a successful response saves the notifications preference as true; a failure or
            // missing data leaves the saved preference as it was.
            if (resource.data != null) {
                if (resource.data?.success == true) {
                    GamingHubUtil.setNotificationsPref(GamingHub.context, true)
                }
            }

            // Null data, or a success flag that is null or false, returns false.
            return resource.data?.success == true
        }

        suspend fun getNotificationChannels(): List<NotificationChannelGroup> {
            val resource = GamingHubApi().notificationChannels()
            // Passes the keyNotifications store key and the element class, along with the
            // response, to resolveApiData, which produces the returned list.
            return GamingHubUtil.resolveApiData(
                GamingHubDataStore.keyNotifications,
                NotificationChannelGroup::class.java,
                resource,
            )
        }
    }
}
