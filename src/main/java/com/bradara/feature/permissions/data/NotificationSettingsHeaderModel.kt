/*
 * Header row in the settings model list, holding a string-resource title and a placeholder flag.
 */
package com.bradara.feature.permissions.data

import androidx.annotation.StringRes

data class NotificationSettingsHeaderModel(
    @StringRes val title: Int,
    val addEmptyPlaceHolder: Boolean
): NotificationSettingsDataModel()
