/*
 * Forwards a tapped tab index unchanged to viewModel.selectTab.
 */
package com.bradara.feature.draw

internal class SubscreenTabSelectListener(
    private val viewModel: IDrawDetailViewModel,
) : (Int) -> Unit {
    override fun invoke(idx: Int) =
        viewModel.selectTab(idx)
}
