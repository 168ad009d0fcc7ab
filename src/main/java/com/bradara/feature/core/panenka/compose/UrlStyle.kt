/*
 * Adapts a Compose Color and two flags to the htmlformat UrlStyle interface, turning the colour
 * into an ARGB int and reporting underlineLinks as underlineText.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

data class UrlStyle(
    val textColor: Color,
    val underlineLinks: Boolean = false,
    val boldText: Boolean = false,
) : com.bradara.android.core.component.ui.htmlformat.UrlStyle {
    override fun textColor(): Int = textColor.toArgb()

    override fun boldText(): Boolean = boldText

    override fun underlineText(): Boolean = underlineLinks
}
