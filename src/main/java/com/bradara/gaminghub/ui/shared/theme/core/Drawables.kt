package com.bradara.gaminghub.ui.shared.theme.core

/**
 * Drawable resources a game module supplies for one competition; each module has its own
 * implementation. Empty means none were given.
 */
interface Drawables {
    object Empty : Drawables
}
