package com.bradara.feature.draw

import com.bradara.feature.draw.api.models.DrawAPIModel
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the onAction lambda with the item of the selected tab and the draw details
 */
internal class SelectTabAction(
    private val onAction: (Any, DrawAPIModel) -> Unit,
    private val list: List<Any>,
    private val viewState: DrawDetailViewState,
    private val drawDetails: DrawAPIModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // list must hold an entry for every tab index; a selectedTab outside its bounds throws
        // IndexOutOfBoundsException here.
        val action = list[viewState.selectedTab]
        onAction(action, drawDetails)
    }
}
