package com.bradara.android.core.ui.card.matchesplayed.section.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The column chart area of the matches-played card, as the card's layout inflates it.
 */
class ColumnChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
