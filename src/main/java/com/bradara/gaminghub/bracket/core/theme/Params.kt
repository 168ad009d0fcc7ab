/*
 * Bracket theme parameters naming the game, competition and optional season, read during
 * composition from Theme.
 */
package com.bradara.gaminghub.bracket.core.theme

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

data class Params(
    val gameId: String = "",
    val competitionId: Int = 0,
    val season: String? = null
) : com.bradara.gaminghub.ui.shared.theme.core.Params

@Composable
fun themeParams(): Params {
    return Theme.params<Params>()
}
