package com.bradara.android.core.ui.card.statistics.viewmodel

import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig

/**
 * A row with no subtitle; [startPaddingDp] is the row's start inset, larger for rows without a
 * logo.
 */
class StatisticsItemRowImpl private constructor(
    override val name: String,
    override val value: String,
    override val logoUrl: String?,
    override val config: StatisticsInnerCardConfig?,
    val startPaddingDp: Int,
) : StatisticsItemRowViewModel {

    override val subtitle: String? = null

    companion object {
        @JvmStatic
        fun create(
            name: String,
            value: String,
            logoUrl: String?,
            config: StatisticsInnerCardConfig?,
            startPaddingDp: Int,
        ): StatisticsItemRowImpl = StatisticsItemRowImpl(name, value, logoUrl, config, startPaddingDp)
    }
}
