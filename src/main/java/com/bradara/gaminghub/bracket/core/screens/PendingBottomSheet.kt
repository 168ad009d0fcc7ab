/*
 * Pairs a bottom sheet with any payload and an optional close callback.
 */
package com.bradara.gaminghub.bracket.core.screens

internal data class PendingBottomSheet(val bottomSheet: BottomSheets, val data: Any?, val onClose: (() -> Unit)? = null)
