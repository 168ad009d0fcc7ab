/*
 * Helpers for the rail that build a view-model key from competition ids, turn colour strings into
 * Compose colours, and map a competition id to its theme.
 */
package com.bradara.gaminghub.ui.rail

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.ui.shared.theme.core.Theme
import com.bradara.gaminghub.ui.shared.theme.ucl.getTheme

/**
 * Ids are joined in iteration order, so [14, 2019] gives "GamingRail_14_2019" and reordering the
 * ids changes the key.
 */
@Composable
fun Collection<Int>.asViewModelKey(): String = "GamingRail_${joinToString("_")}"

fun String.parseColor(): Color {
    if(indexOf("rgb") == 0) {
        // Drops the first four characters and the last one, so "rgb(255, 0, 10)" splits into three
        // parts, each trimmed and read as an int.
        val arguments = substring(4, length - 1).split(",")
        if(arguments.size == 3) {
            return Color(
                arguments[0].trim().toInt(),
                arguments[1].trim().toInt(),
                arguments[2].trim().toInt()
            )
        }
    }

    // Strings that are not in rgb form, or do not have exactly three rgb parts, go to Android's
    // colour parser.
    return Color(
        AndroidColor.parseColor(this)
    )
}

// Unknown or missing competition ids fall back to the default theme.
fun getTheme(competitionId: Int?): Theme = when(competitionId) {
    // The zero-argument call resolves to the imported ucl theme, the same theme the else branch
    // uses.
    1 -> getTheme()
    14 -> com.bradara.gaminghub.ui.shared.theme.uel.getTheme()
    2019 -> com.bradara.gaminghub.ui.shared.theme.uecl.getTheme()
    28 -> com.bradara.gaminghub.ui.shared.theme.uwcl.getTheme()
    18 -> com.bradara.gaminghub.ui.shared.theme.weuro.getTheme()
    3 -> com.bradara.gaminghub.ui.shared.theme.euro.getTheme()
    else -> getTheme()
}
