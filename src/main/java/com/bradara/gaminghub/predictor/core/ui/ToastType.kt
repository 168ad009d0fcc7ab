/*
 * Defines the fixed set of toast kinds. Each one pairs a string id with an icon drawable and
 * resolves its tint color from the current theme while composing.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

sealed class ToastType private constructor(
    val id: String,
    @DrawableRes val icon: Int
) {

    val color: Color
        /**
         * Matching is by id string, so Success falls through to support01, while Error and Image
         * share support04. The getter is composable because it reads Theme.colors from the
         * composition.
         */
        @Composable get() = when (id) {
            Warn.id -> Theme.colors.support.support03
            Error.id -> Theme.colors.support.support04
            Image.id -> Theme.colors.support.support04
            Notifications.id -> Theme.colors.support.support02
            else -> Theme.colors.support.support01
        }

    data object Success : ToastType("success", R.drawable.gh_predictor_ic_toast_check)
    data object Warn : ToastType("warn", R.drawable.gh_predictor_ic_toast_warn)
    data object Error : ToastType("error", R.drawable.gh_predictor_ic_toast_warn)
    data object Image : ToastType("image", R.drawable.gh_predictor_ic_toast_image)
    data object Notifications : ToastType("notifications", R.drawable.gh_predictor_ic_toast_notification)
}
