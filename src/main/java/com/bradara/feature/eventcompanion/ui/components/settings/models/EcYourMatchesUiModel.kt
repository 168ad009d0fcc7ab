/*
 * Bundles the data the settings "your matches" view renders: header text, an optional last-update
 * stamp with its color, the ticket places, two translation sets, login state and the icon resource
 * used when the list is empty.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import androidx.compose.ui.graphics.Color
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations

data class EcYourMatchesUiModel(
    val title: String,
    val subtitle: String?,
    val lastUpdatedTime: LastUpdateTimeModel?,
    val tickets: List<ECOPlace>,
    val yourMatchesTranslations: TicketsScreenTranslations,
    val isUserLoggedIn: Boolean,
    val emptyIconResId: Int,
    val ecSettingsTranslations: EcSettingTranslations
) {

    /**
     * Pairs the last-update text with the color it is drawn in.
     */
    data class LastUpdateTimeModel(val time: String, val color: Color)

    data class EcSettingTranslations(
        val notLoggedInMessage: String,
        val loginButtonText: String,
        val emptyMessage: String,
    )
}
