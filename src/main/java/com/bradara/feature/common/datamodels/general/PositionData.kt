package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A playing position as a filter shows it: its full and short name (string resources).
 */
@Parcelize
data class PositionData(
    @StringRes val name: Int,
    @StringRes val shortName: Int,
    val position: Position,
) : Parcelable {
    enum class Position {
        GOALKEEPER,
        DEFENDER,
        MIDFIELDER,
        FORWARD,
    }
}
