/*
 * Lists the three layout styles a statistics row view model can take.
 */
package com.bradara.android.core.component.ui.statistics.stuff.viewmodels

enum class StatsRowViewModelType {
    CENTER_CIRCULAR, HORIZONTAL, SIDES_CIRCULAR
}
