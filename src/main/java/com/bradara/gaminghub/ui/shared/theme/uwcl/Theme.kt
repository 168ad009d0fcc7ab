package com.bradara.gaminghub.ui.shared.theme.uwcl

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.ui.shared.theme.core.Colors
import com.bradara.gaminghub.ui.shared.theme.core.Theme

/**
 * The game screens' theme for the UEFA Women's Champions League: dark surfaces in the competition's colours, with light
 * text on them (the inverse scheme is the light one).
 */
fun getTheme(): Theme = Theme(
    colors = Colors(
        neutral = Colors.Neutral.Dark(),
        base = Colors.Base(primary = Color(0xFF2A1050), interaction = Color(0xFFC18CFF)),
        elevation = Colors.Elevation(
            background = Color(0xFF120626),
            elevation01 = Color(0xFF1E0C3D),
            elevation02 = Color(0xFF28114F),
            elevation03 = Color(0xFF321661)
        )
    ),
    colorsInverse = Colors(
        neutral = Colors.Neutral.Light(),
        base = Colors.Base(primary = Color(0xFF2A1050), interaction = Color(0xFF2A1050), interactionCompl = Color(0xFFFFFFFF)),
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
