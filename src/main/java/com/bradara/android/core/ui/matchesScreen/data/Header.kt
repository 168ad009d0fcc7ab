/*
 * A date section header that counts the matches and draws under it. Its page index defaults to -1
 * when none is given.
 */
package com.bradara.android.core.ui.matchesScreen.data

import android.content.Context

import com.bradara.android.core.R
import com.bradara.android.core.helper.DateTimeHelper
import com.bradara.ucl.ui.matchesScreen.toDisplayString

import java.util.Date

data class Header(
    val date: Date,
    val matchesCount: Int,
    val drawsCount: Int,
    val pageIndex: Int = -1,
) {

    fun getFormatedDate(context: Context): String {
        // This uses the same relative-day labels as the group header, but falls back to
        // toDisplayString rather than the full format.
        return when {
            DateTimeHelper.isToday(date) -> context.getString(R.string.core_lib_match_card_today)
            DateTimeHelper.isYesterday(date) -> context.getString(R.string.core_lib_article_time_yesterday)
            DateTimeHelper.isTomorrow(date) -> context.getString(R.string.core_lib_match_card_tomorrow)
            else -> date.toDisplayString()
        }
    }

    override fun toString(): String {
        // This uses the same fallback format and needs no Context.
        return date.toDisplayString()
    }
}
