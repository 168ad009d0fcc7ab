package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The phase of a competition; the APIs and remote settings name it by constant. Parcelable so a
 * phase can be put into a Bundle or a SavedStateHandle.
 */
@Parcelize
enum class CompetitionPhaseModel : Parcelable {
    PREQUALIFYING,
    QUALIFYING,
    TOURNAMENT,
    ALL,
}
