/*
 * Maps an index in the group's player list to that player's id; out-of-range indexes throw.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.model.Player

internal class GroupItemKey( val group: Pair<
        Int, List<Player>>
) : (Int) -> Any {
    override fun invoke(
        index: Int
    ): Any {
        return group.second[index].id
    }
}
