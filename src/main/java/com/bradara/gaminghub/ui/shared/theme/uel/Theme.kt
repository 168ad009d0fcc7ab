package com.bradara.gaminghub.ui.shared.theme.uel

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.ui.shared.theme.core.Colors
import com.bradara.gaminghub.ui.shared.theme.core.Theme

/**
 * The game screens' theme for the UEFA Europa League: dark surfaces in the competition's colours, with light
 * text on them (the inverse scheme is the light one).
 */
fun getTheme(): Theme = Theme(
    colors = Colors(
        neutral = Colors.Neutral.Dark(),
        base = Colors.Base(primary = Color(0xFF2B1400), interaction = Color(0xFFFF7A00)),
        elevation = Colors.Elevation(
            background = Color(0xFF140A00),
            elevation01 = Color(0xFF261400),
            elevation02 = Color(0xFF331B00),
            elevation03 = Color(0xFF402200)
        )
    ),
    colorsInverse = Colors(
        neutral = Colors.Neutral.Light(),
        base = Colors.Base(primary = Color(0xFF2B1400), interaction = Color(0xFF2B1400), interactionCompl = Color(0xFFFFFFFF)),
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
