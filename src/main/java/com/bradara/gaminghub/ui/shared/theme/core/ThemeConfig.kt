package com.bradara.gaminghub.ui.shared.theme.core

/**
 * Configuration class for theme, parameters, and resources.
 */
data class ThemeConfig(
    val theme: Theme,
    val params: Params = Params.Empty,
    val resources: Resources = Resources()
)
