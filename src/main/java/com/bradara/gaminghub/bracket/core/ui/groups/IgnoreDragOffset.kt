package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.ui.geometry.Offset

// No-op callback for a drag position
internal object IgnoreDragOffset : (Offset) -> Unit {
    /**
     * Empty body, so every offset passed in is discarded.
     */
    override fun invoke(offset: Offset) {
    }
}
