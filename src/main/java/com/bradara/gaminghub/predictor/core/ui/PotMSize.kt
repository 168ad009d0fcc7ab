package com.bradara.gaminghub.predictor.core.ui

/**
 * Sizes of the player-of-the-match badge, from the smallest; PotM picks circle and icon size by it.
 */
enum class PotMSize {
    XSMALL,
    SMALL,
    NORMAL,
    BIG
}
