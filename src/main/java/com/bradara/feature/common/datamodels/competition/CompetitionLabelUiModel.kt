/*
 * Parcelable UI data for a competition label: a drawable resource id, a display name, and a flag
 * saying whether to show it.
 */
package com.bradara.feature.common.datamodels.competition

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionLabelUiModel(
    @DrawableRes val competitionLogo: Int,
    val competitionName: String,
    val shouldDisplayCompetitionLabel: Boolean,
) : Parcelable
