package com.bradara.android.core.component.ui.compose.spectatorcard

import androidx.annotation.DrawableRes

/**
 * The spectator card: the top part always shows, the bottom part only when there is one.
 */
data class SpectatorCardModel(
    val top: TopDataModel,
    val bottom: BottomDataModel? = null,
) {
    /**
     * Title and subtitle, the number of live updates and an optional alert shown under a divider.
     */
    data class TopDataModel(
        val title: String,
        val subtitle: String,
        val updatesCount: Int = 0,
        val alertMessage: String? = null,
    ) {
        fun hasUpdates(): Boolean = updatesCount > 0
    }

    /** An icon in a circle with one line of text beside it. */
    data class BottomDataModel(
        @DrawableRes val icon: Int,
        val title: String,
    )
}
