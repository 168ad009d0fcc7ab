/*
 * Passes each selected tab index straight to viewModel.selectTab.
 */
package com.bradara.feature.draw

internal class TabSelectListener(
    private val viewModel: IDrawDetailViewModel,
) : (Int) -> Unit {
    override fun invoke(idx: Int) =
        viewModel.selectTab(idx)
}
