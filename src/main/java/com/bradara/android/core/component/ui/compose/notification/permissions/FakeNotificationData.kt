/*
 * Carries one mock notification card's drawable logo id, plus its app name, title and subtitle as
 * ComposeStringBuilder values.
 */
package com.bradara.android.core.component.ui.compose.notification.permissions

import androidx.annotation.DrawableRes
import com.bradara.android.core.component.ui.ComposeStringBuilder

data class FakeNotificationData(
    @DrawableRes
    val appLogoResId: Int,
    val appName: ComposeStringBuilder,
    val title: ComposeStringBuilder,
    val subtitle: ComposeStringBuilder
)
