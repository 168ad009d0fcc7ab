/*
 * Contract for showing and dismissing toasts; both methods do nothing by default.
 */
package com.bradara.gaminghub.bracket.core.ui

internal interface ToastDispatcher {
    fun show(message: String, type: ToastType = ToastType.Success, actionLabel: String? = null, action: (() -> Unit)? = null) {}

    fun dismiss() {}
}
