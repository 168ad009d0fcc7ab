/*
 * Pairs the sync button's drawable resource id with whether the button is enabled.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

data class EcSettingsSyncUiState(val iconResId: Int, val isIconEnabled: Boolean)
