package com.bradara.gaminghub.bracket.core.ui.groups

/**
 No-op callback used as a default by detectFilteredVerticalDragGestures. */
internal object IgnoreDragCancel: Function0<kotlin.Unit> {
    /**
     * Empty body; calling it leaves gesture and UI state untouched.
     */
    override operator fun invoke() {}
}
