/*
 * Adapts the suspending resetDraggable to a plain drop callback: each call launches it in scope
 * and returns without waiting.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetDraggableOnDrop(
    private val scope: CoroutineScope,
    private val resetDraggable: suspend () -> Unit
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            resetDraggable()
        }
    }
}
