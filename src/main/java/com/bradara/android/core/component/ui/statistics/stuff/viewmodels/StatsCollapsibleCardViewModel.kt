package com.bradara.android.core.component.ui.statistics.stuff.viewmodels

import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * A statistics category card whose rows can be folded away under its title. The card reports each
 * fold and unfold to the model.
 */
interface StatsCollapsibleCardViewModel {
    fun title(): ComposeStringBuilder
    fun items(): List<Any>
    fun isExpanded(): Boolean
    fun onExpanded()
    fun onCollapsed()

    /**
     * The stats rows among the card's [items].
     */
    val rows: List<StatsRowViewModel>
        get() = items().filterIsInstance<StatsRowViewModel>()
}
