/*
 * Pairs a bottom sheet with its payload and optional close callback.
 */
package com.bradara.gaminghub.predictor.core.screens

data class PendingBottomSheet(
    val bottomSheet: BottomSheets,
    val data: Any?,
    val onClose: (() -> Unit)? = null,
)
