package com.bradara.feature.eventcompanion

/**
 * Layout ids of the event companion onboarding screen: title, content, close button and the
 * bottom panel with the actions.
 */
internal object LayoutIds {
    const val TITLE = "eco_onboarding_title"
    const val CONTENT = "eco_onboarding_content"
    const val BUTTON_CLOSE = "eco_onboarding_button_close"
    const val BOTTOM_PANEL = "eco_onboarding_bottom_panel"
}
