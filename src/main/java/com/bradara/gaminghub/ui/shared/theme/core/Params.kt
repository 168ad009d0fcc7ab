package com.bradara.gaminghub.ui.shared.theme.core

/**
 * Parameters a game module hands to its screens through the theme (e.g. the game id); each module
 * has its own implementation. Empty means none were given, so the enclosing provider's stay.
 */
interface Params {
    object Empty : Params
}
