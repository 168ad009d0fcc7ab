/*
 * Holds the data for one team row, which NotificationSettingsTeamComponent reads to draw it.
 */
package com.bradara.feature.permissions.data

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class NotificationSettingsTeamModel(
    val teamId: String,
    val teamName: String,
    val logo: @RawValue ClubLogoData,
    val notificationsSelected: Int,
    val notificationsTotal: Int,
    val addDivider: Boolean,
    val onItemClick: (teamId: String) -> Unit
): NotificationSettingsDataModel(), Parcelable
