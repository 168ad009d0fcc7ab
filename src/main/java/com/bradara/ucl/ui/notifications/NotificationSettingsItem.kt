/*
 * One row of the notification settings list. A header row carries a type and, optionally, a team
 * logo loader. A toggle row carries a push channel and an isChecked flag. The constructor is
 * private, so the header flag can only be set through the three factories, and it is true exactly
 * when no channel is given.
 */
package com.bradara.ucl.ui.notifications

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.push.PushChannel
import com.bradara.ucl.ui.settings.item.BaseSettingsItem

@StabilityInferred(parameters = 0)
class NotificationSettingsItem private constructor(
    title: String,
    val type: Type,
    isHeader: Boolean,
    val channel: PushChannel?,
    val teamLogoLoader: TeamLogoLoader?
) : BaseSettingsItem(title) {

    /**
     * Mutable toggle state. It starts false and is set by whoever builds or binds the row.
     */
    var isChecked = false

    init {
        // Copies the constructor flag into the property held by the base class.
        this.isHeader = isHeader
    }

    enum class Type {
        FAVOURITE,
        FOLLOWED,
        GAME,
        GENERIC
    }

    companion object {

        fun create(title: String, type: Type): NotificationSettingsItem {
            return NotificationSettingsItem(title, type, true, null, null)
        }

        fun create(title: String, type: Type, teamLogoLoader: TeamLogoLoader): NotificationSettingsItem {
            return NotificationSettingsItem(title, type, true, null, teamLogoLoader)
        }

        /**
         * The only factory that makes a non-header row, and the only one that sets a channel.
         */
        fun create(title: String, type: Type, channel: PushChannel): NotificationSettingsItem {
            return NotificationSettingsItem(title, type, false, channel, null)
        }
    }
}
