/*
 * Carries one tournament round as a Parcelable RoundDataModel, adding an id, names, a decisive
 * flag and an optional mode type.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.RoundModeTypeModel
import com.bradara.android.core.component.data.RoundModeModel
import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import kotlinx.parcelize.Parcelize

/**
 * A plain class rather than a data class, so equals compares references and there is no generated
 * copy().
 */
@Parcelize
class RoundDataModelImpl(
    val id: String,
    val name: String,
    val shortName: String,

    override val competitionPhase: CompetitionPhaseModel?,

    val isDecisive: Boolean,

    override val number: Int,

    val modeType: RoundModeTypeModel?,

    override val mode: RoundModeModel
) : RoundDataModel, Parcelable
