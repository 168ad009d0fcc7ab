/*
 * Plain text row in the settings list whose title defaults to the core-library notifications
 * header string.
 */
package com.bradara.feature.permissions.data

import androidx.annotation.StringRes
import com.bradara.uel.R

data class NotificationSettingsTextItem (
    @StringRes val title: Int = R.string.core_lib_settings_notifications_header
): NotificationSettingsDataModel()
