/*
 * Tells whether a modal bottom sheet value differs from HalfExpanded, the same test as
 * NotHalfExpandedPredicate.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.material.ModalBottomSheetValue

private object SingleSwitcherNotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
