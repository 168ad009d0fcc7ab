/*
 * A list item that heads the entries for one date, holding a page index and an optional subtitle.
 * Its displayed date uses relative labels when they apply.
 */
package com.bradara.android.core.ui.matchesScreen.data

import android.content.Context

import com.bradara.android.core.R
import com.bradara.android.core.helper.DateTimeHelper
import com.bradara.ucl.ui.matchesScreen.toDisplayFullString

import java.util.Date

data class DateGroupHeader(
    override val date: Date,
    override val pageIndex: Int,
    val subtitle: String? = null,
) : Item(date, pageIndex) {

    fun getFormatedDate(context: Context): String {
        // The checks run in order and the first match wins. A date that is not today, yesterday or
        // tomorrow gets the full display format.
        return when {
            DateTimeHelper.isToday(date) -> context.getString(R.string.core_lib_match_card_today)
            DateTimeHelper.isYesterday(date) -> context.getString(R.string.core_lib_article_time_yesterday)
            DateTimeHelper.isTomorrow(date) -> context.getString(R.string.core_lib_match_card_tomorrow)
            else -> date.toDisplayFullString()
        }
    }

    override fun toString(): String {
        // This always uses the full format, never the relative labels, so it needs no Context.
        return date.toDisplayFullString()
    }
}
