package com.bradara.android.core.component.ui.compose.donutchart.basechart

import androidx.compose.ui.graphics.Color

/**
 * percentage is on a 0–100 scale; the chart divides it by 100.
 */
data class DonutChartItemData(val percentage: Float, val color: Color) {

    /**
     * The same item at another percentage, as an animation step draws it.
     */
    fun withPercentage(percentage: Float): DonutChartItemData = copy(percentage = percentage)

    override fun toString(): String {
        return "DonutChartItemData(percetange=$percentage, color=$color)"
    }
}
