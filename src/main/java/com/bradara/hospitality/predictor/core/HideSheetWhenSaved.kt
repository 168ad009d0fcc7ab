/*
 * Hides a visible sheet once saving has finished while the sheet is open, invoking onSuccess only
 * on the call that flips visibility.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState

fun hideSheetWhenSaved(isSaving: Boolean,
                       isSheetOpen: Boolean,
                       onSuccess: () -> Unit,
                       isSheetVisible: MutableState<Boolean>) {
    if (!isSaving && isSheetOpen) {
        if (isSheetVisible.value) {
            isSheetVisible.value = false
            onSuccess.invoke()
        }
    }
}
