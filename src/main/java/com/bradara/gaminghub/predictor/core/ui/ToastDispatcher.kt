/*
 * Shows and dismisses toasts; both methods default to doing nothing, so implementers override only
 * what they need.
 */
package com.bradara.gaminghub.predictor.core.ui

interface ToastDispatcher {

    fun show(
        message: String,
        type: ToastType = ToastType.Success,
        actionLabel: String? = null,
        action: (() -> Unit)? = null
    ) {}

    fun dismiss() {}
}
