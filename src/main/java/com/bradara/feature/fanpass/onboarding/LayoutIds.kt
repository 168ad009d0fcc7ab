package com.bradara.feature.fanpass.onboarding

/**
 * Layout ids of the fan pass onboarding screen: the top image and the bottom panel.
 */
internal object LayoutIds {
    const val TOP_IMAGE = "fan_pass_onboarding_top_image"
    const val BOTTOM_PANEL = "fan_pass_onboarding_bottom_panel"
}
