/*
 * UrlStyle with one fixed colour and neither bold nor underlined text.
 */
package com.bradara.android.core.component.ui.htmlformat

import androidx.annotation.ColorInt

internal class DefaultUrlStyle(@ColorInt private val textColor: Int) : UrlStyle {
    @ColorInt
    override fun textColor() = textColor
    override fun boldText() = false
    override fun underlineText() = false
}
