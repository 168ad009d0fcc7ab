/*
 * Tells whether a modal bottom sheet value is anything other than HalfExpanded.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.material.ModalBottomSheetValue

internal object NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
