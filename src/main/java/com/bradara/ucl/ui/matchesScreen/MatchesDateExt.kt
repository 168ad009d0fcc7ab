package com.bradara.ucl.ui.matchesScreen

import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.match.ui.data.formatIsoDate
import com.bradara.feature.match.ui.data.isSameDay
import java.text.SimpleDateFormat
import java.util.Date
import com.bradara.feature.match.ui.data.endOfDay as matchEndOfDay
import com.bradara.feature.match.ui.data.startOfDay as matchStartOfDay

// Date helpers of the matches screen. The day bounds, same-day check and API date format are the
// match feature's (feature.match.ui.data); the display formats follow the app's locale.

private const val DATE_API_PATTERN = "yyyy-MM-dd"

/** Midnight of this day, in the default time zone. */
fun Date.startOfDay(): Date = matchStartOfDay()

/** The last second of this day, in the default time zone. */
fun Date.endOfDay(): Date = matchEndOfDay()

/** True when both dates fall on the same calendar day. */
fun Date.isSameDate(other: Date): Boolean = isSameDay(other)

/** The date as the APIs take it, e.g. 2024-09-17. */
fun Date.toDateApiString(): String = formatIsoDate()

/** Reads a date in the APIs' form (yyyy-MM-dd); throws ParseException on any other text. */
fun fromDateApiString(value: String): Date =
    requireNotNull(SimpleDateFormat(DATE_API_PATTERN, LocalePreferences.locale).parse(value))

/** Short day label of a date header, e.g. "Tue 17 Sep". */
fun Date.toDisplayString(): String = SimpleDateFormat("EEE d MMM", LocalePreferences.locale).format(this)

/** Full label of a day group, e.g. "Tuesday 17 September 2024". */
fun Date.toDisplayFullString(): String = SimpleDateFormat("EEEE d MMMM yyyy", LocalePreferences.locale).format(this)

/** Shorter full label used next to a subtitle, e.g. "Tue 17 September". */
fun Date.toDisplayFullStringShort(): String = SimpleDateFormat("EEE d MMMM", LocalePreferences.locale).format(this)

/** These items after the given ones (a page loaded below). */
fun <T> List<T>.appendTo(items: List<T>): List<T> = items + this

/** These items before the given ones (a page loaded above). */
fun <T> List<T>.prependTo(items: List<T>): List<T> = this + items
