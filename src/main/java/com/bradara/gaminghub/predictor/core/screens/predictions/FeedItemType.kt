/*
 * Kinds of rows in a match day feed, also used as list content types.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

internal enum class FeedItemType {
    HEADING,
    MATCH,
    BANNER,
    CARD_LEAGUES,
    CARD_NOTIFICATIONS,
    BOTTOM_INSETS,
}
