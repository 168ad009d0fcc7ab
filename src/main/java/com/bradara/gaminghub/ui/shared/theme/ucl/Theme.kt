package com.bradara.gaminghub.ui.shared.theme.ucl

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.ui.shared.theme.core.Colors
import com.bradara.gaminghub.ui.shared.theme.core.Theme

/**
 * The game screens' theme for the UEFA Champions League: dark surfaces in the competition's colours, with light
 * text on them (the inverse scheme is the light one).
 */
fun getTheme(): Theme = Theme(
    colors = Colors(
        neutral = Colors.Neutral.Dark(),
        base = Colors.Base(primary = Color(0xFF0E1E5B), interaction = Color(0xFF00D4FF)),
        elevation = Colors.Elevation(
            background = Color(0xFF0B0B2E),
            elevation01 = Color(0xFF14194A),
            elevation02 = Color(0xFF1D245E),
            elevation03 = Color(0xFF262F72)
        )
    ),
    colorsInverse = Colors(
        neutral = Colors.Neutral.Light(),
        base = Colors.Base(primary = Color(0xFF0E1E5B), interaction = Color(0xFF0E1E5B), interactionCompl = Color(0xFFFFFFFF)),
        elevation = Colors.Elevation(
            background = Color(0xFFF4F5F9),
            elevation01 = Color(0xFFFFFFFF),
            elevation02 = Color(0xFFF0F1F6),
            elevation03 = Color(0xFFE6E8F0)
        )
    )
)

/** The theme made anew at each read (its JVM getter is renamed, as getTheme() above takes that name). */
@get:JvmName("themeValue")
val theme: Theme
    get() = getTheme()
