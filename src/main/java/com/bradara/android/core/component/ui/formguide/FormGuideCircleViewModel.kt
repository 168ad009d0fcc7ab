package com.bradara.android.core.component.ui.formguide

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The win, draw or loss circle: its letter, background and letter colour, as resource ids.
 */
interface FormGuideCircleViewModel {
    @StringRes
    fun text(): Int
    @DrawableRes
    fun backgroundDrawable(): Int
    @ColorRes
    fun textColor(): Int
}
