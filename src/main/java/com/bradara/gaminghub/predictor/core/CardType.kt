package com.bradara.gaminghub.predictor.core

/**
 * The layouts of the predictor card: plain text, the booster prompt, one match, the points, or the
 * blank too-late state.
 */
internal enum class CardType {
    BASIC,
    JOKER,
    MATCH,
    POINTS,
    BLANK
}
