/*
 * Holds one toast; id defaults to the creation time in milliseconds.
 */
package com.bradara.gaminghub.bracket.core.ui

internal data class ToastData(
    val id: Long = System.currentTimeMillis(),
    val message: String,
    val type: ToastType = ToastType.Success,
    val actionLabel: String? = null,
    val action: (() -> Unit)? = null,
)
