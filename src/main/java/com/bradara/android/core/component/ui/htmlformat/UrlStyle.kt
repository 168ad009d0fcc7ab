package com.bradara.android.core.component.ui.htmlformat

import androidx.annotation.ColorInt

/**
 * How links in converted HTML look.
 */
interface UrlStyle {
    @ColorInt
    fun textColor(): Int
    fun boldText(): Boolean
    fun underlineText(): Boolean
}
