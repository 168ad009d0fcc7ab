package com.bradara.gaminghub.ui.shared.theme.core

/**
 * The localised strings and drawables of a themed screen.
 */
data class Resources(
    val strings: Strings = Strings.Empty,
    val drawables: Drawables = Drawables.Empty
)
