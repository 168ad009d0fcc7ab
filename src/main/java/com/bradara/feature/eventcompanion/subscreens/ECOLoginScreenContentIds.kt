package com.bradara.feature.eventcompanion.subscreens

/**
 * Layout ids of the event companion login step: the top image and the bottom panel.
 */
internal object ECOLoginScreenContentIds {
    const val TOP_IMAGE = "eco_login_top_image"
    const val BOTTOM_PANEL = "eco_login_bottom_panel"
}
