package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * Underline and bold stay off unless requested; textColor has no default.
 */
data class UrlStyle(
    val textColor: Color,
    val underlineLinks: Boolean = false,
    val boldText: Boolean = false,
)
