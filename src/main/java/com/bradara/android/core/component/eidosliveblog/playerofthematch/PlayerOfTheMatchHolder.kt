package com.bradara.android.core.component.eidosliveblog.playerofthematch

import com.bradara.feature.match.api.model.PlayerOfTheMatch

/**
 * The player-of-the-match post of a live blog: it holds the chosen player of the match.
 */
data class PlayerOfTheMatchHolder(
    val playerOfTheMatch: PlayerOfTheMatch,
)
