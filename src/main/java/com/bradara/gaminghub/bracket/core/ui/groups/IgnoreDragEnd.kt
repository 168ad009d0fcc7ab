package com.bradara.gaminghub.bracket.core.ui.groups

/**
 No-op callback used as a default by detectFilteredVerticalDragGestures. */
internal object IgnoreDragEnd: Function0<kotlin.Unit> {
    /**
     * Does nothing, so omitting this callback adds no side effects.
     */
    override operator fun invoke() {}
}
