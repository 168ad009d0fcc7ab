/*
 * Lets tab lists be sorted with standard sort calls by comparing enum positions.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.feature.match.ui.match.center.models.TabUiModel

/**
 * Orders tabs by their declaration order.
 */
internal object TabOrdinalComparator : Comparator<TabUiModel.Tab> {
    override fun compare(a: TabUiModel.Tab, b: TabUiModel.Tab): Int {
        // Ordinals are small and non-negative, so this subtraction cannot overflow.
        return a.ordinal - b.ordinal
    }
}
