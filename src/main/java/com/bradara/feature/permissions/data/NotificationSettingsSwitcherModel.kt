/*
 * Toggle row model with a string-resource title, an optional drawable icon, the current checked
 * state and a preferences key; onCheckedChange receives that key together with the new value.
 */
package com.bradara.feature.permissions.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Unless told otherwise, a row is not highlighted and is enabled.
 */
@Parcelize
data class NotificationSettingsSwitcherModel(
    @StringRes val title: Int,
    @DrawableRes val icon: Int?,
    val checked: Boolean,
    val preferencesKey: String,
    val isHighlightedRow: Boolean = false,
    val isEnabled: Boolean = true,
    val onCheckedChange: (key: String, value: Boolean) -> Unit
): NotificationSettingsDataModel(), Parcelable
