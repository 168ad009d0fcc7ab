/*
 * Defines the fixed set of toast kinds, each pairing a string id with an optional drawable icon,
 * and picks each kind's accent color from the current theme while composing.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

internal sealed class ToastType(val id: String, @DrawableRes val icon: Int = 0) {

    /**
     * Matching on id rather than on type means Success and any unknown id fall to support01, and
     * Image shares support04 with Error; the getter is composable because it reads the theme.
     */
    val color: Color
        @Composable
        get() = when (id) {
            Warn.id -> Theme.colors.support.support03
            Error.id -> Theme.colors.support.support04
            Image.id -> Theme.colors.support.support04
            Notifications.id -> Theme.colors.support.support02
            else -> Theme.colors.support.support01
        }

    data object Success : ToastType("success", R.drawable.gh_bracket_ic_toast_check)

    data object Image : ToastType("image", R.drawable.gh_bracket_ic_toast_image)

    data object Notifications : ToastType("notifications")
    data object Warn : ToastType("warn", R.drawable.gh_bracket_ic_toast_warn)
    data object Error : ToastType("error", R.drawable.gh_bracket_ic_toast_warn)
}
