/*
 * Lets drag-end code trigger the suspending resetDraggable: each call starts a new coroutine in
 * scope and returns at once.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetDraggableOnEnd(
    private val scope: CoroutineScope,
    private val resetDraggable: suspend () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            resetDraggable()
        }
    }
}
