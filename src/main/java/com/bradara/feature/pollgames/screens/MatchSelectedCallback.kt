/*
 * Wraps a match-selection callback in a class, and invoke passes the match id and index straight
 * through.
 */
package com.bradara.feature.pollgames.screens

internal class MatchSelectedCallback(
    private val onMatchSelected: (String, Int) -> Unit,
) : (String, Int) -> Unit {
    override fun invoke(matchId: String, index: Int) {
        onMatchSelected(matchId, index)
    }
}
