/*
 * Carries AppErrorComponent's content. Only title is required, and a null icon, subtitle or action
 * leaves that element out.
 */
package com.bradara.android.core.component.ui.compose.error

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class AppErrorData(
    val title: ComposeStringBuilder,
    val iconResId: Int? = null,
    val subtitle: ComposeStringBuilder? = null,
    val action: Action? = null
) {
    data class Action(
        val text: ComposeStringBuilder,
        val onClick: () -> Unit
    )
}
