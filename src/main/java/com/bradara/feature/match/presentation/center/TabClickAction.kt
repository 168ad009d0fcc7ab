package com.bradara.feature.match.presentation.center

/**
 * Lambda that invokes the onTabClick callback with the specified index.
 */
class TabClickAction(
    private val onTabClick: (Int) -> Unit,
    private val tabIndex: Int
) : () -> Unit {
    /**
     * Binds a fixed tab index so each tab gets its own click callback.
     */
    override fun invoke() {
        onTabClick(tabIndex)
    }
}
