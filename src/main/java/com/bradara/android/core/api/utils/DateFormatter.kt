/*
 * Holds a shared date pattern for year, month and day formatting.
 */
package com.bradara.android.core.api.utils

object DateFormatter {
    const val YEAR_MONTH_DAY_FORMAT = "yyyy-MM-dd"
}
