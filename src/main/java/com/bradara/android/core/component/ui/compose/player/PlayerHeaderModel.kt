/*
 * Holds the data for a player header: names, avatar URL, club identity and logo, and team type.
 * Country, position, age and shirt number are optional strings.
 */
package com.bradara.android.core.component.ui.compose.player

import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class PlayerHeaderModel(
    val internationalName: String,
    val displayName: String,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val clubId: String,
    val clubName: String,

    val clubLogoData : ClubLogoData,
    val country : String?,
    val position: String?,
    val age:String?,
    val number:String?,
    val teamType:TeamType
)
