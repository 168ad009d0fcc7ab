package com.bradara.feature.draw.ui

/**
 * Layout ids of the parts of the draw card, placed by its constraint set.
 */
internal object DrawCardIds {
    const val BACKGROUND_IMAGE = "draw_card_background_image"
    const val TOP_GRADIENT = "draw_card_top_gradient"
    const val BOTTOM_GRADIENT = "draw_card_bottom_gradient"
    const val CONTENT = "draw_card_content"
    const val LIVE_INDICATOR = "draw_card_live_indicator"
    const val COMPETITION_LABEL = "draw_card_competition_label"
}
