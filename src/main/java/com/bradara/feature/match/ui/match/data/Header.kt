/*
 * Sealed header type. Its one shown case, DateHeader, summarises a day: its date, how many matches
 * and ads fall on it, and its row index. toString gives a short label, and equality and hashing
 * cover all four fields.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.text.SimpleDateFormat
import java.util.Date

sealed class Header {

    class DateHeader(val date: Date, val matchCount: Int, val adCount: Int, val rowIndex: Int) : Header() {
        override fun toString(): String {
            // Gives the abbreviated weekday, day of month and abbreviated month in the preferred
            // locale, with no year.
            return SimpleDateFormat("EEE d MMM", LocalePreferences.locale).format(date)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateHeader) return false
            if (date != other.date) return false
            if (matchCount != other.matchCount) return false
            if (adCount != other.adCount) return false
            if (rowIndex != other.rowIndex) return false

            return true
        }

        override fun hashCode(): Int {
            var result = date.hashCode()
            result = 31 * result + matchCount
            result = 31 * result + adCount
            result = 31 * result + rowIndex
            return result
        }
    }
}
