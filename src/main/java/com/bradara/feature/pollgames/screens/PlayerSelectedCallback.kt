/*
 * Wraps a player-selection callback, and invoke passes the player id straight through.
 */
package com.bradara.feature.pollgames.screens

internal class PlayerSelectedCallback(
    private val onPlayerSelected: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(playerId: String) {
        onPlayerSelected(playerId)
    }
}
