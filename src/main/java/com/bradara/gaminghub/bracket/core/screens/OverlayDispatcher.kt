/*
 * Shows and hides overlays; both methods default to doing nothing.
 */
package com.bradara.gaminghub.bracket.core.screens

interface OverlayDispatcher {
    fun show(overlay: Overlays, payload: Any? = null) {}
    fun hide() {}
}
