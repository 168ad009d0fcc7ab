/*
 * Holds one toast's text, style and optional action; id defaults to creation time in milliseconds.
 */
package com.bradara.gaminghub.predictor.core.ui

data class ToastData(
    val id: Long = System.currentTimeMillis(),
    val message: String,
    val type: ToastType = ToastType.Success,
    val actionLabel: String? = null,
    val action: (() -> Unit)? = null
)
