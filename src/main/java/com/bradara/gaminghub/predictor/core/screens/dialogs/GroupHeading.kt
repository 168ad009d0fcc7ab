/*
 * Composable heading for one group of players: when invoked in a lazy grid item scope, it passes
 * the group's Int key to PlayerHeading.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.predictor.core.model.Player

internal class GroupHeading( val group: Pair<
        Int, List<Player>>
) {
    @Composable
    operator fun invoke(
        groupHeader: LazyGridItemScope
    ) {
        PlayerHeading(group.first)
    }
}
