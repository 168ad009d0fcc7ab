/*
 * List entry that labels one day. Its display text comes from toString, which formats the date in
 * the preferred locale as full weekday name, day number, full month name and four-digit year.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.text.SimpleDateFormat
import java.util.Date

// Represents a date header label.
class DateGroupHeader(override val date: Date, override val pageIndex: Int) : Item(date, pageIndex) {
    /**
     * This is a val set to the empty string, so it is the same for every header and never tells
     * two headers apart in equals or hashCode.
     */
    val subtitle: String? = ""

    override fun toString(): String {
        // A new SimpleDateFormat is built on each call, so no formatter instance, which is not
        // thread-safe, is shared between calls.
        return SimpleDateFormat("EEEE, d MMMM yyyy", LocalePreferences.locale).format(date)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateGroupHeader) return false
        if (date != other.date) return false
        if (pageIndex != other.pageIndex) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + pageIndex
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

}
