package com.bradara.feature.ticketing.ui.models

import androidx.compose.runtime.MutableState

/**
 * The key steps to get tickets: the steps always shown, the steps behind "show more", whether
 * those are shown, and whether the disclaimer is shown.
 */
data class KeyStepsUIModel(
    val mainSteps: List<UIStep>,
    val moreSteps: List<UIStep>,
    val isExpanded: Boolean,
    val showDisclaimer: Boolean
) {
    val hasMoreSteps: Boolean
        get() = moreSteps.isNotEmpty()

    /**
     * A step: label, title, description, its mark on the timeline, and whether it is open.
     */
    data class UIStep(
        val id: String,
        val label: String,
        val title: String,
        val description: String,
        val indicatorType: StepsIndicatorType,
        val isExpanded: MutableState<Boolean>
    )
}
