/*
 * Reports a container click for the page index fixed at construction, ignoring the index passed to
 * invoke.
 */
package com.bradara.feature.pollgames.screens

import com.bradara.feature.pollgames.vm.PollGamesViewModel

internal class PageClickHandler(
    private val viewModel: PollGamesViewModel,
    private val pageIndex: Int
) : (Number) -> Unit {
    override fun invoke(clickedIndex: Number) {
        viewModel.onClickContainer(pageIndex)
    }
}
