package com.bradara.android.core.ui.club.stats.viewholder

import android.view.View
import android.widget.TableLayout

import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * Base of the club stats cards that show a table: StatsTableBaseViewHolder_ViewBinding fills
 * [tableLayout] from the layout's stats_table, and the subclasses' bindings extend it.
 */
abstract class StatsTableBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @JvmField
    var tableLayout: TableLayout? = null
}
