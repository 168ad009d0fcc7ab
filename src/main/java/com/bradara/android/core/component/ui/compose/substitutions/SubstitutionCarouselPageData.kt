/*
 * Holds the values one substitution carousel page shows: team name and id, minute text, the
 * substitution pair and an optional logo.
 */
package com.bradara.android.core.component.ui.compose.substitutions

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class SubstitutionCarouselPageData(
    val teamName: String,
    val teamId: String,
    val minuteText: String,
    val substitution: Pair<*, *>,
    val teamLogo: ClubLogoData?,
)
