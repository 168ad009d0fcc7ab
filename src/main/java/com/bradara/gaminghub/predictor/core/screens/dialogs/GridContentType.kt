/*
 * Gives every grid index the same content type, the constant string player.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

internal object GridContentType : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return "player"
    }
}
