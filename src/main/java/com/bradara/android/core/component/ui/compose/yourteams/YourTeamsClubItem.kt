/*
 * Holds the title, logo data and identifiers shown for one followed club.
 */
package com.bradara.android.core.component.ui.compose.yourteams

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class YourTeamsClubItem(
    val title: String,
    val logoData: ClubLogoData,
    val id: String,
    val competitiomId: String?,
)
